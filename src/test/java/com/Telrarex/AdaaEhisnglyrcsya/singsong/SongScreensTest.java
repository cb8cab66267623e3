/*
 * Tests the song list, lyric and music screens. It checks which screen each list row opens and
 * with which extras, what each page loads, and the lyrics sheet on the music screen. It also
 * covers the offline dialog and where Up and Back lead. SONG_5 holds the extras for the fifth
 * song, which rows and screens pass along.
 */
package com.Telrarex.AdaaEhisnglyrcsya.singsong;

import static com.Telrarex.AdaaEhisnglyrcsya.singsong.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.Telrarex.AdaaEhisnglyrcsya.singsong.activities.LaguActivity;
import com.Telrarex.AdaaEhisnglyrcsya.singsong.activities.LyricActivity;
import com.Telrarex.AdaaEhisnglyrcsya.singsong.activities.MainActivity;
import com.Telrarex.AdaaEhisnglyrcsya.singsong.activities.MusicActivity;
import com.Telrarex.AdaaEhisnglyrcsya.singsong.activities.WebActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SongScreensTest {

    /**
     * These are key and value pairs in the form open and assertOpens take; list position 4 is this
     * fifth song, since positions start at 0.
     */
    private static final String[] SONG_5 = {"nmMusic", str(R.string.music5), "nmLyrics", str(R.string.asset_lyrics5), "ketLagu", "Song 5"};

    /**
     * Binds a fresh holder at the position and clicks it, returning the intent that click started,
     * or null if none.
     */
    private static Intent tapSong(LaguActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rvLagu);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, position);
        row.itemView.performClick();
        return nextStarted();
    }

    @Test
    public void songListOpensMusicOrLyricsOrMore() {
        LaguActivity music = open(LaguActivity.class, "nmMain", str(R.string.xMusic)).get();
        assertEquals(str(R.string.xMusic), music.getSupportActionBar().getTitle());
        // The music list has 15 rows and the lyrics list has 16. The extra lyrics row at position
        // 15 opens the web screen with asset_lyrics16 and the title xMore instead of a song.
        assertEquals(15, ((RecyclerView) music.findViewById(R.id.rvLagu)).getAdapter().getItemCount());
        assertOpens(tapSong(music, 4), MusicActivity.class, SONG_5);

        LaguActivity lyrics = open(LaguActivity.class, "nmMain", str(R.string.xLyrics)).get();
        assertEquals(16, ((RecyclerView) lyrics.findViewById(R.id.rvLagu)).getAdapter().getItemCount());
        assertOpens(tapSong(lyrics, 4), LyricActivity.class, SONG_5);
        assertOpens(tapSong(lyrics, 15), WebActivity.class, "nmWeb", str(R.string.asset_lyrics16), "nmMain", str(R.string.xMore));
        // A null here shows that each tap started exactly one activity and none is left queued.
        assertNull(nextStarted());
    }

    @Test
    public void lyricScreenShowsTheLyricsAndPlaysTheSong() {
        LyricActivity lyric = open(LyricActivity.class, SONG_5).get();
        assertEquals("Song 5", lyric.getSupportActionBar().getTitle());
        WebView page = lyric.findViewById(R.id.wvLyric);
        // The URL is read right after setup without await, so the lyric page must be loaded on the
        // main thread while the screen is created.
        assertEquals(str(R.string.asset_lyrics5), shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        lyric.findViewById(R.id.fbPlay).performClick();
        assertOpens(nextStarted(), MusicActivity.class, SONG_5);
    }

    @Test
    public void musicScreenLoadsTheSongAndShowsItsLyricsBelow() throws Exception {
        MusicActivity music = open(MusicActivity.class, SONG_5).get();
        assertEquals("Song 5", music.getSupportActionBar().getTitle());
        WebView page = music.findViewById(R.id.wvMusic);
        // The music page is loaded from a worker thread, so the test waits for it.
        await(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals(str(R.string.music5), shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        assertFalse(page.isHorizontalScrollBarEnabled());

        music.findViewById(R.id.fbLyric).performClick();
        // Clicking fbLyric must show a BottomSheetDialog holding a second web view with the same
        // lyrics asset and its own loaded banner.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        WebView lyrics = sheet.findViewById(R.id.wvLyric2);
        assertEquals(str(R.string.asset_lyrics5), shadowOf(lyrics).getLastLoadedUrl());
        assertTrue(lyrics.getSettings().getJavaScriptEnabled());
        assertEquals("Ad", ((android.widget.TextView) sheet.findViewById(R.id.adBanner2)).getText().toString());
    }

    @Test
    public void musicScreenWarnsOfflineAndReloadsOnline() throws Exception {
        // Runs the shared offline check on the music page.
        assertOfflineDialogThenReload(open(MusicActivity.class, SONG_5).get(), R.id.wvMusic);
    }

    @Test
    public void upAndBackLeaveTheSongScreensForTheirLists() {
        // Each case lists the screen, its extras, the expected destination and the expected
        // nmMain; null means that extra must be absent. The lyric screen returns to the list
        // titled xLyrics and the music screen to the list titled xMusic.
        Object[][] cases = {
            {LaguActivity.class, new String[] {"nmMain", str(R.string.xMusic)}, MainActivity.class, null},
            {LyricActivity.class, SONG_5, LaguActivity.class, str(R.string.xLyrics)},
            {MusicActivity.class, SONG_5, LaguActivity.class, str(R.string.xMusic)},
        };
        for (Object[] c : cases) {
            // Both Up and Back are tried, each on a freshly opened screen, because leave finishes
            // the one it is given.
            for (boolean up : new boolean[] {true, false}) {
                @SuppressWarnings("unchecked")
                ActivityController<? extends AppCompatActivity> controller = open((Class<? extends AppCompatActivity>) c[0], (String[]) c[1]);
                assertOpens(leave(controller.get(), up), (Class<?>) c[2], "nmMain", (String) c[3]);
            }
        }
        // A separate music screen checks that destroying it calls destroy on its web view.
        ActivityController<MusicActivity> music = open(MusicActivity.class, SONG_5);
        WebView page = music.get().findViewById(R.id.wvMusic);
        // Walks the remaining lifecycle in order so onDestroy runs.
        music.pause().stop().destroy();
        assertTrue(shadowOf(page).wasDestroyCalled());
    }
}
