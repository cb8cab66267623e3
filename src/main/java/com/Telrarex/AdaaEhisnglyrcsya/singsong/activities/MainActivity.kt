/*
 * Builds the main menu from a '#'-separated string resource, shows a banner and an interstitial
 * ad, and sends each tapped entry to another screen, a web page, the store link or a share sheet.
 * onCreate first advances a launch counter kept in SharedPreferences. It then loads both ads and
 * hands the counter and its limit to the interstitial listener. Last, it fills items for an
 * adapter whose click callback is handleMenuItem. Back presses ask for confirmation before the app
 * closes.
 */
package com.Telrarex.AdaaEhisnglyrcsya.singsong.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.adapters.MainListAdapter
import app.ads.callbacks.MainInterstitialListener
import model.MainModel
import com.Telrarex.AdaaEhisnglyrcsya.singsong.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import kotlin.jvm.internal.Ref

class MainActivity : AppCompatActivity()
{
    /**
     * Created and loaded in onCreate; being lateinit, any use before that throws.
     */
    lateinit var mInterstitialAd:InterstitialAd
    /**
     * One model per title, in title order, with the title's index as its second argument; this is
     * the list the adapter shows.
     */
    val items = ArrayList<MainModel>()
    val titles = ArrayList<String>()
    /**
     * Shared by every exit dialog; cancel only dismisses the dialog and leaves the activity
     * running.
     */
    object CancelClickListener:DialogInterface.OnClickListener
    {
        override fun onClick(dialog: DialogInterface, which: Int) { dialog.cancel() }
    }
    /**
     * Checks whether the tapped name contains each label resource, in this order; the first match
     * wins, so a name holding two labels goes to the earlier branch, and a name matching none does
     * nothing.
     */
    private fun handleMenuItem(model: MainModel)
    {
        lateinit var intent: Intent
        when
        {
            model.name.contains(getString(R.string.xMusic)) ->
            {
                intent = Intent(this, LaguActivity::class.java)
                intent.putExtra("nmMain", model.name)
                startActivity(intent)
            }
            // Same target and extra as the branch above, so both labels open the same screen with
            // the tapped name.
            model.name.contains(getString(R.string.xLyrics)) ->
            {
                intent = Intent(this, LaguActivity::class.java)
                intent.putExtra("nmMain", model.name)
                startActivity(intent)
            }
            model.name.contains(getString(R.string.xBio)) ->
            {
                intent = Intent(this, BioActivity::class.java)
                intent.putExtra("nmMain", model.name)
                startActivity(intent)
            }
            // Web entries pass the fixed label rather than the tapped name, plus the page address
            // from resources.
            model.name.contains(getString(R.string.xFace)) ->
            {
                intent = Intent(this, WebActivity::class.java)
                intent.putExtra("nmMain", getString(R.string.xFace))
                intent.putExtra("nmWeb", getString(R.string.link_facebook))
                startActivity(intent)
            }
            model.name.contains(getString(R.string.xTwit)) ->
            {
                intent = Intent(this, WebActivity::class.java)
                intent.putExtra("nmMain", getString(R.string.xTwit))
                intent.putExtra("nmWeb", getString(R.string.link_twitter))
                startActivity(intent)
            }
            model.name.contains(getString(R.string.xRate)) ->
            {
                intent = Intent(Intent.ACTION_VIEW)
                // The link resource is a prefix with this app's package name appended directly, so
                // the resource must end where the package name belongs.
                intent.data = Uri.parse(getString(R.string.link_aplikasi) + this.applicationContext.packageName)
                startActivity(intent)
            }
            model.name.contains(getString(R.string.xShare)) ->
            {
                intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT,
                    getString(R.string.link_aplikasi) + this.applicationContext.packageName)
                // The chooser lets the user pick the sharing app; the shared text is the same
                // store link as the rate entry.
                startActivity(Intent.createChooser(intent, getString(R.string.text_share)))
            }
        }
    }

    /**
     * Replaces the default back behaviour: the activity closes only through the positive button.
     */
    override fun onBackPressed()
    {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.apply {
            setMessage(getString(R.string.text_keluar))
            // Cancelable, so pressing back again or tapping outside dismisses it just like the
            // negative button.
            setCancelable(true)
            setNegativeButton(getString(R.string.text_keluar2), CancelClickListener)
            // finishAffinity closes this activity and the ones below it in the task that share its
            // affinity, not just this screen.
            setPositiveButton(getString(R.string.text_keluar3)) { dialog, _ -> finishAffinity() }
        }
        builder.create().show()
    }
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val spSong: SharedPreferences = getSharedPreferences("PrefLog",
            Context.MODE_PRIVATE)
        val ed: SharedPreferences.Editor = spSong.edit()
        // launch counter for the interstitial ad, wraps back to 0 once it reaches xcount
        val icheckIklan = Ref.IntRef()
        icheckIklan.element = spSong.getInt("cekIklan", 0)
        // IntRef boxes the numbers so the listener holds the same mutable objects instead of
        // copies of the values.
        val limitCount = Ref.IntRef()
        limitCount.element = resources.getInteger(R.integer.xcount)
        // The stored value runs 0, 1, …, limit, then 0; with xcount 3, launches store 1, 2, 3, 0,
        // 1. The new value is both saved and kept in icheckIklan.
        icheckIklan.element = if(icheckIklan.element >= limitCount.element)
        {
            ed.putInt("cekIklan", 0)
            0
        }
        else
        {
            ed.putInt("cekIklan", icheckIklan.element+1)
            icheckIklan.element + 1
        }
        // apply writes in the background, but icheckIklan already holds the new count for the
        // listener.
        ed.apply()

        val adRequest = AdRequest.Builder().build()
        val adBanner = findViewById<AdView>(R.id.adBanner)
        adBanner.loadAd(adRequest)
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.ad_interstisial)
        // One request object serves both the banner and the interstitial.
        mInterstitialAd.loadAd(adRequest)
        mInterstitialAd.adListener = MainInterstitialListener(this, icheckIklan, limitCount)
        val rvMain = findViewById<RecyclerView>(R.id.rvMain)
        rvMain.setHasFixedSize(true)
        rvMain.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // split always returns at least one element, so titles is never empty; an empty resource
        // gives one blank entry.
        val names = getString(R.string.list_main).split("#")
        names.indices.mapTo(titles) { names[it] }
        for(i in 0 until titles.size)
        {
            val mainModel = MainModel(titles[i], i.toString())
            items.add(mainModel)
            // The adapter is attached once, after the last model is added, so it gets the full
            // list.
            if(titles.size-1 == i)
            {
                rvMain.adapter = MainListAdapter(items) {
                    handleMenuItem(it)
                }
            }
        }
    }
}
