/* Stand-in for the AppBrain SDK (not served here): no network, plain placeholder ads. */
package com.appbrain;

import android.app.AlertDialog;
import android.content.Context;

public class AppBrain {
    private static final AdService ADS = new AdService();

    public static void init(Context context) {
    }

    public static void addTestDevice(String deviceId) {
    }

    public static AdService getAds() {
        return ADS;
    }

    public static class AdService {
        /** Shows the placeholder offer wall: a plain dialog. */
        public void showOfferWall(Context context) {
            new AlertDialog.Builder(context).setTitle("AppBrain").setMessage("AppBrain offer wall").show();
        }
    }
}
