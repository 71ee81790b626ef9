/* Stand-in for the AppBrain SDK (not served here): no network, plain placeholder ads. */
package com.appbrain;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Every preload fills: the listener set by then hears onAdLoaded on the main looper. */
public class InterstitialBuilder {
    private InterstitialListener listener;

    public static InterstitialBuilder create() {
        return new InterstitialBuilder();
    }

    public InterstitialBuilder setAdId(AdId adId) {
        return this;
    }

    public InterstitialBuilder setListener(InterstitialListener listener) {
        this.listener = listener;
        return this;
    }

    public void preload(Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    /** Shows the placeholder interstitial: a plain dialog. */
    public boolean show(Context context) {
        new AlertDialog.Builder(context).setTitle("AppBrain").setMessage("AppBrain interstitial").show();
        if (listener != null) {
            listener.onPresented();
        }
        return true;
    }
}
