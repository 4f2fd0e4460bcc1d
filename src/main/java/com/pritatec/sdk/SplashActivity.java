/*
 * Shows a splash screen chosen by package name and opens ImplBasePluginMainActivity after a delay.
 * A handler schedules that hand-over, and onDestroy cancels it if the splash closes first.
 */
package com.pritatec.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pritatec.mtrscjh.mi.R;

public class SplashActivity extends Activity {
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * is the main thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideNavigationBar();
        // The checks run in order and the first match wins: two full package names, then two
        // suffixes. Any other package gets a full-screen frame with the splash drawable.
        if (getPackageName().endsWith("com.adriver.mtrjtld.nearme.gamecenter")) {
            setContentView(R.layout.activity_splash_oppo);
        } else if (getPackageName().endsWith("com.adriver.shfmmnq.nearme.gamecenter")) {
            setContentView(R.layout.activity_splash_oppo2);
        } else if (getPackageName().endsWith("honor")) {
            setContentView(R.layout.activity_splash_honor);
        } else if (getPackageName().endsWith("huawei")) {
            setContentView(R.layout.activity_splash1);
        } else {
            FrameLayout frameLayout = new FrameLayout(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            frameLayout.setBackgroundResource(R.drawable.sp);
            addContentView(frameLayout, params);
        }
        // The delay is 3000 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashActivity.this.gotoMainActivity();
            }
        }, 3000L);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending hand-over when Back closes the splash or a rotation recreates it.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void gotoMainActivity() {
        startActivity(new Intent(this, ImplBasePluginMainActivity.class));
        // Finishing removes the splash so Back from the game does not return to it.
        finish();
    }

    public void hideNavigationBar() {
        int flags = 1799;
        // On KITKAT and later, a different flag value replaces the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            flags = 5894;
        }
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
