/*
 * Static wrappers over android.util.Log; the error overloads without a tag log under "H_log", and
 * the Throwable form also passes the exception so its stack trace is printed.
 */
package com.misatix.mylib.util;

import android.util.Log;

/**
 * 日志工具，tag 缺省时用 TAG
 */
public class H_log {

    private static final String TAG = "H_log";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(Throwable e) {
        Log.e(TAG, e.getMessage(), e);
    }
}
