/*
 * Logs any throwable with its stack trace at error level under the tag ServiceManagerHelper.
 */
package com.velbeno.kuaishou.addfp.android.service;

import android.util.Log;

final class ErrorLogger {

    static void log(Throwable thr) {
        Log.e("ServiceManagerHelper", String.valueOf(thr), thr);
    }
}
