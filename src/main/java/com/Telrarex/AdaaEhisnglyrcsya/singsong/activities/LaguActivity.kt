/*
 * Shows a vertical list of song titles taken from a "#"-separated string resource, and opens a
 * music, lyrics or web screen for the tapped row. onCreate builds titles from the resource, wraps
 * each title with its index in a SongModel, and hands the list to LaguListAdapter. The adapter's
 * click lambda calls openSong. openSong reads the "nmMain" extra that launched this screen to
 * choose the target activity, then maps the row index to a pair of music and lyrics resources.
 * Each launch also advances a visit counter in shared preferences, and the count is passed to the
 * interstitial ad listener.
 */
package com.Telrarex.AdaaEhisnglyrcsya.singsong.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.adapters.LaguListAdapter
import app.ads.callbacks.LaguInterstitialListener
import model.SongModel
import com.Telrarex.AdaaEhisnglyrcsya.singsong.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd

class LaguActivity : AppCompatActivity() {


    /**
     * Assigned in onCreate before its listener is attached, so it must not be read earlier in the
     * lifecycle.
     */
    lateinit var mInterstitialAd: InterstitialAd

    /**
     * Filled in onCreate from titles, one entry per title; its altName is the title's position as
     * a string.
     */
    private val songs: ArrayList<SongModel> = ArrayList()
    private val titles: ArrayList<String> = ArrayList()

    /**
     * The row's altName, such as "2" for the third title, picks the music3 and asset_lyrics3
     * resources, which are sent as "nmMusic" and "nmLyrics" along with the title as "ketLagu".
     */
    private fun openSong(activity: LaguActivity, song: SongModel) {

        // The local intent is declared only on the next line, so here `intent` still means the
        // Intent that started this activity.
        val tag = intent.getStringExtra("nmMain")
        var intent = Intent(activity, LaguActivity::class.java)

        // A title containing the xMore text launches WebActivity at once, whatever the screen's
        // tag is.
        if(song.name.contains(getString(R.string.xMore))) {
            //Intent webActivity
            intent = Intent(activity, WebActivity::class.java)
            intent.putExtra("nmWeb",getString(R.string.asset_lyrics16))
                    .putExtra("nmMain", getString(R.string.xMore))
            startActivity(intent)
        } else if(tag == getString(R.string.xMusic)) {
            // Intent instance.
            intent = Intent(activity, MusicActivity::class.java)
        } else if(tag == getString(R.string.xLyrics)) {
            intent = Intent(activity, LyricActivity::class.java)
        }

        // Check value.
        if(song.altName == "0") {
            // The first fifteen indices map one-to-one onto music1..music15 and
            // asset_lyrics1..asset_lyrics15.
            intent.putExtra("nmMusic",getString(R.string.music1))
                    .putExtra("nmLyrics", getString(R.string.asset_lyrics1))
        } else if(song.altName == "1") {
            intent.putExtra("nmMusic",getString(R.string.music2))
                    .putExtra("nmLyrics", getString(R.string.asset_lyrics2))
        } else if(song.altName == "2") {
            intent.putExtra("nmMusic",getString(R.string.music3))
                    .putExtra("nmLyrics", getString(R.string.asset_lyrics3))
        } else if(song.altName == "3") {
            intent.putExtra("nmMusic",getString(R.string.music4))
                    .putExtra("nmLyrics", getString(R.string.asset_lyrics4))
        } else if(song.altName == "4") {
            intent.putExtra("nmMusic",getString(R.string.music5))
                    .putExtra("nmLyrics", getString(R.string.asset_lyrics5))
        } else if(song.altName == "5") {
            intent.putExtra("nmMusic",getString(R.string.music6))
                    .putExtra("nmLyrics", getString(R.string.asset_lyrics6))
        } else if(song.altName == "6") {
            intent.putExtra("nmMusic",getString(R.string.music7))
                    .putExtra("nmLyrics", getString(R.string.asset_lyrics7))
        } else if(song.altName == "7") {
            intent.putExtra("nmMusic",getString(R.string.music8))
                    .putExtra("nmLyrics", getString(R.string.asset_lyrics8))
        } else if(song.altName == "8") {
            intent.putExtra("nmMusic",getString(R.string.music9))
                    .putExtra("nmLyrics", getString(R.string.asset_lyrics9))
        } else if(song.altName == "9") {
            intent.putExtra("nmMusic",getString(R.string.music10))
                    .putExtra("nmLyrics", getString(R.string.asset_lyrics10))
        } else if(song.altName == "10") {
            intent.putExtra("nmMusic",getString(R.string.music11))
                    .putExtra("nmLyrics", getString(R.string.asset_lyrics11))
        } else if(song.altName == "11") {
            intent.putExtra("nmMusic",getString(R.string.music12))
                    .putExtra("nmLyrics", getString(R.string.asset_lyrics12))
        } else if(song.altName == "12") {
            intent.putExtra("nmMusic",getString(R.string.music13))
                    .putExtra("nmLyrics", getString(R.string.asset_lyrics13))
        } else if(song.altName == "13") {
            intent.putExtra("nmMusic",getString(R.string.music14))
                    .putExtra("nmLyrics", getString(R.string.asset_lyrics14))
        } else if(song.altName == "14") {
            intent.putExtra("nmMusic",getString(R.string.music15))
                    .putExtra("nmLyrics", getString(R.string.asset_lyrics15))
        } else{
            // Rows at index 15 or higher launch nothing from this point.
            return
        }

        intent.putExtra("ketLagu",song.name)
        // Start activity
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lagu)

