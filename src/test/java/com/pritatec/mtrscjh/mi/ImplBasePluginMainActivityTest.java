/*
 * Drives ImplBasePluginMainActivity under Robolectric and checks its effects through the log, the
 * main looper, toasts and dialogs. The ad middleware it calls logs each call under middleClass.TAG
 * and keeps one static instance. The tests therefore assert on the order of those log lines and
 * reset that instance's video outcome after each test. Calls from the game are made directly on
 * the activity, as the native side would make them.
 */
package com.pritatec.mtrscjh.mi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a.b.c.middleClass;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.pritatec.sdk.ImplBasePluginMainActivity;
import com.pritatec.sdk.Logger;
import com.pritatec.sdk.SensitiveFilterService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main activity as the game's host, and the calls the game makes on it. */
@RunWith(RobolectricTestRunner.class)
public class ImplBasePluginMainActivityTest {

    /**
     * The middleware instance is static, so a test that sets the outcome to not watched would
     * otherwise pass it on to later tests.
     */
    @After
    public void resetMiddleware() {
        middleClass.getInstance().setVideoWatched(true);
    }

    /**
     * Collects, in logging order, the message texts recorded under one tag.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static ImplBasePluginMainActivity start() {
        // setup runs create, start, postCreate, resume and visible, so the returned activity is
        // resumed and has already logged init and onResume to the middleware.
        return Robolectric.buildActivity(ImplBasePluginMainActivity.class).setup().get();
    }

    @Test
    public void hostsTheGameAndForwardsLifecycleToTheAdMiddleware() throws Exception {
        // Built from the intent the splash hands over, so the main activity is tested as it is
        // reached from the launcher.
        ActivityController<ImplBasePluginMainActivity> controller = Robolectric.buildActivity(
                ImplBasePluginMainActivity.class, SplashActivityTest.startFromLauncher()).setup();
        ImplBasePluginMainActivity activity = controller.get();
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // Both window values are compared with the exact ints the activity sets.
        assertEquals(5894, activity.getWindow().getDecorView().getSystemUiVisibility());
        assertEquals(1, activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        // Nothing is added to the content view at startup; the support button comes from a
        // separate addBtn call.
        assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());

        // Back is routed to the middleware's otherExit, and the result delivered next reaches its
        // onActivityResult.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(activity).receiveResult(activity.getIntent(), 0, null);
        // Stop forwards nothing, as the expected list has no entry between onPause and onDestroy.
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("init", "onResume", "otherExit", "onActivityResult", "onPause", "onDestroy"),
                logs(middleClass.TAG));
    }

    @Test
    public void jniCallsFromAnyThreadPlayAdsOnTheMainLooper() throws Exception {
        ImplBasePluginMainActivity activity = start();
        // Calls from a thread other than the main one, as the game's native code may.
        Thread game = new Thread(() -> activity.onJniCall("videoeverything"));
        game.start();
        game.join();
        // The thread has finished, yet nothing is logged under unityShowAd, which shows that
        // onJniCall only posts its work to the main looper.
        assertTrue(logs("unityShowAd").isEmpty());
        // Running the queued work plays the rewarded video; the middleware reports it watched, so
        // both the position line and the reward line appear.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("position2:videoeverything", "isReward:true"), logs("======>>>>"));

        ShadowLog.clear();
        middleClass.getInstance().setVideoWatched(false);
        // Even on the test's own main thread the work is queued and needs idle(); with the video
        // not watched, no isReward line is logged.
        activity.onJniCall("videoeverything");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("position2:videoeverything"), logs("======>>>>"));

        ShadowLog.clear();
        // The position pause leads to a single InsertAD call on the middleware.
        activity.onJniCall("pause");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("InsertAD"), logs(middleClass.TAG));
    }

    @Test
    public void translatesByDictionaryThenBySubstitutions() {
        ImplBasePluginMainActivity activity = start();
        // Input ending in a newline still finds its dictionary entry, and the result carries no
        // newline.
        assertEquals("设置", activity.onTranslate("Settings\n"));
        // Text with no entry and no matching pattern comes back unchanged.
        assertEquals("a1 等级", activity.onTranslate("a1 等级"));
        // Sentences containing a number are matched by pattern, and the number is carried into the
        // result unchanged.
        assertEquals("剩余 2 天", activity.onTranslate("Ends in 2 days"));
        assertEquals("级别 3 已完成", activity.onTranslate("Level 3 completed"));
        assertEquals("新增 5 小时", activity.onTranslate("More in 5 hours"));
    }

    @Test
    public void readsPngAssetsByName() {
        ImplBasePluginMainActivity activity = start();
        // Looked up by bare name; the first four bytes are the PNG signature, and a missing asset
        // yields null instead of an exception.
        byte[] png = activity.onReadPNG("icon");
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
        assertNull(activity.onReadPNG("missing"));
    }

    @Test
    public void masksSensitiveWordsAndLogsBeforeAndAfter() {
        ImplBasePluginMainActivity activity = start();
        // Only 赌博 is masked and 机 is kept, so the activity asks for the shortest match.
        assertEquals("他在玩**机，远离**", activity.sensitive("他在玩赌博机，远离毒品"));
        // The input and the masked result are both logged through Logger, in that order.
        assertEquals(Arrays.asList("他在玩赌博机，远离毒品", "他在玩**机，远离**"), logs(Logger.TAG));
        assertEquals("hello 你好", activity.sensitive("hello 你好"));
        // With matchType 2 the longest listed word starting at 赌 is 赌博机, so all three characters
        // are masked.
        assertEquals("玩***", SensitiveFilterService.getInstance(activity).replaceSensitiveWord("玩赌博机", 2, "*"));
    }

    @Test
    public void printmesgShowsAShortToast() {
        ImplBasePluginMainActivity activity = start();
        activity.printmesg("你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void supportButtonOpensTheContactDialog() {
        ImplBasePluginMainActivity activity = start();
        // Called directly, since the activity adds no button at startup.
        activity.addBtn();
        ViewGroup content = activity.findViewById(android.R.id.content);
        Button button = (Button) content.getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) button.getLayoutParams();
        // Gravity, width, height and the two margins are compared in one list, as the exact ints
        // set on the button's FrameLayout parameters.
        assertEquals(Arrays.asList(83, 80, 80, 20, 20), Arrays.asList(params.gravity, params.width, params.height,
                params.leftMargin, params.bottomMargin));
        // The background must be created from the kefu drawable resource.
        assertEquals(R.drawable.kefu, shadowOf(button.getBackground()).getCreatedFromResId());

        // A click shows the contact dialog at once; it cannot be cancelled, and its positive
        // button reads OK.
        button.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("客服联系", shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }
}
