/*
 * Plays a music page in a WebView and offers the song's lyrics in a bottom sheet, with a banner
 * and an interstitial ad. onCreate registers a connectivity receiver, advances a saved ad counter,
 * sets up the ads and the toolbar, then starts MusicLoader, which reads the page URL and hands it
 * to MusicPageLoader on the UI thread. Losing the network shows a warning dialog, and regaining it
 * reloads the page through the same loader. Views are looked up through findCachedView, which the
 * loaders also use, and onDestroy releases the WebView and the receiver registered in onCreate.
 */
package com.Telrarex.AdaaEhisnglyrcsya.singsong.activities;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import app.music.lyrics.core.ViewIds;
import app.ads.callbacks.DismissDialogListener;
import app.ads.callbacks.LyricSheetWebClient;
import app.ads.callbacks.MusicInterstitialListener;
import dialog.AnimatedDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.Telrarex.AdaaEhisnglyrcsya.singsong.R;
import com.Telrarex.AdaaEhisnglyrcsya.singsong.networking.CheckNetwork;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.HashMap;

public final class MusicActivity extends AppCompatActivity implements CheckNetwork.NetworkListener {
    /**
     * Created and loaded in onCreate; public, so code that holds the activity can reach it.
     */
    public InterstitialAd interstitialAd;
    /**
     * Created lazily by findCachedView; maps a view id to the View found for it.
     */
    public HashMap viewCache;
    /**
     * Kept in a field so onDestroy can unregister the same instance that onCreate registered.
     */
    private CheckNetwork myReceiver;

    @Override
    public void onNetworkChanged(boolean isConnected){
        // Offline shows a warning dialog built from string resources. Online reloads the page,
        // which also covers coming back from an outage.
        if (!isConnected){
            AnimatedDialog dialog = new AnimatedDialog(this);
            dialog.setIndex(0);
            dialog.setAnimated(true);
            dialog.setTitleText(getString(R.string.conn1));
            dialog.setMessage(getString(R.string.conn2));
            dialog.setButton(getString(R.string.conn3), new DismissDialogListener());
            dialog.show();
        }else{
            loadMusic();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void loadMusic() {
        // The worker thread only reads the URL; MusicLoader then posts the WebView work back to
        // the UI thread, because a WebView may only be used there.
        Thread thread = new Thread(new MusicLoader(this));
        thread.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music);
        myReceiver = new CheckNetwork();
        registerReceiver(myReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

        // Value written back to prefs: it stays 0 when the counter wraps and is otherwise the
        // incremented count.
        int cekIklan = 0;
        SharedPreferences spSong = getSharedPreferences("PrefLog", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(spSong, "getSharedPreferences(\"Pr\u2026g\", Context.MODE_PRIVATE)");
        SharedPreferences.Editor editSong = spSong.edit();
        Intrinsics.checkNotNullExpressionValue(editSong, "spSong.edit()");
        // These are IntRef holders rather than plain ints, so the interstitial listener below
        // receives mutable values and not copies.
        final Ref.IntRef adCount = new Ref.IntRef();
        adCount.element = spSong.getInt("cekIklan",0);
        final Ref.IntRef limitCount = new Ref.IntRef();
        limitCount.element = getResources().getInteger(R.integer.xcount);
        // With xcount 3 and nothing stored, successive launches give 1, 2, 3, 0, 1 and so on, and
        // each value is saved for the next launch.
        if (adCount.element >= limitCount.element) {
            adCount.element = 0;
        }else{
            adCount.element = adCount.element+1;
            cekIklan = adCount.element;
        }
        // apply saves in the background without blocking onCreate.
        editSong.putInt("cekIklan", cekIklan);
        editSong.apply();

        // One request object serves both the banner and the interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        ((AdView) findCachedView(ViewIds.adBanner)).loadAd(adRequest);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_interstisial));
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new MusicInterstitialListener(this,adCount,limitCount));

        setSupportActionBar((Toolbar) findCachedView(ViewIds.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Precondition: the launching intent must carry ketLagu, or the null check throws and
        // onCreate ends.
        String ketLagu = getIntent().getStringExtra("ketLagu");
        Intrinsics.checkNotNullExpressionValue(ketLagu, "intent.getStringExtra(\"ketLagu\")");
        if (actionBar != null) {
            actionBar.setTitle(ketLagu);
        }
        // Initial page load; loadMusic takes the same path again after a reconnection.
        Thread thread = new Thread(new MusicLoader(this));
        thread.start();

        FloatingActionButton fbLyric = (FloatingActionButton) findCachedView(ViewIds.fbLyric);
        // Each tap builds a new lyrics sheet through showLyrics.
        fbLyric.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MusicActivity.showLyrics(MusicActivity.this);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The toolbar up arrow acts like the back key: it finishes this screen and opens
        // LaguActivity titled with the xMusic string.
        if (item.getItemId() == android.R.id.home) {
            finish();
            Intent backIntent = new Intent(this,LaguActivity.class);
            backIntent.putExtra("nmMain",getString(R.string.xMusic));
            startActivity(backIntent);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the WebView and the receiver from onCreate; the receiver must be unregistered
        // once for its one registration.
        WebView wvMusic = (WebView) findCachedView(ViewIds.wvMusic);
        wvMusic.destroy();
        unregisterReceiver(myReceiver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on every resume, so this activity is CheckNetwork's listener whenever it
        // returns to the foreground.
        CheckNetwork.Companion.setListener(this);
    }

    /**
     * Does not call super, so back does not simply pop this screen. It finishes and opens
     * LaguActivity with the xMusic title instead.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent backIntent = new Intent(this,LaguActivity.class);
        backIntent.putExtra("nmMain",getString(R.string.xMusic));
        startActivity(backIntent);
    }

    /**
     * Builds a new bottom sheet on each call: it inflates the lyrics layout with no parent, loads
     * a separate banner, and loads the nmLyrics URL with JavaScript on. The nmLyrics extra is
     * required, or the null check throws.
     */
    public static final void showLyrics(MusicActivity activity) {
        String nmLyrics = activity.getIntent().getStringExtra("nmLyrics");
        Intrinsics.checkNotNullExpressionValue(nmLyrics, "intent.getStringExtra(\"nmLyrics\")");
        View view = activity.getLayoutInflater().inflate(R.layout.activity_lyric2,null);
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        AdRequest request = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(view, "view");
        ((AdView) view.findViewById(ViewIds.adBanner2)).loadAd(request);
        WebView lyric = (WebView)view.findViewById(ViewIds.wvLyric2);
        Intrinsics.checkNotNullExpressionValue(lyric, "view.wvLyric2");
        lyric.setWebViewClient(new LyricSheetWebClient());
        WebSettings lyricSettings = lyric.getSettings();
        Intrinsics.checkNotNullExpressionValue(lyricSettings, "view.wvLyric2.settings");
        lyricSettings.setJavaScriptEnabled(true);
        lyric.loadUrl(nmLyrics);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Looks a view up once and serves later calls from viewCache. A null result is stored too, but
     * get returns null for it again, so that id is looked up anew on each call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View)viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
