/*
 * Splash screen that waits about three seconds on a background thread, then opens MainActivity if
 * the policy was accepted and PolicyActivity if not.
 */
package com.Telrarex.AdaaEhisnglyrcsya.singsong.activities;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import com.Telrarex.AdaaEhisnglyrcsya.singsong.R;

public final class SplashActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Thread waitTime = new Thread() {
            @Override
            public void run() {
                try {
                    // The routing is in finally, so it still runs if the sleep is interrupted.
                    sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }finally {
                    SharedPreferences sp = getSharedPreferences("PrefLog", Context.MODE_PRIVATE);
                    Intrinsics.checkNotNullExpressionValue(sp, "getSharedPreferences(\"Pr\u2026g\", Context.MODE_PRIVATE)");
                    String cekPol = sp.getString("cekPol","");
                    Intent intent;
                    // Case-sensitive match (ignoreCase false). A missing key returns the default
                    // rather than "ready", so a first launch goes to PolicyActivity.
                    if(StringsKt.equals(cekPol,"ready",false)){
                        intent = new Intent(SplashActivity.this,MainActivity.class);
                    }else{
                        intent = new Intent(SplashActivity.this,PolicyActivity.class);
                    }
                    // A splash that was left during the wait is finished and opens nothing.
                    if (!isFinishing()) {
                        startActivity(intent);
                    }
                }
            }
        };
        waitTime.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Finishing on pause keeps the splash out of the back stack and makes isFinishing true, so
        // a wait that is still running opens nothing.
        finish();
    }
}
