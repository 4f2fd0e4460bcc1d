/*
 * Sends every SDK message to the Android log at debug level, under the fixed tag PritatecSdk.
 */
package com.pritatec.sdk;

import android.util.Log;

/**
 * Writes the SDK's messages to the Android log under one tag.
 */
public final class Logger {
    public static final String TAG = "PritatecSdk";

    private Logger() {
    }

    public static void log(String text) {
        Log.d(TAG, text);
    }
}
