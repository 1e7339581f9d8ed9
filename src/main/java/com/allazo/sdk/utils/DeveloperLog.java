/*
 * Sends debug and error messages to Android logcat under one shared tag, but only while a static
 * flag is on, which enableDebug sets.
 */
package com.allazo.sdk.utils;

import android.content.Context;
import android.util.Log;

public class DeveloperLog {

    private static final String TAG = "OmDev_1.1.9";
    /**
     * Starts false, so every Log call returns silently until enableDebug passes true.
     */
    private static boolean debug = false;

    public static void LogD(String message) {
        if (!debug) {
            return;
        }
        Log.d(TAG, message);
    }

    public static void LogD(String tag, String message) {
        if (!debug) {
            return;
        }
        // The caller's tag is appended to the shared one, e.g. "OmDev_1.1.9:Net".
        Log.d(TAG + ":" + tag, message);
    }

    public static void LogD(String message, Throwable e) {
        if (!debug) {
            return;
        }
        Log.d(TAG, message, e);
    }

    public static void LogE(String message) {
        if (!debug) {
            return;
        }

        Log.e(TAG, message);
    }

    public static void LogE(String message, Throwable e) {
        if (!debug) {
            return;
        }
        Log.e(TAG, message, e);
    }

    public static void enableDebug(Context context, boolean value) {
        // The context argument is not read here.
        debug = value;
    }
}
