/*
 * Covers when banners, interstitials and native ads appear: the cases that show none, which
 * network fills a banner, the order of the interstitial networks, the native-ad fallback to a
 * free-apps list, and the effect of buying ad removal.
 */
package com.telrilix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appbrain.AppBrainBanner;
import com.coderz.catholic_prayers.R;
import com.google.android.gms.ads.NativeExpressAdView;
import com.telrilix.easyenglish.FreeAppsFragment;
import com.telrilix.easyenglish.MainActivity;
import com.telrilix.easyenglish.MainActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * isDemoMode is a static flag, so it is reset after each test to keep demo mode from leaking
     * into the next test.
     */
    @After
    public void noDemo() {
        Constants.isDemoMode = false;
    }

    /**
     * The parent starts with one placeholder child. A count of 0 therefore proves that addBanner
     * removed existing children, and a count of 1 means the placeholder was replaced.
     */
    private static RelativeLayout banner(MainActivity activity, boolean hide, boolean preferAppBrain) {
        RelativeLayout parent = new RelativeLayout(activity);
        parent.addView(new View(activity));
        Common.addBanner(activity, parent, hide, preferAppBrain, new Handler(Looper.getMainLooper()));
        idleMainLooper();
        return parent;
    }

    /**
     * Storing any token under the remove-ads purchase key is enough for ifRemoveAdsPurchased to
     * report a purchase.
     */
    private static void buy(MainActivity activity) {
        Common.saveToPreferences(activity, activity.getString(R.string.in_app_remove_ads_purchased), "remove_ads_token");
    }

    @Test
    public void bannerIsClearedWhenNoAdsAreDue() {
        MainActivity activity = MainActivityTest.start();
        // Three separate reasons each clear the banner: the hide flag, demo mode and a stored
        // purchase.
        assertEquals(0, banner(activity, true, true).getChildCount());
        Constants.isDemoMode = true;
        assertEquals(0, banner(activity, false, true).getChildCount());
        Constants.isDemoMode = false;
        buy(activity);
        assertEquals(0, banner(activity, false, true).getChildCount());
    }

    @Test
    public void bannerEndsOnAppBrainOrStartApp() {
        MainActivity activity = MainActivityTest.start();
        RelativeLayout preferred = banner(activity, false, true);
        assertEquals(1, preferred.getChildCount());
        assertTrue(preferred.getChildAt(0) instanceof AppBrainBanner);

        // Without the AppBrain preference, either network may end up filling the banner.
        String text = ((TextView) banner(activity, false, false).getChildAt(0)).getText().toString();
        assertTrue(text, text.equals("AppBrain banner") || text.equals("StartApp banner"));
    }

    private static String shownAd() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : org.robolectric.Shadows.shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void forcedInterstitialShowsTheFirstReadyNetwork() {
        MainActivity activity = MainActivityTest.start();
        // Clears dialogs left from starting the screen, so shownAd sees only what this test shows.
        ShadowDialog.reset();
        Common.getInstance().setAppBrainInterstitialLoaded(false);
        Common.getInstance().initAds(activity);
        Common.getInstance().showFullScreenAd(activity, true);
        // With the AppBrain interstitial not loaded and posted work not yet run, a forced call
        // shows nothing.
        assertNull(shownAd());

        Common.getInstance().setAppBrainInterstitialLoaded(true);
        Common.getInstance().showFullScreenAd(activity, true);
        assertEquals("AppBrain interstitial", shownAd());

        idleMainLooper();
        // Once the main looper has run, the same forced call shows the StartApp ad rather than
        // AppBrain's.
        Common.getInstance().showFullScreenAd(activity, true);
        assertEquals("StartApp ad", shownAd());
    }

    @Test
    public void missingNativeAdFallsBack() {
        MainActivity activity = MainActivityTest.start();
        final int[] what = {0};
        NativeExpressAdView adView = new NativeExpressAdView(activity);
        // The handler records the message code. A missing native ad sends 1 and also hides the ad
        // view.
        Common.initNativeAd1(activity, adView, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                what[0] = msg.what;
            }
        });
        idleMainLooper();
        assertEquals(1, what[0]);
        assertEquals(View.GONE, adView.getVisibility());

        FrameLayout container = new FrameLayout(activity);
        container.setVisibility(View.GONE);
        // With an empty ad id, getNativeAd still returns a view, shows the hidden container and
        // puts FreeAppsFragment with twenty rows into content_frame.
        assertNotNull(Common.getNativeAd(activity, "", 300, 250, container));
        idleMainLooper();
        assertEquals(View.VISIBLE, container.getVisibility());
        FreeAppsFragment freeApps = (FreeAppsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        ListView list = (ListView) freeApps.getView();
        assertEquals(20, list.getCount());
        assertEquals("Free app 20", list.getItemAtPosition(19));
    }

    @Test
    public void removeAdsIsUnpaidUntilThePurchaseIsStored() {
        MainActivity activity = MainActivityTest.start();
        assertFalse(Common.ifRemoveAdsPurchased(activity));
        buy(activity);
        assertTrue(Common.ifRemoveAdsPurchased(activity));
        // After the purchase, no native ad view is returned at all.
        assertNull(Common.getNativeAd(activity, "", 300, 250, new FrameLayout(activity)));
    }
}
