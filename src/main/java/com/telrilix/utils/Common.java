/*
 * Shared static and singleton helpers for the app's screens. They cover banner, native and
 * full-screen ads that fall back from one network to another, string and boolean preferences in
 * the "customer_pref" file, and asset listing, search and JSON question parsing. They also cover
 * toolbar titles, fonts, animations, mail, link and share intents, and a daily reminder alarm.
 * Static fields hold one toast, the rating and update dialogs and a preferences handle, so
 * showToast can cancel the last toast and shutDown can dismiss both dialogs. The interstitial
 * methods run on the getInstance singleton, and initAds must run before showFullScreenAd or
 * showFSAds2, because those read the objects it creates. Many helpers cast the Context to Activity
 * or AppCompatActivity, so they need an activity context.
 */
package com.telrilix.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.appbrain.AdId;
import com.appbrain.AppBrain;
import com.appbrain.AppBrainBanner;
import com.appbrain.InterstitialBuilder;
import com.appbrain.InterstitialListener;
import com.coderz.catholic_prayers.R;
import com.telrilix.dialogs.RatingDialog;
import com.telrilix.dialogs.Updates;
import com.telrilix.easyenglish.FreeAppsFragment;
import com.telrilix.easyenglish.TestCompleteActivity;
import com.telrilix.easyenglish.UnlockPracticeActivity;
import com.telrilix.objects.HomeObject;
import com.telrilix.objects.Question;
import com.common.inapp_purchase.utils.Logger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.material.snackbar.Snackbar;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class Common {

    /**
     * Created by the first getInstance call and then reused, so every caller shares one set of
     * interstitial objects and the loaded flag.
     */
    private static Common instance = null;

    /**
     * Returns the AppBrain interstitial built by initAppbrainInterstitials, or null if that has
     * not run yet.
     */
    public InterstitialBuilder getAppbrainInterstitial() {
        return appbrainInterstitial;
    }

    public void setAppbrainInterstitial(InterstitialBuilder appbrainInterstitial) {
        this.appbrainInterstitial = appbrainInterstitial;
    }

    /**
     * Built and preloaded in initAppbrainInterstitials; showFSAds and showFSAds2 show it when the
     * loaded flag is set and otherwise ask it to preload again.
     */
    private InterstitialBuilder appbrainInterstitial;


    public Boolean getAppBrainInterstitialLoaded() {
        return appBrainInterstitialLoaded;
    }

    public void setAppBrainInterstitialLoaded(Boolean appBrainInterstitialLoaded) {
        this.appBrainInterstitialLoaded = appBrainInterstitialLoaded;
    }

    /**
     * The interstitial listener sets this to true on load and to false on failure. showFSAds and
     * showFSAds2 unbox it in their if tests to choose between show and preload.
     */
    private Boolean appBrainInterstitialLoaded = false;

    // Singleton constructor
    private Common() {

    }

    /**
     * Lazy creation: the first call builds the instance and every later call returns that same
     * object.
     */
    public static Common getInstance() {
        if(instance == null) {
            instance = new Common();
        }
        return instance;
    }

    /**
     * Asks the input method service to show the soft keyboard for editText; SHOW_IMPLICIT marks
     * the request as one the user did not make directly.
     */
    public static void openKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static Intent newFacebookIntent(PackageManager pm, String url) {
        Uri uri = Uri.parse(url);
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo("com.facebook.katana", 0);
            if (applicationInfo.enabled) {
                uri = Uri.parse("fb://facewebmodal/f?href=" + url);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /**
     * Fills parentView with a single banner from work posted on mHandler. Checks run in order:
     * null view, demo mode, bought remove-ads, then hideBanner; each of the last three empties the
     * view and stops. With preferAppBrain only an AppBrain banner is added. Otherwise an AppBrain
     * banner goes in at once, and an AdMob smart banner replaces it when it loads. If AdMob fails,
     * a StartApp banner replaces it, and if StartApp fails, AppBrain comes back.
     */
    public static void addBanner(final Context context, final RelativeLayout parentView, final boolean hideBanner, final boolean preferAppBrain, Handler mHandler) {

        // Without a handler nothing is posted, so parentView keeps whatever it already shows.
        if (mHandler == null) {
            return;
        }

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (parentView == null) {
                    return;
                }

                if (Constants.isDemoMode) {
                    parentView.removeAllViews();
                    return;
                }

                if (ifRemoveAdsPurchased(context)) {
                    parentView.removeAllViews();
                    return;
                }

                if (hideBanner) {
                    parentView.removeAllViews();
                    return;
                }

                if (preferAppBrain) {
                    addAppBrainBanner(context, parentView);
                } else {
                    // A white background sits behind whichever banner ends up in the slot, since
                    // the banners may be narrower than the full width.
                    parentView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));

                    // The AppBrain banner fills the slot first, so something shows while AdMob
                    // loads, and it stays if no later step replaces it.
                    addAppBrainBanner(context, parentView);
                    final String adUnit = context.getString(R.string.admob_banner_id);
                    // A missing or empty AdMob unit id skips AdMob entirely and goes to the
                    // coin-flip branch below.
                    if (adUnit != null && !TextUtils.isEmpty(adUnit)) {
                        final AdView adView = new AdView(context);
                        adView.setAdSize(AdSize.SMART_BANNER);
                        adView.setAdUnitId(adUnit);
                        adView.loadAd(Common.getAdRequest());
                        adView.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                Logger.logInfo(context.getClass().getSimpleName(), "Admob AdLoaded");
                                // removeAllViews drops the AppBrain placeholder, so the slot holds
                                // only the AdMob view.
                                parentView.removeAllViews();
                                parentView.addView(adView);
                            }

                            @Override
                            public void onAdFailedToLoad(int i) {
                                Logger.logError(context.getClass().getSimpleName(), "Admob onAdFailedToLoad");
                                // On AdMob failure the chain moves on to StartApp, whose own
                                // failure listener falls back again to AppBrain.
                                addStartAppBanner(context, parentView);
                            }
                        });
                    } else
                        // show the StartApp banner half of the time
                        if (new Random().nextBoolean()) {
                            addStartAppBanner(context, parentView);
                        }
                }
            }
        }, 0);
    }

    /**
     * Replaces parentView's contents with a StartApp banner placed by getLayoutParams. The Banner
     * constructor takes an Activity, so context must be one or the cast throws ClassCastException.
     * When StartApp reports no ad, the listener puts an AppBrain banner back, so the fallback
     * chain ends with AppBrain.
     */
    private static void addStartAppBanner(final Context context, final RelativeLayout parentView) {
        Banner startAppBanner = new Banner((Activity) context, new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
                Logger.logInfo(context.getClass().getSimpleName(), "StartApp onReceiveAd");
            }

            @Override
            public void onFailedToReceiveAd(View view) {
                Logger.logInfo(context.getClass().getSimpleName(), "StartApp onFailedToReceiveAd");
                addAppBrainBanner(context, parentView);
            }

            @Override
            public void onClick(View view) {
                Logger.logInfo(context.getClass().getSimpleName(), "StartApp onClick");
            }
        });

        parentView.removeAllViews();
        parentView.addView(startAppBanner, getLayoutParams());
    }

    /**
     * Full parent width and content height, centered and pinned to the top of the RelativeLayout;
     * each banner helper uses these rules.
     */
    private static RelativeLayout.LayoutParams getLayoutParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        return params;
    }

    /**
     * Returns false for every word; the argument is never read.
     */
    public static Boolean canEditLetter(String word) {
        return false;
    }

    /**
     * Replaces parentView's contents with a responsive AppBrain banner using the default ad id.
     */
    private static void addAppBrainBanner(final Context context, final RelativeLayout parentView) {

        // nextInt() spans the whole int range, so values 4 up to Integer.MAX_VALUE pick title
        // index 3 (just under half of all draws) and every other value, negatives included, picks
        // 0.
        int titleIndex = (new Random().nextInt() > 3) ? 3 : 0;

        // On the UnlockPracticeActivity and TestCompleteActivity screens the banner uses fixed
        // design 3 and colors 1. Everywhere else both values come from the appbrain_banner_design
        // and appbrain_banner_color integer resources.
        boolean preferAppbrain = (context instanceof UnlockPracticeActivity) || (context instanceof TestCompleteActivity);
        int design = preferAppbrain ? 3 : context.getResources().getInteger(R.integer.appbrain_banner_design);
        int colors = preferAppbrain ? 1 : context.getResources().getInteger(R.integer.appbrain_banner_color);


        AppBrainBanner mAppBrainBanner = new AppBrainBanner(context);
        mAppBrainBanner.setColors(colors);
        mAppBrainBanner.setDesign(design);
        mAppBrainBanner.setTitleIndex(titleIndex);
        mAppBrainBanner.setAdId(AdId.DEFAULT);
        mAppBrainBanner.setSize(AppBrainBanner.BannerSize.RESPONSIVE);
        parentView.removeAllViews();
        parentView.addView(mAppBrainBanner, getLayoutParams());
    }

    /**
     * Adds a FreeAppsFragment asking for 20 ads into R.id.content_frame; getNativeAd uses it as
     * the fallback when its native ad fails.
     */
    private static void showStartAppNativeAdList(Context context) {
        try {
            FragmentTransaction ft = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
            FreeAppsFragment mFreeAppsFragment = new FreeAppsFragment(false);
            Bundle args = new Bundle();
            args.putInt("NumberOfAds", 20);
            mFreeAppsFragment.setArguments(args);
            ft.add(R.id.content_frame, mFreeAppsFragment, null).commit();
        } catch (Exception e) {
            // Any exception, such as the cast failing for a context that is not an
            // AppCompatActivity, is only logged, and no list is added.
            Logger.logError(TAG, "StartApp Load ad list error " + e);
        }
    }

    /**
     * Show native ads
     */
    public static NativeExpressAdView getNativeAd(final Context context, String adUnitId,
                                                  int width, int height, final ViewGroup parentView) {

        // With remove-ads bought this returns null and nothing is loaded. Otherwise the view is
        // returned at once while it loads, and the listener fills parentView later.
        if (ifRemoveAdsPurchased(context))
            return null;

        // initialize native admob ad
        final NativeExpressAdView mNativeExpressAdView = new NativeExpressAdView(context);
        // AdSize takes width and height in density-independent pixels, so callers pass dp values,
        // not screen pixels.
        AdSize mAdSize = new AdSize(width, height);
        mNativeExpressAdView.setAdSize(mAdSize);
        mNativeExpressAdView.setAdUnitId(adUnitId);
        AdRequest.Builder adRequest = new AdRequest.Builder();
        // This request is built here rather than by getAdRequest, so it registers only this single
        // test device.
        adRequest.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        mNativeExpressAdView.loadAd(adRequest.build());

        mNativeExpressAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // parentView is made visible on both success and failure, because the failure path
                // shows the fallback list in its place.
                parentView.setVisibility(View.VISIBLE);
                parentView.removeAllViews();
                if (mNativeExpressAdView != null)
                    parentView.addView(mNativeExpressAdView);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                parentView.setVisibility(View.VISIBLE);
                parentView.removeAllViews();

                // The fallback adds the free-apps list fragment to the activity's content frame,
                // not to parentView, which stays empty.
                showStartAppNativeAdList(context);
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }
        });
        return mNativeExpressAdView;
    }

    /**
     * Applies padding, scrolling and cache settings to the web view and returns its settings
     * object so the caller can change more. LOAD_CACHE_ELSE_NETWORK serves any cached copy, even a
     * stale one, and goes to the network only on a cache miss.
     */
    public static WebSettings setWebViewSettings(WebView webview) {

        WebSettings webSettings = webview.getSettings();
        webview.setPadding(2, 2, 2, 2);
        webview.setVerticalScrollBarEnabled(false);
        // Render priority is set only on API 16 (Jelly Bean) and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        }
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(false);
        return webSettings;
    }

    /**
     * nextInt(50) yields 0 to 49, and only 46, 47, 48 and 49 pass the > 45 test, so 4 calls in 50
     * (8%) add the rating view to R.id.ratingLayout. The cast requires an Activity, and that
     * layout must exist in it.
     */
    public static void addRatingLayout(Context context) {
        Random random = new Random();
        int randomNumber = random.nextInt(50);
        if (randomNumber > 45) {
            LinearLayout mRatingLayout = ((Activity) context).findViewById(R.id.ratingLayout);
            RatingView mRatingView = new RatingView(context, mRatingLayout);
            mRatingLayout.addView(mRatingView.getView());
        }
    }

    /**
     * primaryColor is a color resource id here, resolved through ContextCompat. SRC_ATOP paints
     * that color over the image's visible pixels and leaves its transparent areas clear.
     */
    public static void setThemeArrowDrawable(Context context, int res, ImageView iv, int primaryColor) {
        Drawable originalDrawable = ContextCompat.getDrawable(context, res);
        iv.setColorFilter(ContextCompat.getColor(context, primaryColor), PorterDuff.Mode.SRC_ATOP);
        iv.setImageDrawable(originalDrawable);

    }

    /**
     * primaryColor is an index here, not a resource: 0 looks up "color1", 4 looks up "color5". If
     * no such resource exists, getIdentifier returns 0 and ContextCompat.getColor throws
     * Resources.NotFoundException.
     */
    public static void setRandomThemeArrowDrawable(Context context, int res, ImageView iv, int primaryColor) {
       /* random colored up arrows on the home screen */
        String colorName = "color" + (primaryColor + 1);
        iv.setColorFilter(ContextCompat.getColor(context, context.getResources().getIdentifier(colorName, "color", context.getPackageName())), PorterDuff.Mode.SRC_ATOP);
        iv.setImageResource(res);
    }

    /**
     * Maps a row position to one of the resources color1 to color15. Position 5 gives "color6" and
     * 14 stays as is, giving "color15". 15 wraps to 1 ("color2"), and 28 wraps to 0 ("color1").
     */
    public static void setLetterViewColor(Context context, ImageView imageView, int position) {
        /*random backgrounds set to the letter view of puzzles row */
        if (position > 14) {
            position = (position % 14);
        }
        String colorName = "color" + (position + 1);
        int resourceId = context.getResources().getIdentifier(colorName, "color", context.getPackageName());
        imageView.setBackgroundColor(ContextCompat.getColor(context, resourceId));
    }


    /**
     * Vibrates only when the enable_vib preference is the string "true" in any case. The
     * getFromPref default "0" parses to false, so vibration stays off until that preference is
     * saved. On API 26 and up it is a 150 ms one-shot at amplitude 10 on the 1 to 255 scale;
     * earlier versions get a plain 150 ms vibration.
     */
    public static void vibrate(Context context) {
        try {

            boolean allowVibration = Boolean.parseBoolean(getFromPref(context, context.getString(R.string.enable_vib)));

            if (allowVibration) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(150, 10));
                } else {
                    ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(150);
                }
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * nextInt(14) gives 0 to 13, and 0 is bumped to 1, so the background is color1 to color13.
     * color1 comes up twice as often as the others (2 chances in 14). The view is looked up as
     * R.id.avatar_li, and nothing happens when the activity lacks it.
     */
    public static void setAvatarBackground(Context context) {
        Random rand = new Random();
        int randomNum = rand.nextInt(14);
        if (randomNum == 0) {
            randomNum = 1;
        }
        String colorName = "color" + (randomNum);
        int resourceId = context.getResources().getIdentifier(colorName, "color", context.getPackageName());
        RelativeLayout relativeLayout = ((Activity) context).findViewById(R.id.avatar_li);
        if (relativeLayout != null)
            relativeLayout.setBackgroundColor(ContextCompat.getColor(context, resourceId));

    }

    /**
     * Plays the tv_scale_anim1 animation resource once on view.
     */
    public static void fadeView(Context context, View view) {
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.tv_scale_anim1);
        view.startAnimation(anim);
    }

    /**
     * Loads the AdMob native ad into adView, which must be non-null once the config check passes.
     * Whenever no ad will show, the view is hidden and adHandler gets a message with what = 1, so
     * its owner can fill the space another way. That happens when the unit id or size string is
     * empty and when loading fails. The size string is only checked for being empty here and is
     * not applied to the view.
     */
    public static void initNativeAd1(final Context context, final NativeExpressAdView adView, final Handler adHandler) {

        if (ifRemoveAdsPurchased(context))
            return;

        String adUnitId = context.getString(R.string.admob_native_ad_id).trim();
        String adSize = context.getString(R.string.admob_native_ad_size).trim();

        if (adUnitId == null || TextUtils.isEmpty(adUnitId) || adSize == null || TextUtils.isEmpty(adSize)) {
            if (adView != null)
                adView.setVisibility(View.GONE);
            Message msg = adHandler.obtainMessage();
            msg.what = 1;
            adHandler.sendMessage(msg);
            return;
        }


        AdRequest request = getAdRequest();

        adView.loadAd(request);

        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // A successful load only makes the view visible; no message goes to adHandler on
                // success.
                if (adView != null)
                    adView.setVisibility(View.VISIBLE);
            }


            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (adView != null)
                    adView.setVisibility(View.GONE);
                Message msg = adHandler.obtainMessage();
                msg.what = 1;
                adHandler.sendMessage(msg);
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {

            }

        });

    }

    /**
     * Shows the rating dialog in 4 calls out of 50 (nextInt(50) above 45) and keeps it in the
     * static field so shutDown can dismiss it. The return value is that field, so it may be a
     * dialog from an earlier call, or null if no call has shown one yet. setRetainInstance keeps
     * the dialog fragment alive across configuration changes. Any exception, such as a context
     * that is not an AppCompatActivity, is swallowed.
     */
    public static RatingDialog showRatingDialog(Context context) {
        Random random = new Random();
        try {
            int randomNumber = random.nextInt(50);
            if (randomNumber > 45) {
                FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                if (fm != null) {
                    ratingDialog = new RatingDialog();
                    ratingDialog.setRetainInstance(true);
                    ratingDialog.show(fm, "rating_dialog");
                }
            }
        } catch (Exception e) {

        }
        return ratingDialog;
    }

    /**
     * Builds the request used by the banners, by initNativeAd1 and by the interstitial. Devices
     * listed with addTestDevice receive test ads instead of live ones.
     */
    private static AdRequest getAdRequest() {
        return new AdRequest
                .Builder()
                .addTestDevice("09EBAB8C9E2B1EAFA777F21530EEB02D")
                .addTestDevice("45342120C01CEB9FCCB98B8B4EB856CF")
                .addTestDevice("D626E94CF10692E9CAA8679F8B82B3E1")
                .addTestDevice("475C69AC6687EDC4C749CB85082D1A57a")
                .build();
    }

    /**
     * Returns true on every call.
     */
    public static Boolean allowContentSharing() {
        return true;
    }

    /**
     * Returns true on every call.
     */
    public static Boolean isNotEducationalApp() {
        return true;
    }

    /**
     * res is a color resource id, resolved with ContextCompat; changeStatusBarColor takes an
     * already resolved color int instead. Below API 21 (Lollipop) neither method does anything.
     */
    public static void changeStatusBarColorForSplash(Context context, int res) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = ((Activity) context).getWindow();
                // setStatusBarColor takes effect only when the window draws its system bar
                // backgrounds and the status bar is not translucent, hence these two flag changes
                // first.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(ContextCompat.getColor(context, res));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * colorDrawable is a packed ARGB color value, not a resource id. A context that is not an
     * Activity fails the cast, and that exception is swallowed.
     */
    public static void changeStatusBarColor(Context context, int colorDrawable) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = ((Activity) context).getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(colorDrawable);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Sets marquee ellipsizing that repeats without end (limit -1). Focus is requested because the
     * marquee runs while the view is focused or selected. Used by setFontForActionBarTitle and
     * setToolbarTitle.
     */
    private static void marqueeActionBarTitle(TextView textview) {
        textview.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textview.setMarqueeRepeatLimit(-1);
        textview.setFocusable(true);
        textview.setSingleLine(true);
        textview.setFocusableInTouchMode(true);
        textview.requestFocus();
    }

    /**
     * Same setup as marqueeActionBarTitle except that the view is left multi-line; a null view
     * returns at once.
     */
    public static void marqueeTv(TextView textview) {
        if (textview == null)
            return;
        textview.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textview.setMarqueeRepeatLimit(-1);
        textview.setFocusable(true);
        textview.setSingleLine(false);
        textview.setFocusableInTouchMode(true);
        textview.requestFocus();
    }

    /**
     * Posted on mHandler, this styles the R.id.toolbar_title view inside R.id.toolbar. It sets
     * white text, applies the user font at the action_bar_title_font_size integer and starts the
     * marquee. Returns quietly when the activity has no toolbar, and swallows any exception,
     * including a missing title view.
     */
    public static void setFontForActionBarTitle(final Context context, boolean setFont, Handler mHandler) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Toolbar toolBar = ((AppCompatActivity) context).findViewById(R.id.toolbar);

                    if (toolBar == null) {
                        return;
                    }
                    TextView toolBarTitle = toolBar.findViewById(R.id.toolbar_title);
                    toolBarTitle.setTextColor(Color.WHITE);
                    Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
                    if (toolBarTitle != null) {
                        setUserFont(context, toolBarTitle, context.getResources().getInteger(R.integer.action_bar_title_font_size));
                    }
                    marqueeActionBarTitle(toolBarTitle);
                } catch (Exception ignored) {

                }
            }
        });
    }

    /**
     * Finds the Toolbar's own title view: a child TextView that has no id (View.NO_ID) and whose
     * text equals the current title. Returns null when there is no title or no such child.
     */
    private static TextView getToolbarTitleView(AppCompatActivity activity, Toolbar toolbar) {
        CharSequence title = null;
        ActionBar ab = activity.getSupportActionBar();
        if (ab != null) {
            title = ab.getTitle();
        }
        // The support action bar's title comes first; the Toolbar's own title is used when there
        // is no action bar or its title is empty.
        if (TextUtils.isEmpty(title)) {
            title = toolbar.getTitle();
        }
        if (TextUtils.isEmpty(title)) {
            return null;
        }
        int childCount = toolbar.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = toolbar.getChildAt(i);
            if (child != null && child instanceof TextView) {
                TextView textView = (TextView) child;
                CharSequence text = textView.getText();
                if (!TextUtils.isEmpty(text)) {
                    // Both the text match and the NO_ID check must pass. A title view from a
                    // layout, such as R.id.toolbar_title, has an id and is skipped even when its
                    // text matches.
                    if (title.equals(text)) {
                        if (textView.getId() == View.NO_ID) {
                            return textView;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * getFromPref returns "0" for a missing key, so a never-saved purchase reads as not bought.
     * Any stored value other than "0" (compared without case), even "false" or "", counts as
     * bought and disables ads.
     */
    public static boolean ifRemoveAdsPurchased(Context context) {
        String adPurchaseKey = Common.getFromPref(context, context.getString(R.string.in_app_remove_ads_purchased));
        return !adPurchaseKey.equalsIgnoreCase("0");
    }

    /**
     * Returns 0 to number - 1 in random order; for example, 4 may give [2, 0, 3, 1]. A number of
     * zero or less gives an empty list.
     */
    public static List<Integer> generateRand(int number) {
        List<Integer> list = new ArrayList<>();
        int i = 0;
        while (i < number) {
            list.add(i);
            i = i + 1;
        }
        Collections.shuffle(list);
        return list;
    }

    /**
     * Builds HTML share text from string resources, in this order: the Android app link, the iOS
     * app link, the Android all-apps link, the iOS all-apps link, then two line breaks. The iOS
     * app link is left out when itunes_url is empty, but the iOS all-apps link is always added.
     * The text is meant to go through getHTMLBody.
     */
    public static String getAppShareString(Context context) {
        String app_name = context.getString(R.string.app_name);
        String itunes_url = context.getString(R.string.itunes_url) ;
        String playStoreLink = context.getString(R.string.share_app_path) + context.getPackageName();
        String itunes_all_apps_url = context.getString(R.string.itunes_all_apps_url);
        String google_all_apps_url = context.getString(R.string.our_apps_url) + context.getString(R.string.company_name);

        String iosUrl = TextUtils.isEmpty(itunes_url) ? "" : "<br /><br />Get the " + app_name + " Free App from the <b>AppStore</b> - <br /><a href='" + itunes_url + "'>" + itunes_url + "</a>";
        String iosAllApps = "<br /><br />Get our Free apps from <b>AppStore</b> - <br /><a href='" + itunes_all_apps_url + "'>" + itunes_all_apps_url + "</a>";
        String androidUrl = "<br />Get the " + app_name + " Free App from the <b>Play Store</b> - <br /><a href='" + playStoreLink + "'>" + playStoreLink + "</a>";
        String androidAllApps = "<br /><br />Get our Free apps from <b>Play Store</b> - <br /><a href='" + google_all_apps_url + "'>" + google_all_apps_url + "</a>";

        String shareText = androidUrl + iosUrl + androidAllApps + iosAllApps;
        shareText += "<br /><br />";
        return shareText;
    }

    /**
     * Plays the push_up_in animation resource once on view; splashAnimation2 plays the same one.
     */
    public static void animateView(Context context, View view) {
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.push_up_in);
        view.startAnimation(anim);
    }

    /**
     * Uses the abc_slide_in_top animation from the AppBrain SDK's R class, the same resource
     * splashAnimation plays.
     */
    public static void animateView2(Context context, View view) {
        Animation anim = AnimationUtils.loadAnimation(context, com.appbrain.sdk.R.anim.abc_slide_in_top);
        view.startAnimation(anim);
    }

    /**
     * Uses the "myPref" file, not "customer_pref". The key is "update_read" plus the versionName,
     * which becomes "update_readnull" when the lookup fails. The dialog shows unless a non-null
     * string is stored under that key. The key is written once the dialog shows, so it shows once
     * per version. The dialog object is returned either way.
     */
    public static Updates showUpdates(Context context) {

        // Stored in the static field, which no other method reads.
        customSharedPreference = context.getSharedPreferences("myPref",
                Context.MODE_PRIVATE);
        String version = null;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Updates updates = new Updates(context);

        if (customSharedPreference.contains("update_read" + version)) {
            String shownValue = customSharedPreference.getString("update_read" + version, null);
            if (shownValue == null) {
                updates.show();
            }
        } else {
            updates.show();
        }
        // isShowing is checked after show(), so the key is written only when the dialog actually
        // appeared.
        if (updates.isShowing()) {
            customSharedPreference.edit().putString("update_read" + version, version).apply();
        }
        return updates;
    }

    /**
     * Handle to the "myPref" file, replaced on each showUpdates call.
     */
    private static SharedPreferences customSharedPreference;
    /**
     * Last dialog created by showRatingDialog; shutDown dismisses it while it is added and then
     * clears the field.
     */
    private static RatingDialog ratingDialog;
    /**
     * Created by showUpdateMessage and shown from its snackbar action; shutDown dismisses it while
     * it is showing.
     */
    private static Updates updateDialog;

    /**
     * The single toast showToast tracks, so a new message cancels the one on screen instead of
     * waiting behind it.
     */
    private static Toast mToast;

    /**
     * Log tag shared by the static and instance methods.
     */
    private static final String TAG = Common.class.getSimpleName();

    /**
     * duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG. The earlier toast is cancelled first,
     * so only the newest one shows.
     */
    public static void showToast(Context context, String msg, int duration) {
        Common.hideToast(context);
        mToast = Toast.makeText(context, msg, duration);
        mToast.show();
    }

    public static void hideToast(Context context) {
        if (mToast != null)
            mToast.cancel();
    }

    /**
     * Shows message as a long toast. It is not stored in mToast, so showToast and hideToast cannot
     * cancel it, and errors are swallowed.
     */
    public static void showSnackBarMessage(Context context, String message) {
        try {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns false on every call.
     */
    public static Boolean canShowShareOnHomeScreen() {
        return false;
    }

    /**
     * All four preference helpers use the "customer_pref" file. apply() updates the in-memory
     * values at once and writes to disk in the background, so an immediate getFromPref already
     * sees the new value.
     */
    public static void saveToPreferences(Context context, String key, String value) {
        SharedPreferences customSharedPrefference = context.getSharedPreferences(
                "customer_pref", Activity.MODE_PRIVATE);
        Editor editor = customSharedPrefference.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * "0" is the unset marker that ifRemoveAdsPurchased, vibrate, setUserFont and setFont test
     * for. A key saved with saveBoolean must be read with getBoolean, because getString on a
     * boolean value throws ClassCastException.
     */
    public static String getFromPref(Context context, String key) {
        SharedPreferences customSharedPreference = context.getSharedPreferences(
                "customer_pref", Activity.MODE_PRIVATE);
        return customSharedPreference.getString(key, "0");
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        SharedPreferences customSharedPrefference = context.getSharedPreferences(
                "customer_pref", Activity.MODE_PRIVATE);
        Editor editor = customSharedPrefference.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Returns false for a key that was never saved.
     */
    public static boolean getBoolean(Context context, String key) {
        SharedPreferences customSharedPrefference = context.getSharedPreferences(
                "customer_pref", Activity.MODE_PRIVATE);
        return customSharedPrefference.getBoolean(key, false);
    }

    /**
     * For a title like "folder/sub/Name" followed by file_extension1, the result is "Name": the
     * last path part with the extension removed and trimmed. A title that ends in neither
     * extension comes back unchanged, path included.
     */
    public static String getTitleForList(Context context, String title) {

        String[] folderName = title.split("/");
        if (title != null && folderName != null && folderName.length > 0) {
            if (title.endsWith(context.getString(R.string.file_extension1))) {
                title = folderName[folderName.length - 1].replace(context.getString(R.string.file_extension1), "").trim();
            }
            if (title.endsWith(context.getString(R.string.file_extension2))) {
                title = folderName[folderName.length - 1].replace(context.getString(R.string.file_extension2), "").trim();
            }
        }
        return title;

    }

    /**
     * replace removes every occurrence of the extension, not only one at the end. When
     * file_extension1 is present, file_extension2 is not touched.
     */
    public static String removeExtension(Context context, String title) {
        if (title.contains(context.getString(R.string.file_extension1))) {
            title = title.replace(context.getString(R.string.file_extension1), "").trim();
        } else {
            title = title.replace(context.getString(R.string.file_extension2), "").trim();
        }
        title.replaceAll("\\.", "");
        title.replaceAll(" ", "");
        return title;
    }

    /**
     * Reads a whole asset into one string, sizing the buffer from available() and reading once.
     * The bytes are decoded with the platform default charset, which is UTF-8 on Android. Any
     * failure, such as a missing asset, returns the empty string.
     */
    public static String readFile(Context context, String file) {
        String json = "";
        try {
            InputStream is = context.getAssets().open(file);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            json = new String(buffer);
            is.close();
        } catch (Exception ignored) {

        }
        return json;
    }

    /**
     * Sets a TextView's size in sp and its typeface from the asset font named in the fontname
     * preference, using Andalus when unset ("0"). If that font asset is missing, createFromAsset
     * throws and Andalus is tried, then Andika. Only the Andika attempt is uncaught, so if all
     * three fail, or view is not a TextView, its exception reaches the caller.
     */
    public static void setUserFont(Context context, View view, int size) {

        String fontFamilyName = getFromPref(context, context.getString(R.string.fontname));

        fontFamilyName = fontFamilyName.equalsIgnoreCase("0") ? "Andalus" : fontFamilyName;

        try {
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontFamilyName + ".ttf");
            ((TextView) view).setTextSize(size);
            ((TextView) view).setTypeface(tf);
        } catch (Exception e) {

            try {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Andalus.ttf");
                ((TextView) view).setTextSize(size);
                ((TextView) view).setTypeface(tf);
            } catch (Exception e2) {

                Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Andika.ttf");
                ((TextView) view).setTextSize(size);
                ((TextView) view).setTypeface(tf);
            }
        }
    }

    /**
     * which picks the mode: 0 shares the text, 1 is feedback, 2 has no chooser title and 3 is a
     * suggestion. Every other value goes to the to_email address like 1 and 2. The body is passed
     * as a Spanned from getHTMLBody. When no app can handle the intent, nothing happens and no
     * error is raised.
     */
    public static void sendMail(Context context, int which, String subject, String body) {

        String mailId = context.getString(R.string.to_email);
        String title = "";

        if (which == 0) {// share the application
            title = "Share App...";
            mailId = "";// no recipient when sharing
        } else if (which == 1) {
            // send a feedback
            title = "My Feedback...";
        } else if (which == 2) {
        } else if (which == 3) {
            title = "My Suggestion";
        }

        Intent mailIntent = new Intent(Intent.ACTION_SENDTO);// Only mail apps should handle this
        // Sharing replaces the mailto intent with ACTION_SEND so any share target, not only mail
        // apps, can take the text; mailId is cleared above and not attached.
        if (which == 0) {
            mailIntent = new Intent(Intent.ACTION_SEND);
            mailIntent.setType("text/plain");
            mailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        } else {
            mailIntent.setType("text/html");
            mailIntent.setData(Uri.parse("mailto:"));
            mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailId});
            mailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        mailIntent.putExtra(Intent.EXTRA_TEXT, getHTMLBody(body));
        if (mailIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(mailIntent, title));
        }
    }

    /**
     * From API 24 (N) on, FROM_HTML_MODE_COMPACT separates block elements with single line breaks;
     * older versions use the legacy single-argument fromHtml.
     */
    public static Spanned getHTMLBody(String body) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(body, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(body);
    }

    /**
     * Unlike sendMail there is no resolve check, so a URL no installed app can open makes
     * startActivity throw ActivityNotFoundException.
     */
    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }


    /**
     * Fully opaque color with each of red, green and blue drawn independently from 0 to 255.
     */
    public static int getRandomColor() {
        Random rnd = new Random();
        return Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
    }

    /**
     * AppCompat's standard back-arrow drawable.
     */
    public static int getBackDrawable() {
        return R.drawable.abc_ic_ab_back_material;
    }


    /**
     * Returns a new empty list on every call.
     */
    public static ArrayList<HomeObject> getPracticeFolders() {
        ArrayList<HomeObject> homeObjects;
        homeObjects = new ArrayList<>();
        return homeObjects;
    }

    /**
     * Returns 0 for every argument.
     */
    public static int getIndexForPractice(String t) {
        int index = 0;
        return index;
    }

    /**
     * A name counts as a folder when it ends in neither file extension; "Prayers" gives true, and
     * a name ending in file_extension1 gives false.
     */
    public static boolean isDir(Context context, String folderName) {
        return !folderName.endsWith(context.getString(R.string.file_extension1)) && !folderName.endsWith(context.getString(R.string.file_extension2));
    }

    /**
     * Root asset folders that startSearch walks.
     */
    public static String[] getToSearchFolders() {
        return new String[]{"data/Prayers"};
    }

    /**
     * Lists the entries of an asset folder as HomeObjects with type 3 and the folder as their
     * path. Several folder names, matched without case on the last path part, get fixed lists
     * instead of a real listing. "Practice Tenses" and "Rewarded Practice" get generated names,
     * one per asset present. All other folders use AssetManager.list. A listing error leaves files
     * null, which yields an empty list.
     */
    public static ArrayList<HomeObject> getFiles(Context context, String folder) {

        ArrayList<HomeObject> homeObjects = new ArrayList<>();
        String[] folderName = folder.split(File.separator);
        String lastFolderInPath = folderName[folderName.length - 1];
        Logger.logInfo("getFiles", lastFolderInPath + ", Folder = " + folder);
        boolean addParent = lastFolderInPath
                .equalsIgnoreCase("Quotes") ||
                lastFolderInPath.equalsIgnoreCase("Tenses Practice") ||
                lastFolderInPath.equalsIgnoreCase("Practice 3") ||
                lastFolderInPath.equalsIgnoreCase("Practice") ||
                lastFolderInPath.equalsIgnoreCase("Practice Fill Up") ||
                lastFolderInPath.equalsIgnoreCase("Tenses");

        String[] files = null;
        if (lastFolderInPath.equalsIgnoreCase("Tenses in Tables")) {
            files = new String[]{
                    "Present Simple.html",
                    "Present Continuous.html",
                    "Present Perfect Tense.html",
                    "Present Perfect Continuous Tense.html",
                    "Simple Past 2.html",
                    "Past Continuous.html",
                    "Past Perfect Tense.html",
                    "Past perfect Continuous Tense.html",
                    "Simple Future 2.html",
                    "Future Simple Continuous Tense.html",
                    "Future Perfect Simple Tense.html",
                    "Future Perfect Continuous Tense.html"
            };
        } else if (lastFolderInPath.equalsIgnoreCase("Practice Tenses")) {
            try {
                files = context.getAssets().list(folder);
                // Only the count of the listing is kept. If "Rewarded Practice" holds 3 assets,
                // the names become "Practice 1", "Practice 2" and "Practice 3", each followed by
                // file_extension1, whatever the real files are called.
                files = new String[files.length];
                int i = 0;
                for (String f : files) {
                    files[i] = "Tenses Practice " + (i + 1) + context.getString(R.string.file_extension1);
                    i++;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (lastFolderInPath.equalsIgnoreCase("Fill Up Practice")) {
            files = new String[]{
                    "Simple Tenses 1.html",
                    "Simple Tenses 2.html",
                    "Present Continuous.html",
                    "Past Tenses.html",
                    "Future Tenses.html",
                    "Future Perfect Tenses.html",
                    "Future Perfect Continuous 1.html",
                    "Future Perfect Continuous 2.html"
            };

        } else if (lastFolderInPath.equalsIgnoreCase("Rewarded Practice")) {
            try {
                files = context.getAssets().list(folder);
                files = new String[files.length];
                int i = 0;
                for (String f : files) {
                    files[i] = "Practice " + (i + 1) + context.getString(R.string.file_extension1);
                    i++;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (lastFolderInPath.equalsIgnoreCase("Active Passive Tense Chart")) {
            files = new String[]{
                    "Simple Present and Simple Past.html",
                    "Present and Past Continuous.html",
                    "Present Perfect, Past Perfect and Future Perfect.html",
                    "Present and Future Modals.html",
                    "Past Modals.html",
                    "Future Tenses.html"
            };
        } else if (lastFolderInPath.equalsIgnoreCase("Parts Of Speech")) {
            files = new String[]{
                    "Introduction.html",
                    "Noun.html",
                    "Adjective.html",
                    "Pronoun.html",
                    "Adverb.html",
                    "Preposition.html",
                    "Conjunction.html",
                    "Interjection.html",
                    "Verb.html",
            };
        } else {
            try {
                files = context.getAssets().list(folder);
            } catch (IOException e) {
                Logger.logError(TAG, "Exception : " + e.getMessage());
                e.printStackTrace();
            }
        }

        // A null or empty array adds nothing, so the caller always gets a list, possibly empty.
        if (files != null && files.length > 0) {
            for (String file : files) {
                homeObjects.add(new HomeObject(null, file, folder, 3));
            }
        }
        return homeObjects;
    }

    /**
     * Formats the current moment as year-month-day and 24-hour time with seconds, in the device's
     * time zone. Returns null only if formatting throws.
     */
    public static String getCurrentTimeStamp() {
        try {

            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            return dateFormat.format(new Date()); // Find todays date

        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }
    }

    /**
     * Depth-first walk over the assets under path, appending matches to homeObjects in listing
     * order. Entries ending in either extension are files, and everything else is recursed into as
     * a folder. A path that lists nothing, or whose listing throws, ends that branch, so a plain
     * file without an extension stops the recursion. Matching is a substring test on the full file
     * name, extension included.
     */
    static void recursiveFolderSearch(Context context, String path, String searchKey, ArrayList<HomeObject> homeObjects) {
        String[] folderList;
        Logger.logInfo(TAG, "recursiveFolderSearch ]] Searching >> " + path);

        try {
            folderList = context.getAssets().list(path);
            Logger.logInfo(TAG, "Number of Files : " + folderList.length);
            if (folderList.length <= 0)
                return;
        } catch (Exception ignored) {
            return;
        }

        for (int k = 0; k < folderList.length; k++) {
            if (folderList[k].endsWith(context.getString(R.string.file_extension1)) || folderList[k].endsWith(context.getString(R.string.file_extension2)))   // if it is a file
            {
                String text = folderList[k];
                // Both sides are lowercased, so the key matches whatever its case.
                if (text.toLowerCase().contains(searchKey.trim().toLowerCase())) {
                    String filePathWithExtention = path + File.separator + folderList[k];
                    // The last part of the joined path is folderList[k] itself, so the shown name
                    // is that file name with its extension removed.
                    String[] fileNameData = filePathWithExtention.split(File.separator);
                    String finalFileName = fileNameData[fileNameData.length - 1];
                    homeObjects.add(new HomeObject(null, removeExtension(context, finalFileName), filePathWithExtention, 3));
                }

            } else // it is a folder search inside this folder
            {
                recursiveFolderSearch(context, path + File.separator + folderList[k], searchKey, homeObjects);
            }
        }
    }

    /**
     * Returns an empty list for a null or empty key. A key of only spaces passes this check but
     * trims to an empty string, which every file name contains, so every file under the roots is
     * returned.
     */
    public static ArrayList<HomeObject> startSearch(Context context, String searchKey) {
        ArrayList<HomeObject> homeObjects = new ArrayList<>();
        if (searchKey == null || TextUtils.isEmpty(searchKey))
            return homeObjects;

        String[] searchPaths = getToSearchFolders();
        if (searchPaths == null) {
            return homeObjects;
        }
        for (String asset : searchPaths) {
            recursiveFolderSearch(context, asset, searchKey, homeObjects);
        }
        return homeObjects;
    }


    /**
     * Posted on mHandler, this animates the bar from its current progress to progressTo over 300
     * ms, slowing toward the end. Any exception is swallowed.
     */
    public static void setProgressAnimate(final ProgressBar progressBar, final int progressTo, Handler mHandler) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {

                    ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), progressTo);
                    animation.setDuration(300);
                    animation.setInterpolator(new DecelerateInterpolator());
                    animation.start();
                } catch (Exception ignored) {

                }
            }
        });
    }

    /**
     * Runs only while PreferenceManager.isLoadedFirstTime() is false, and sets it to true after
     * showing, so later calls return at once. It shows a long snackbar whose VIEW action dismisses
     * it and opens the updates dialog. The dialog is kept in updateDialog so shutDown can close
     * it.
     */
    public static void showUpdateMessage(final Context context, final String message) {
        if (PreferenceManager.isLoadedFirstTime()) {
            return;
        }
        updateDialog = new Updates(context);
        final Snackbar snackbar = Snackbar.make(((Activity) context).findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.getView().setPadding(20, 10, 20, 10);
        snackbar.setAction("VIEW", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
                updateDialog.show();
            }
        });
        snackbar.show();
        PreferenceManager.setLoadedFirstTime(true);
    }

    /**
     * Each dialog is dismissed and its field cleared only when it is showing (update) or added
     * (rating). Otherwise the field keeps its reference.
     */
    public static void shutDown() {
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
            updateDialog = null;
        }

        if (ratingDialog != null && ratingDialog.isAdded()) {
            ratingDialog.dismiss();
            ratingDialog = null;
        }
    }


    /**
     * Posted on mHandler, this applies the preferred font (Andalus when unset) and text size to
     * every non-null TextView in views. Button and EditText both extend TextView, so the later
     * checks repeat the same two calls on those views. Null or empty views, or a null handler,
     * return without posting.
     */
    public static void setFont(final Context context, final View[] views, Handler mHandler, final int size) {

        if (views == null)
            return;

        if (views.length == 0)
            return;

        if (mHandler == null)
            return;

        try {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    String fontFamilyName = getFromPref(context, context.getString(R.string.fontname));
                    fontFamilyName = fontFamilyName.equalsIgnoreCase("0") ? "Andalus" : fontFamilyName;
                    Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontFamilyName + ".ttf");
                    if (tf == null)
                        return;
                    for (View view : views) {
                        if (view == null)
                            continue;
                        if (view instanceof TextView) {
                            ((TextView) view).setTypeface(tf);
                            ((TextView) view).setTextSize(size);
                        }
                        if (view instanceof Button) {
                            ((Button) view).setTypeface(tf);
                            ((Button) view).setTextSize(size);
                        }
                        if (view instanceof EditText) {
                            ((EditText) view).setTypeface(tf);
                            ((EditText) view).setTextSize(size);
                        }
                    }
                }
            });
        } catch (Exception ignored) {

        }

    }

    /**
     * Created and loaded by initStartApp; the full-screen methods check isReady() and then call
     * the static StartAppAd.showAd.
     */
    private StartAppAd startAppAd;

    /**
     * Created by initAdmobInterstitials, which also reloads it after each close; showFSAds shows
     * it first when loaded.
     */
    private InterstitialAd mAdmobInterstitial;

    /**
     * Sets up all three networks for the full-screen methods; initStartApp casts context to
     * Activity, so this needs an activity.
     */
    public void initAds(Context context) {
        initAppBrain(context);
        initAdmobInterstitials(context);
        initAppbrainInterstitials(context);
        initStartApp(context);
    }

    /**
     * Builds the AppBrain interstitial for the LEVEL_COMPLETE placement and preloads it. The
     * listener keeps appBrainInterstitialLoaded in step with the load result, and each failure
     * starts another preload straight away.
     */
    void initAppbrainInterstitials(final Context context) {
        appbrainInterstitial = InterstitialBuilder.create();
        appbrainInterstitial.setAdId(AdId.LEVEL_COMPLETE);
        appbrainInterstitial.preload(context);
        appbrainInterstitial.setListener(new InterstitialListener() {
            @Override
            public void onAdLoaded() {
                // The interstitial is ready.
                appBrainInterstitialLoaded = true;
            }

            @Override
            public void onAdFailedToLoad(InterstitialError interstitialError) {
                appBrainInterstitialLoaded = false;
                appbrainInterstitial.preload(context);
            }

            @Override
            public void onPresented() {
            }

            @Override
            public void onDismissed(boolean b) {
            }

            @Override
            public void onClick() {
            }
        });
    }

    /**
     * forceShow skips both the remove-ads check and the chance roll. Otherwise only nextInt(50) ==
     * 49 shows an ad, which is 1 call in 50 (2%).
     */
    public void showFullScreenAd(Context context, Boolean forceShow) {
        if (forceShow) {
            showFSAds(context);
        } else {
            if (!ifRemoveAdsPurchased(context)) {
                if (new Random().nextInt(50) > 48)
                    showFSAds(context);
            }
        }
    }

    /**
     * Same 2% chance and remove-ads check as showFullScreenAd, but AdMob is skipped: StartApp
     * comes first, then AppBrain, and without a loaded AppBrain ad it only preloads.
     */
    public void showFSAds2(Context context) {
        if (!ifRemoveAdsPurchased(context)) {
            if (new Random().nextInt(50) > 48) {
                if (startAppAd != null && startAppAd.isReady()) {
                    StartAppAd.showAd(context);
                } else {
                    if (appBrainInterstitialLoaded) {
                        appbrainInterstitial.show(context);
                    } else {
                        appbrainInterstitial.preload(context);

                    }
                }
            }
        }
    }

    /**
     * Shows the first ready ad in the order AdMob, StartApp, AppBrain. When none is ready, nothing
     * shows this time, and AppBrain is asked to preload so a later call can show it.
     */
    private void showFSAds(Context context) {
        if (mAdmobInterstitial != null && mAdmobInterstitial.isLoaded()) {
            mAdmobInterstitial.show();
        } else {
            if (startAppAd != null && startAppAd.isReady()) {
                StartAppAd.showAd(context);
            } else {
                if (appBrainInterstitialLoaded) {
                    appbrainInterstitial.show(context);
                } else {
                    appbrainInterstitial.preload(context);
                }
            }
        }
    }

    /**
     * Starts the StartApp SDK with the startapp_app_id resource and turns off its splash and
     * automatic interstitials, so its ads appear only through these methods. Then an ad is loaded
     * into startAppAd for the full-screen methods.
     */
    public void initStartApp(Context context) {
        StartAppSDK.init((Activity) context, context.getString(R.string.startapp_app_id), false);

        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        startAppAd = new StartAppAd(context);
        startAppAd.loadAd();
    }

    /**
     * Registers the listed test devices with AppBrain and then initializes the SDK.
     */
    public void initAppBrain(Context context) {
        AppBrain.addTestDevice("a9723260f3761cd6");
        AppBrain.addTestDevice("feefac27f6b97409");
        AppBrain.init(context);
    }

    /**
     * Sets a repeating broadcast to AppOpenReminder every 24 h, the first one 24 h from now.
     */
    public void startService(Context context) {
        Intent alarmIntent = new Intent(context, AppOpenReminder.class);

        // Used to display the notification
        alarmIntent.putExtra("NotificationTitle", context.getString(R.string.app_name));
        alarmIntent.putExtra("NotificationIcon", R.drawable.icon);
        alarmIntent.putExtra("NotificationText", context.getString(R.string.not_text));
        // The screen that scheduled the reminder, which its notification opens.
        alarmIntent.putExtra("Class", context.getClass().getName());

        // With request code 0 and no flags, repeated calls with the same target class match the
        // same PendingIntent, and setRepeating then replaces the earlier alarm rather than adding
        // a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, 0);

        // First run one day from now
        long roughlyADay = SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_DAY;

        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // 1st Parameter chooses the kind of time you want to use
        // 2nd Parameter chooses the time when it should start running this code
        // 3rd Parameter chooses how often it runs once it starts
        manager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, roughlyADay, AlarmManager.INTERVAL_DAY, pendingIntent);

        Logger.logInfo(TAG, "Checking App used time...");

    }

    /**
     * Loads a fresh request, built by getAdRequest with its test devices, into the given
     * interstitial.
     */
    private void requestNewInterstitial(InterstitialAd mAdmobInterstitial) {

        AdRequest adRequest = getAdRequest();

        mAdmobInterstitial.loadAd(adRequest);
    }

    /**
     * Creates the AdMob interstitial, stores it in the field and starts its first load. An
     * interstitial shows once per load, so the close listener loads the next one. The same object
     * is returned to the caller.
     */
    public InterstitialAd initAdmobInterstitials(Context context) {
        mAdmobInterstitial = new InterstitialAd(context);
        mAdmobInterstitial.setAdUnitId(context.getString(R.string.admob_interstitial_id));

        mAdmobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial(mAdmobInterstitial);
            }
        });

        // Load the mAdmobInterstitial ad.
        requestNewInterstitial(mAdmobInterstitial);

        return mAdmobInterstitial;
    }

    /**
     * Puts title into the toolbar's own title view and starts its marquee. Callers pass a
     * non-empty title, since the finder matches a child view by that text.
     */
    public void setToolbarTitle(Toolbar toolbar, AppCompatActivity activity, String title) {
        TextView titleView = getToolbarTitleView(activity, toolbar);
        if (titleView == null) {
            // A toolbar with no title yet has no title view; setting the title makes one.
            toolbar.setTitle(title);
            titleView = getToolbarTitleView(activity, toolbar);
        }

        titleView.setText(title);
        marqueeActionBarTitle(titleView);
    }


    /**
     * parm is copied into the intent's extras. From API 21 (Lollipop) on, the new activity scales
     * up from view's bounds (offset 0,0, full width and height), so view must be non-null there.
     */
    public void goToNextPage(Context context, Bundle parm, Class<?> NEW_CLASS, View view) {
        Intent intent = new Intent(context, NEW_CLASS);
        intent.putExtras(parm);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions options = ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight());
            context.startActivity(intent, options.toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Expects a JSON array of sections, each with a "Mainhd" heading and a "Sub" array that may
     * also arrive as a string. Each entry has "quetn", a numeric "Answr", an optional
     * "explanation" and "optns". "optns" is a comma list of keys whose values are the option
     * texts; "a,b,c" reads innerobj "a", "b" and "c" in that order. An error stops parsing and
     * returns the questions collected so far.
     */
    public ArrayList<Question> getQuestions(String json) {
        ArrayList<Question> originalQuestions = new ArrayList<>();
        try {

            JSONArray jsonArray = new JSONArray(json);
            if (jsonArray.length() == 0)
                return originalQuestions;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject subobj = jsonArray.getJSONObject(i);
                String mainheading = subobj.getString("Mainhd");
                JSONArray subQuestions = new JSONArray(subobj.get("Sub").toString().trim());
                for (int k = 0; k < subQuestions.length(); k++) {
                    JSONObject innerobj = subQuestions.getJSONObject(k);
                    String explanation = innerobj.has("explanation") ? innerobj.getString("explanation") : "";
                    String[] options = innerobj.getString("optns").trim().split(",");
                    ArrayList<String> originalOptions = new ArrayList<>();
                    for (String option : options) {
                        originalOptions.add(innerobj.getString(option));
                    }
                    originalQuestions.add(new Question(innerobj.getString("quetn"), Integer.parseInt(innerobj.getString("Answr")),
                            options, originalOptions, mainheading, false, false, -1, "", "", explanation));
                }
            }
        } catch (Exception e) {
            Logger.logError("Error", e.getMessage() + "practice questions parse error >> " + e.getCause());
        }
        return originalQuestions;
    }

    /**
     * Same layout as getQuestions without "optns", so both option arguments are null. An error
     * likewise returns the questions parsed before it.
     */
    public ArrayList<Question> getFillUpQuestions(String json) {
        ArrayList<Question> originalQuestions = new ArrayList<>();
        try {

            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject subobj = jsonArray.getJSONObject(i);
                String mainheading = subobj.getString("Mainhd");
                JSONArray subQuestions = new JSONArray(subobj.get("Sub").toString().trim());
                for (int k = 0; k < subQuestions.length(); k++) {
                    JSONObject innerobj = subQuestions.getJSONObject(k);
                    String explanation = innerobj.has("explanation") ? innerobj.getString("explanation") : "";
                    originalQuestions.add(new Question(innerobj.getString("quetn"), Integer.parseInt(innerobj.getString("Answr")),
                            null, null, mainheading, false, false, -1, "", "", explanation));
                }
            }
        } catch (Exception e) {
            Logger.logError("Error", e.getMessage() + "practice fill up questions parse error >> " + e.getCause());
        }
        return originalQuestions;
    }

    /**
     * Plays the push_left_in animation resource once on view.
     */
    public void animateView3(Context context, View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.push_left_in);
        view.startAnimation(animation);
    }

    /**
     * Same animation resource as animateView2, from the AppBrain SDK's R class.
     */
    public void splashAnimation(Context context, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, com.appbrain.sdk.R.anim.abc_slide_in_top));
    }

    /**
     * Same push_up_in animation resource as animateView.
     */
    public void splashAnimation2(Context context, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
    }

    /**
     * Plays the shake animation resource once on view.
     */
    public void shakeView(Context context, View view) {
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.shake);
        view.startAnimation(anim);
    }


    /**
     * Without R.id.toolbar, title is returned unchanged and nothing is set. With a toolbar, an
     * empty title returns "Practice". Otherwise the last path part, with its extension removed, is
     * shown upper-cased in the English locale and returned in its original case. For example,
     * "a/Name" followed by file_extension1 shows "NAME" and returns "Name".
     */
    public String setPageTitle(Context context, String title) {

        Toolbar toolBar = ((AppCompatActivity) context).findViewById(R.id.toolbar);
        String val = title;

        if (toolBar != null) {
            TextView toolBarTitle = toolBar.findViewById(R.id.toolbar_title);
            if (title.length() <= 0 && title != null) {
                return "Practice";
            }
            String[] pathParts = title.split("/");
            if (pathParts != null && pathParts.length > 0) {
                val = pathParts[pathParts.length - 1];
                if (val != null) {
                    if (val.contains(context.getString(R.string.file_extension1)))
                        val = val.replace(context.getString(R.string.file_extension1), "").trim();
                    else
                        val = val.replace(context.getString(R.string.file_extension2), "").trim();
                }
            }
            val.replaceAll("\\.", "");
            toolBarTitle.setText(val.toUpperCase(Locale.ENGLISH));
        }
        return val;
    }

    /**
     * Takes the text after the last separator, or the whole path when there is none (lastIndexOf
     * gives -1, plus 1 is 0), then removes the extension. A null path returns null.
     */
    public String removeSlashes(Context context, String path) {
        String val = path;
        if (path != null) {
            String fileName = path.substring(path.lastIndexOf(File.separator) + 1, path.length());
            if (fileName != null) {
                if (fileName.contains(context.getString(R.string.file_extension1)))
                    val = fileName.replace(context.getString(R.string.file_extension1), "").trim();
                else
                    val = fileName.replace(context.getString(R.string.file_extension2), "").trim();
            }
        }
        return val;
    }

    /**
     * Builds the fixed home list: two asset folders with type 1, and two type-3 entries whose path
     * is their own label.
     */
    public ArrayList<HomeObject> parentContentsList(Context context) {
        ArrayList<HomeObject> homeObjects = new ArrayList<>();

        try {

            homeObjects.add(new HomeObject(null, "PRAYERS", "data" + File.separator + "Prayers", 1));
            homeObjects.add(new HomeObject(null, "FAVORITES", "data" + File.separator + "Favorites", 1));

            homeObjects.add(new HomeObject(null, "Our Apps", "Our Apps", 3));
            homeObjects.add(new HomeObject(null, "Free Apps", "Free Apps", 3));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return homeObjects;
    }

    /**
     * Screen width in pixels of the activity's default display; any exception returns 0.
     */
    public int getDeviceWidth(Activity c) {
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            c.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            return metrics.widthPixels;

        } catch (Exception e) {
            return 0;
        }
    }
}
