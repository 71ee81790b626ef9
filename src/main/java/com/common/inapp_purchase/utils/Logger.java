/*
 * Static helpers that hand a tag and a message to Android's info and error logs.
 */
package com.common.inapp_purchase.utils;

import android.util.Log;

public class Logger {

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }
}
