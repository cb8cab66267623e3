/*
 * Checks the policy screen, the exit question on the policy and menu screens, and where each menu
 * row leads. The tests click views directly. They read the results from the "PrefLog" preferences
 * and from Robolectric's records of started activities and shown dialogs, using the Screens
 * helpers.
 */
package com.Telrarex.AdaaEhisnglyrcsya.singsong;

import static com.Telrarex.AdaaEhisnglyrcsya.singsong.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.Telrarex.AdaaEhisnglyrcsya.singsong.activities.BioActivity;
import com.Telrarex.AdaaEhisnglyrcsya.singsong.activities.LaguActivity;
import com.Telrarex.AdaaEhisnglyrcsya.singsong.activities.MainActivity;
import com.Telrarex.AdaaEhisnglyrcsya.singsong.activities.PolicyActivity;
import com.Telrarex.AdaaEhisnglyrcsya.singsong.activities.WebActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PolicyAndMenuTest {

    @Test
    public void policyBoxShowsTheButtonThatStoresTheChoiceAndOpensTheMenu() {
        // The counter starts at 2, so reading 0 after the button is clicked proves that accepting
        // the policy resets it.
        prefs().edit().putInt("cekIklan", 2).commit();
        PolicyActivity policy = open(PolicyActivity.class).get();
        View box = policy.findViewById(R.id.cbPolicy);
        Button button = policy.findViewById(R.id.btnPolicy);
        // Each click on the box toggles the button, so three clicks leave it visible, hidden and
        // then visible again, and the button is clicked while it is showing.
        assertEquals(View.GONE, button.getVisibility());
        box.performClick();
        assertEquals(View.VISIBLE, button.getVisibility());
        box.performClick();
        assertEquals(View.GONE, button.getVisibility());
        box.performClick();
        button.performClick();
        // StartTest relies on this "ready" value in "cekPol" to make the launcher open the menu
        // instead of the policy screen.
        assertEquals("ready", prefs().getString("cekPol", ""));
        assertEquals(0, prefs().getInt("cekIklan", -1));
        assertOpens(nextStarted(), MainActivity.class);
    }

    @Test
    public void backOnPolicyAndMenuAsksToLeaveAndNoKeepsTheScreen() {
        // Both screens must show the same exit question with the same texts.
        for (Class<? extends Activity> screen : java.util.List.of(PolicyActivity.class, MainActivity.class)) {
            Activity activity = open(screen).get();
            activity.onBackPressed();
            // The latest dialog is the one the Back press just showed; the cast fails if it is not
            // an appcompat AlertDialog.
            AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(str(R.string.text_keluar), ((TextView) question.findViewById(android.R.id.message)).getText().toString());
            Button no = question.getButton(DialogInterface.BUTTON_NEGATIVE);
            assertEquals(str(R.string.text_keluar2), no.getText().toString());
            no.performClick();
            // Idling runs the work the click posted, such as the dialog's dismissal, before
            // isShowing is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(question.isShowing());
            assertFalse(activity.isFinishing());

            // A second Back press must ask again, and the positive answer must finish the
            // activity.
            activity.onBackPressed();
            question = (AlertDialog) ShadowDialog.getLatestDialog();
            Button yes = question.getButton(DialogInterface.BUTTON_POSITIVE);
            assertEquals(str(R.string.text_keluar3), yes.getText().toString());
            yes.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }

    @Test
    public void eachMenuRowOpensItsScreen() {
        MainActivity main = open(MainActivity.class).get();
        RecyclerView list = main.findViewById(R.id.rvMain);
        RecyclerView.Adapter adapter = list.getAdapter();
        // list_main holds the menu names separated by "#", and the adapter must have one row per
        // name.
        String[] names = str(R.string.list_main).split("#");
        assertEquals(7, names.length);
        assertEquals(names.length, adapter.getItemCount());
        String link = str(R.string.link_aplikasi) + app().getPackageName();
        // The table covers only rows 0 to 4; a null expected value makes assertOpens require that
        // the nmWeb extra is absent. Rows 5 and 6 build other intents and are checked after the
        // loop.
        Object[][] expected = {
            {LaguActivity.class, names[0], null},
            {LaguActivity.class, names[1], null},
            {BioActivity.class, names[2], null},
            {WebActivity.class, str(R.string.xFace), str(R.string.link_facebook)},
            {WebActivity.class, str(R.string.xTwit), str(R.string.link_twitter)},
        };
        Intent[] started = new Intent[names.length];
        for (int i = 0; i < names.length; i++) {
            // Each row gets a fresh holder bound at its position, so no layout pass is needed
            // before clicking.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            assertEquals(names[i], ((TextView) row.itemView.findViewById(R.id.tvNameMain)).getText().toString());
            row.itemView.performClick();
            // nextStarted removes the intent it returns, so each tap's intent is read before the
            // next tap records its own.
            started[i] = nextStarted();
        }
        for (int i = 0; i < expected.length; i++) {
            assertOpens(started[i], (Class<?>) expected[i][0], "nmMain", (String) expected[i][1], "nmWeb", (String) expected[i][2]);
        }
        // Row 5 must view the URI formed from link_aplikasi followed by the package name.
        assertEquals(Intent.ACTION_VIEW, started[5].getAction());
        assertEquals(link, started[5].getDataString());
        // Row 6 must open a chooser titled text_share that wraps an ACTION_SEND carrying the same
        // link as its text.
        assertEquals(Intent.ACTION_CHOOSER, started[6].getAction());
        assertEquals(str(R.string.text_share), started[6].getStringExtra(Intent.EXTRA_TITLE));
        Intent send = started[6].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
