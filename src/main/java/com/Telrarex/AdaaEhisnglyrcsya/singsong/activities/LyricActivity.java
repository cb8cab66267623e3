/*
 * Shows a song's lyrics page in a WebView with the same banner, interstitial and persisted
 * open-counter setup as the bio screen. Both screens read and write the one "cekIklan" value. The
 * launching Intent must carry "ketLagu" and "nmLyrics", and a floating play button forwards these
 * together with "nmMusic" to MusicActivity. Leaving through up or back finishes this screen and
 * opens LaguActivity, passing the xLyrics string as its "nmMain" extra.
 */
package com.Telrarex.AdaaEhisnglyrcsya.singsong.activities;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import app.music.lyrics.core.ViewIds;
import app.ads.callbacks.LyricInterstitialListener;
import app.ads.callbacks.LyricWebClient;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.Telrarex.AdaaEhisnglyrcsya.singsong.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.HashMap;

public final class LyricActivity extends AppCompatActivity {

	/**
	 * Lazily created map from boxed view id to View, filled only by findCachedView.
	 */
	public HashMap viewCache;
	public InterstitialAd interstitialAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lyric);

		SharedPreferences spSong = getSharedPreferences("PrefLog", Context.MODE_PRIVATE);
		Intrinsics.checkNotNullExpressionValue(spSong, "getSharedPreferences(\"Pr…g\", Context.MODE_PRIVATE)");
		SharedPreferences.Editor editorLog = spSong.edit();
		Intrinsics.checkNotNullExpressionValue(editorLog, "spSong.edit()");
		// Ref.IntRef holders are used so that the interstitial listener created below gets the
		// same counter and limit objects.
		Ref.IntRef counter = new Ref.IntRef();
		counter.element = spSong.getInt("cekIklan", 0);
		Ref.IntRef xcount = new Ref.IntRef();
		xcount.element = getResources().getInteger(R.integer.xcount);
		// Counts screen openings and starts over once the configured limit is reached
		if(counter.element >= xcount.element) {
			// With a limit of 3, stored values go 0→1, 1→2, 2→3, then 3 resets to 0. Any stored
			// value above the limit also resets, and BioActivity advances this same stored count.
			counter.element = 0;
			editorLog.putInt("cekIklan", 0);
			editorLog.apply();
		} else {
			counter.element++;
			editorLog.putInt("cekIklan", counter.element);
			editorLog.apply();
		}

		// This single request is used for both the banner load and the interstitial load.
		AdRequest adRequest = new AdRequest.Builder().build();
		((AdView) findCachedView(ViewIds.adBanner)).loadAd(adRequest);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(this.getString(R.string.ad_interstisial));
		interstitialAd.loadAd(adRequest);

		// The listener is set after loadAd and gets this activity plus both holders.
		interstitialAd.setAdListener(new LyricInterstitialListener(this, counter, xcount));
		setSupportActionBar((Toolbar) findCachedView(ViewIds.toolbar));
		androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		// "ketLagu" titles this screen and is passed on to the player as its title.
		String ketLagu = getIntent().getStringExtra("ketLagu");
		Intrinsics.checkNotNullExpressionValue(ketLagu, "intent.getStringExtra(\"ketLagu\")");
		if (actionBar != null) {
			actionBar.setTitle(ketLagu);
		}

		// This page address comes from the Intent, unlike the bio screen, which reads its page
		// from a resource. A missing extra throws here before anything loads.
		String nmLyrics = getIntent().getStringExtra("nmLyrics");
		Intrinsics.checkNotNullExpressionValue(nmLyrics, "intent.getStringExtra(\"nmLyrics\")");

		WebView webView = (WebView) findCachedView(ViewIds.wvLyric);
		Intrinsics.checkNotNullExpressionValue(webView, "wvLyric");
		webView.setWebViewClient(new LyricWebClient());
		WebSettings settings = webView.getSettings();
		Intrinsics.checkNotNullExpressionValue(settings, "wvLyric.settings");
		settings.setJavaScriptEnabled(true);
		webView.loadUrl(nmLyrics);

		((FloatingActionButton) this.findCachedView(ViewIds.fbPlay)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				// Extras are read again from the Intent at click time. A missing "nmMusic" is
				// therefore only caught when the button is tapped, not during onCreate.
				String nmMusic = LyricActivity.this.getIntent().getStringExtra("nmMusic");
				Intrinsics.checkNotNullExpressionValue(nmMusic, "intent.getStringExtra(\"nmMusic\")");
				String nmLyrics = LyricActivity.this.getIntent().getStringExtra("nmLyrics");
				Intrinsics.checkNotNullExpressionValue(nmLyrics, "intent.getStringExtra(\"nmLyrics\")");
				String ketLagu = LyricActivity.this.getIntent().getStringExtra("ketLagu");
				Intrinsics.checkNotNullExpressionValue(ketLagu, "intent.getStringExtra(\"ketLagu\")");
				Intent intent = new Intent(LyricActivity.this, MusicActivity.class);
				// The three values are forwarded under the same keys they were read from, so
				// MusicActivity receives the same extra names this screen received.
				intent.putExtra("nmMusic", nmMusic).putExtra("nmLyrics", nmLyrics).putExtra("ketLagu", ketLagu);
				LyricActivity.this.startActivity(intent);
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intrinsics.checkNotNullParameter(item, "item");

		if (item.getItemId() == android.R.id.home) {
			// This screen finishes and LaguActivity is started explicitly with the xLyrics string
			// as "nmMain", the same extra name BioActivity reads for its title. Returning true
			// skips default up navigation.
			this.finish();
			Intent lyricIntent = new Intent(this, LaguActivity.class);
			String dataLyr = this.getString(R.string.xLyrics);
			lyricIntent.putExtra("nmMain", dataLyr);
			startActivity(lyricIntent);
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	// Looks a view up once and keeps it by id for later calls
	public View findCachedView(int id) {
		if (viewCache == null) {
			this.viewCache = new HashMap();
		}

		View topView = (View) viewCache.get(id);
		if (topView == null) {
			topView = this.findViewById(id);
			// A null from findViewById is stored but reads back as a miss, so that id is looked up
			// again on later calls.
			viewCache.put(id, topView);
		}

		return topView;
	}

	@Override
	public void onBackPressed() {
		// Repeats the up button's path, so back and up both lead to LaguActivity with the same
		// extra.
		this.finish();
		Intent lyricIntent = new Intent(this, LaguActivity.class);
		String dataLyr = this.getString(R.string.xLyrics);
		lyricIntent.putExtra("nmMain", dataLyr);
		this.startActivity(lyricIntent);
	}

}
