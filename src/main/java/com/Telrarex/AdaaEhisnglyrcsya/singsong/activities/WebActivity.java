/*
 * Shows a web page in a WebView with a banner and an interstitial ad; the title comes from the
 * nmMain extra and the URL from nmWeb. It follows MusicActivity's flow: a connectivity receiver
 * registered in onCreate, a saved ad counter, a WebLoader thread that hands off to WebPageLoader
 * on the UI thread, and a reload on reconnection. Back and up route by nmMain: the xMore title
 * returns to LaguActivity, and anything else to MainActivity.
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
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import app.music.lyrics.core.ViewIds;
import app.ads.callbacks.DismissDialogAction;
import app.ads.callbacks.WebInterstitialListener;
import dialog.AnimatedDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.Telrarex.AdaaEhisnglyrcsya.singsong.R;
import com.Telrarex.AdaaEhisnglyrcsya.singsong.networking.CheckNetwork;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;

public final class WebActivity extends AppCompatActivity implements CheckNetwork.NetworkListener {
    public InterstitialAd interstitialAd;
    /**
     * Lazily built cache from view id to View behind findCachedView; WebPageLoader also uses it.
     */
    public HashMap viewCache;
    private CheckNetwork myReceiver;

    @Override
    public void onNetworkChanged(boolean isConnected){
        // Disconnected shows a warning dialog; connected reloads the page through loadWeb.
        if (!isConnected){
            AnimatedDialog dialog = new AnimatedDialog(this);
            dialog.setIndex(0);
            dialog.setAnimated(true);
            dialog.setTitleText(getString(R.string.conn1));
            dialog.setMessage(getString(R.string.conn2));
            dialog.setButton(getString(R.string.conn3), new DismissDialogAction());
            dialog.show();
        }else{
            loadWeb();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void loadWeb() {
        // The worker thread reads the URL, then WebPageLoader does the WebView work on the UI
        // thread.
        Thread thread = new Thread(new WebLoader((WebActivity)this));
        thread.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        myReceiver = new CheckNetwork();
        registerReceiver(myReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

        int cekIklan = 0;
        SharedPreferences spSong = getSharedPreferences("PrefLog", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(spSong, "getSharedPreferences(\"Pr\u2026g\", Context.MODE_PRIVATE)");
        SharedPreferences.Editor editSong = spSong.edit();
        Intrinsics.checkNotNullExpressionValue(editSong, "spSong.edit()");
        // Mutable holders passed to WebInterstitialListener rather than plain int copies.
        final Ref.IntRef adCount = new Ref.IntRef();
        adCount.element = spSong.getInt("cekIklan",0);
        final Ref.IntRef limitCount = new Ref.IntRef();
        limitCount.element = getResources().getInteger(R.integer.xcount);
        // Wraps the same way as MusicActivity. Both screens read and write cekIklan, so opening
        // either one advances the same counter. With xcount 2 and 0 stored, launches give 1, then
        // 2, then 0.
        if (adCount.element >= limitCount.element) {
            adCount.element = 0;
        }else{
            adCount.element = adCount.element+1;
            cekIklan = adCount.element;
        }
        editSong.putInt("cekIklan", cekIklan);
        editSong.apply();

        AdRequest adRequest = new AdRequest.Builder().build();
        ((AdView) findCachedView(ViewIds.adBanner)).loadAd(adRequest);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_interstisial));
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new WebInterstitialListener(this,adCount,limitCount));

        setSupportActionBar((Toolbar) findCachedView(ViewIds.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Precondition: nmMain must be in the intent. It is read again on back and up.
        String nmMain = getIntent().getStringExtra("nmMain");
        Intrinsics.checkNotNullExpressionValue(nmMain, "intent.getStringExtra(\"nmMain\")");
        if (actionBar != null) {
            actionBar.setTitle(nmMain);
        }
        // First load; loadWeb repeats it after a reconnection.
        Thread thread = new Thread(new WebLoader(this));
        thread.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent backIntent;
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            String nmMain = getIntent().getStringExtra("nmMain");
            Intrinsics.checkNotNullExpressionValue(nmMain, "intent.getStringExtra(\"nmMain\")");
            // An exact equals against the xMore string picks the route. For example, nmMain equal
            // to xMore goes back to LaguActivity titled with the xLyrics string.
            boolean lyric = nmMain.equals(getString(R.string.xMore));
            // Finishing first keeps this screen from staying below the one being opened.
            finish();
            if (lyric) {
                backIntent = new Intent(this,LaguActivity.class);
                backIntent.putExtra("nmMain",getString(R.string.xLyrics));
            }else{
                backIntent = new Intent(this,MainActivity.class);
            }
            startActivity(backIntent);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the WebView and the receiver registered in onCreate.
        WebView wvWeb = (WebView) findCachedView(ViewIds.wvWeb);
        wvWeb.destroy();
        unregisterReceiver(myReceiver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on every resume, so this activity is CheckNetwork's listener while it is in
        // the foreground.
        CheckNetwork.Companion.setListener(this);
    }

    /**
     * Uses the same routing as the up arrow and does not call super.
     */
    @Override
    public void onBackPressed() {
        Intent backIntent;
        String nmMain = getIntent().getStringExtra("nmMain");
        Intrinsics.checkNotNullExpressionValue(nmMain, "intent.getStringExtra(\"nmMain\")");
        boolean lyric = nmMain.equals(getString(R.string.xMore));
        finish();
        if (lyric) {
            backIntent = new Intent(this,LaguActivity.class);
            backIntent.putExtra("nmMain",getString(R.string.xLyrics));
        }else{
            backIntent = new Intent(this,MainActivity.class);
        }
        startActivity(backIntent);
    }

    /**
     * Found views are cached per id; a null lookup is stored but tried again on the next call.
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
