/* Stand-in for the StartApp SDK (not served here): no network, plain placeholder ads. */
package com.startapp.android.publish.adsCommon;

import android.app.AlertDialog;
import android.content.Context;

public class StartAppAd extends Ad {
    private boolean ready;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    public void loadAd() {
        answerLater(new Runnable() {
            @Override
            public void run() {
                ready = true;
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Shows the placeholder interstitial: a plain dialog. */
    public static boolean showAd(Context context) {
        new AlertDialog.Builder(context).setTitle("StartApp").setMessage("StartApp ad").show();
        return true;
    }
}
