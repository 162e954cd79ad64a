/*
 * Gates logcat output behind a single static switch under one fixed tag; openDebug turns every i
 * and e call on or off.
 */
package com.yx95.push;

import android.util.Log;

/**
 * 打印日志
 */

public class PushLog {

    private static final String TAG = "PushLog";
    private static boolean sIsLog = true;

    public static void i(String msg) {
        if (sIsLog) {
            Log.i(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (sIsLog) {
            Log.e(TAG, msg);
        }
    }

    public static void openDebug(boolean isDebug) {
        sIsLog = isDebug;
    }
}