        // "cekIklan" counts visits to this screen and stays in the range 0 to the xcount limit.
        val spSong = getSharedPreferences("PrefLog", Context.MODE_PRIVATE)
        val prefsEditor = spSong.edit()
        var adCount:Int = spSong.getInt("cekIklan", 0)
        var limitCount:Int = resources.getInteger(R.integer.xcount)

        // Checked counts ADS.
        if (adCount >= limitCount) {
            // With a limit of 3, stored values go 0, 1, 2, 3 and then back to 0 on the next visit.
            adCount = 0
            prefsEditor.putInt("cekIklan", 0)
        } else {
            adCount += 1
            prefsEditor.putInt("cekIklan", adCount)
        }
        // apply writes in the background, so the new count is already in adCount for this visit.
        prefsEditor.apply()
        val adRequest = AdRequest.Builder().build()

        // Banner ADs
        val adView = findViewById<AdView>(R.id.adBanner)
        adView.loadAd(adRequest)

        // Interstitial ADs.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.ad_interstisial)
        mInterstitialAd.loadAd(adRequest)
        // The listener receives this activity, the count after this visit's update, and the limit.
        mInterstitialAd.adListener = LaguInterstitialListener(this, adCount, limitCount)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val title = intent.getStringExtra("nmMain")
        supportActionBar?.title = title
        findViewById<RecyclerView>(R.id.rvLagu).setHasFixedSize(true)

        // Set recyclerView.
        val  recyclerView = findViewById<RecyclerView>(R.id.rvLagu)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val tag = intent.getStringExtra("nmMain")
        val musics = getString(R.string.list_music)
        val songnames = musics.split("#")

        // Index Raw title
        if(tag == getString(R.string.xLyrics)) {
            // The lyrics screen keeps every "#"-separated piece. For example, "a#b#c" gives three
            // titles.
            for (i in songnames.indices)
                titles.add(songnames[i])

        } else {
            // Other screens drop the last piece, so "a#b#c" gives two titles. A resource with no
            // "#" gives an empty range and no titles.
            for (i in 0..songnames.size-2)
                titles.add(songnames[i])
        }

        // RecyclerView Adapter
        for(i in titles.indices) {
            songs.add(SongModel(titles[i], i.toString()))
            // The adapter is attached only when the last title is reached, so an empty titles list
            // leaves the RecyclerView without an adapter.
            if(titles.size-1 == i) {
                recyclerView.adapter = LaguListAdapter(songs,
                        {mdlLagu: SongModel -> openSong(this, mdlLagu) })
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

        }
        // Up navigation closes this screen and then starts MainActivity explicitly, rather than
        // relying on the back stack.
        if (item.itemId == android.R.id.home) {
            finish()
            startActivity(Intent(this@LaguActivity, MainActivity::class.java))
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onBackPressed() {
        // Back press does the same as Up and does not call super.
        finish()
        startActivity(Intent(this@LaguActivity, MainActivity::class.java))
    }
}
