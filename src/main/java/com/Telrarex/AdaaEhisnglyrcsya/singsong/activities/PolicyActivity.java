/*
 * Policy consent screen that must be accepted before the app goes on. Ticking the checkbox shows
 * the accept button and unticking hides it. Pressing the button stores the acceptance flag that
 * SplashActivity checks, resets the ad counter shared with MusicActivity and WebActivity, and
 * opens MainActivity. Back asks for confirmation before finishAffinity closes the app's activities
 * in this task.
 */
package com.Telrarex.AdaaEhisnglyrcsya.singsong.activities;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.music.lyrics.core.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import com.Telrarex.AdaaEhisnglyrcsya.singsong.R;

import java.util.HashMap;

public final class PolicyActivity extends AppCompatActivity {
    /**
     * Created lazily by findCachedView; maps a view id to its View.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);

        // Do checkBox operation
        CheckBox cbPolicy = (CheckBox) findCachedView(ViewIds.cbPolicy);
        // The button's visibility follows the checkbox, so it can only be pressed while the box is
        // ticked.
        cbPolicy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Intrinsics.checkNotNullExpressionValue(buttonView, "buttonView");
                if (buttonView.isChecked()) {
                    Button btnPolicy = (Button) findCachedView(ViewIds.btnPolicy);
                    Intrinsics.checkNotNullExpressionValue(btnPolicy, "btnPolicy");
                    btnPolicy.setVisibility(View.VISIBLE);
                } else {
                    Button btnPolicy = (Button) findCachedView(ViewIds.btnPolicy);
                    Intrinsics.checkNotNullExpressionValue(btnPolicy, "btnPolicy");
                    btnPolicy.setVisibility(View.GONE);
                }
            }
        });


        // Do button operation
        Button btnPolicy = (Button) findCachedView(ViewIds.btnPolicy);
        btnPolicy.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                SharedPreferences spSong = getSharedPreferences("PrefLog", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(spSong, "getSharedPreferences(\"Pr\u2026g\", Context.MODE_PRIVATE)");
                SharedPreferences.Editor editSong = spSong.edit();
                Intrinsics.checkNotNullExpressionValue(editSong, "spSong.edit()");
                // "ready" is the exact value SplashActivity compares against, so later launches
                // skip this screen.
                editSong.putString("cekPol", "ready");
                // Resetting cekIklan to 0 makes the next ad screen count from 1.
                editSong.putInt("cekIklan", 0);
                editSong.apply();
                Intent intent = new Intent(PolicyActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Cancelable confirm dialog: the negative button only cancels it and the positive one
        // calls finishAffinity. Not calling super keeps back from leaving the screen directly.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.text_keluar));
        builder.setCancelable(true);
        builder.setNegativeButton(getString(R.string.text_keluar2), CancelClickListener.instance);
        builder.setPositiveButton(getString(R.string.text_keluar3), new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialogInterface, int which) {
                finishAffinity();
            }
        });
        Dialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
        dialog.show();
    }

    /**
     * Works like the cache in the other activities: found views are stored per id, and a null
     * result is looked up again on the next call.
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
