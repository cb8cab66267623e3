/*
 * Holds copies of the generated R.id values for the banner, policy, floating-button, toolbar and
 * web-page views, so code in this package can read those view ids from one place.
 */
package app.music.lyrics.core;

import com.Telrarex.AdaaEhisnglyrcsya.singsong.R;

/**
 * The view ids that the Java screens and page loaders look up.
 */
public final class ViewIds {
	public static final int adBanner = R.id.adBanner;
	public static final int adBanner2 = R.id.adBanner2;
	public static final int btnPolicy = R.id.btnPolicy;
	public static final int cbPolicy = R.id.cbPolicy;
	public static final int fbLyric = R.id.fbLyric;
	public static final int fbPlay = R.id.fbPlay;
	public static final int toolbar = R.id.toolbar;
	public static final int wvBio = R.id.wvBio;
	public static final int wvLyric = R.id.wvLyric;
	public static final int wvLyric2 = R.id.wvLyric2;
	public static final int wvMusic = R.id.wvMusic;
	public static final int wvWeb = R.id.wvWeb;
}
