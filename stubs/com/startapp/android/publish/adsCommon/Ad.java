/* Stand-in for the StartApp SDK (not served here): no network, plain placeholder ads. */
package com.startapp.android.publish.adsCommon;

import android.os.Handler;
import android.os.Looper;

public class Ad {
    /** Runs the answer of a load on the main looper after the call, as the SDK does. */
    protected static void answerLater(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
