/*
 * Stand-in for the ad middleware (a.b.c.middleClass). The ad service is not rebuilt here: each
 * call is logged under the tag "middleClass", no ad is shown, and Video reports the rewarded view
 * as watched to the end unless a test has called setVideoWatched(false).
 */
package a.b.c;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class middleClass {
    public static final String TAG = "middleClass";
    private static final middleClass INSTANCE = new middleClass();
    private boolean videoWatched = true;

    public static middleClass getInstance() {
        return INSTANCE;
    }

    /** For tests: whether Video reports the view as watched to the end. */
    public void setVideoWatched(boolean watched) {
        videoWatched = watched;
    }

    public void init(Activity activity, Context context, boolean first, boolean second) {
        Log.d(TAG, "init");
    }

    public void Video(boolean isReward, MiddleADCallBack callBack) {
        Log.d(TAG, "Video");
        callBack.ADreward(videoWatched);
    }

    public void InsertAD(boolean isVideo) {
        Log.d(TAG, "InsertAD");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult");
    }

    public void onPause(Activity activity, MiddleOnCallBack callBack) {
        Log.d(TAG, "onPause");
    }

    public void onResume(Activity activity, MiddleOnCallBack callBack) {
        Log.d(TAG, "onResume");
    }

    public void onDestroy(MiddleOnCallBack callBack) {
        Log.d(TAG, "onDestroy");
    }

    public void otherExit(MiddleOnCallBack callBack) {
        Log.d(TAG, "otherExit");
    }
}
