/*
 * Shows a biography page in a WebView under a toolbar titled from the launching Intent, with a
 * banner ad and an interstitial ad. Each creation advances or resets an open counter kept under
 * "cekIklan" in the "PrefLog" preferences, then hands that counter and its configured limit to the
 * interstitial listener. Views are fetched through a per-activity id cache. The toolbar up button
 * and the back button both finish this screen and start MainActivity.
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
import app.ads.callbacks.BioInterstitialListener;
import app.ads.callbacks.LinkOpeningWebClient;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.Telrarex.AdaaEhisnglyrcsya.singsong.R;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;

public final class BioActivity extends AppCompatActivity {

	/**
	 * Raw map from boxed view id to View, created lazily by findCachedView, so it stays null until
	 * the first lookup.
	 */
	public HashMap viewCache;
	public InterstitialAd interstitialAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bio);

		SharedPreferences spSong = getSharedPreferences("PrefLog", Context.MODE_PRIVATE);
		Intrinsics.checkNotNullExpressionValue(spSong, "getSharedPreferences(\"Pr…g\", Context.MODE_PRIVATE)");
		SharedPreferences.Editor editorLog = spSong.edit();
		Intrinsics.checkNotNullExpressionValue(editorLog, "spSong.edit()");
		// The counter and limit sit in Ref.IntRef holders because the same holders are passed to
		// the interstitial listener below.
		Ref.IntRef counter = new Ref.IntRef();
		counter.element = spSong.getInt("cekIklan", 0);
		Ref.IntRef xcount = new Ref.IntRef();
		xcount.element = getResources().getInteger(R.integer.xcount);
		// Counts screen openings and starts over once the configured limit is reached
		if(counter.element >= xcount.element) {
			// With a limit of 3, stored values step 0→1, 1→2, 2→3, and 3 resets to 0, so the count
			// cycles over four openings. LyricActivity uses the same key, so openings of either
			// screen advance this one count.
			counter.element = 0;
			editorLog.putInt("cekIklan", 0);
			editorLog.apply();
		} else {
			counter.element++;
			editorLog.putInt("cekIklan", counter.element);
			editorLog.apply();
		}

		AdRequest adRequest = new AdRequest.Builder().build();
		((AdView) findCachedView(ViewIds.adBanner)).loadAd(adRequest);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(this.getString(R.string.ad_interstisial));
		interstitialAd.loadAd(adRequest);

		// The listener is attached only after loadAd has been called, and it receives this
		// activity and both holders.
		interstitialAd.setAdListener(new BioInterstitialListener(this, counter, xcount));
		setSupportActionBar((Toolbar) findCachedView(ViewIds.toolbar));
		androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		// A missing "nmMain" extra fails the null check before it becomes the title.
		String nmMain = getIntent().getStringExtra("nmMain");
		Intrinsics.checkNotNullExpressionValue(nmMain, "intent.getStringExtra(\"nmMain\")");
		if (actionBar != null) {
			actionBar.setTitle(nmMain);
		}

		// One cached WebView gets the client, the settings and the load.
		WebView webView = (WebView) findCachedView(ViewIds.wvBio);
		Intrinsics.checkNotNullExpressionValue(webView, "wvBio");
		webView.setWebViewClient(new LinkOpeningWebClient());
		WebSettings settings = webView.getSettings();
		Intrinsics.checkNotNullExpressionValue(settings, "wvBio.settings");
		settings.setJavaScriptEnabled(true);
		// The page comes from the asset_bio string resource, not from the Intent.
		String nmBio = this.getString(R.string.asset_bio);
		webView.loadUrl(nmBio);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intrinsics.checkNotNullParameter(item, "item");

		if (item.getItemId() == android.R.id.home) {
			// Returning true marks the up press as handled, so default up navigation is skipped;
			// this screen finishes and MainActivity is started by an explicit Intent.
			this.finish();
			Intent intentHome = new Intent(this, MainActivity.class);
			startActivity(intentHome);
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	// Looks a view up once and keeps it by id for later calls
	public View findCachedView(int id) {
		// An id cached as null, because findViewById found nothing, is looked up again on each
		// call, since get returns null either way.
		if (viewCache == null) {
			this.viewCache = new HashMap();
		}

		View topView = (View) viewCache.get(id);
		if (topView == null) {
			topView = this.findViewById(id);
			viewCache.put(id, topView);
		}

		return topView;
	}

	@Override
	public void onBackPressed() {
		// Overrides default back handling the same way as the toolbar up button.
		this.finish();
		Intent homeIntent = new Intent(this, MainActivity.class);
		this.startActivity(homeIntent);
	}

}
