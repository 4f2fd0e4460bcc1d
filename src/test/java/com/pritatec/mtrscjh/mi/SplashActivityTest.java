/*
 * Starts whichever activity the manifest names as launcher and follows it into the main activity,
 * advancing the main looper's clock by hand. startFromLauncher checks the splash window and image,
 * confirms that nothing starts before 3 s, and that at 3 s the main activity is started and the
 * splash is finishing. ImplBasePluginMainActivityTest reuses it, so its activity is built from the
 * real hand-over intent.
 */
package com.pritatec.mtrscjh.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.pritatec.sdk.ImplBasePluginMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts the app from its launcher and follows the splash into the main activity. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Starts the launcher activity and returns the intent it hands over after 3 s. */
    static Intent startFromLauncher() throws Exception {
        // Taken from the package manager, so the test follows whatever the manifest declares as
        // launcher rather than a fixed class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // The splash window uses the same system UI flags that the main activity is checked for.
        assertEquals(5894, splash.getWindow().getDecorView().getSystemUiVisibility());
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The first view in the content carries the sp drawable as its background.
        assertEquals(R.drawable.sp, shadowOf(content.getChildAt(0).getBackground()).getCreatedFromResId());

        // Runs the delayed tasks due within 2 s; none of them may start an activity yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // One more second, 3 s in total, lets the hand-over run; getNextStartedActivity also
        // removes the intent from the queue it reads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ImplBasePluginMainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself as it hands over.
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void splashHandsOverToMainActivityAfterThreeSeconds() throws Exception {
        Intent next = startFromLauncher();
        // The activity built from the handed-over intent starts normally and does not finish
        // itself.
        ImplBasePluginMainActivity main = Robolectric.buildActivity(ImplBasePluginMainActivity.class, next)
                .setup().get();
        assertFalse(main.isFinishing());
    }
}
