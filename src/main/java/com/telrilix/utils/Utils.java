/*
 * Static UI and data helpers: tinting an ImageView, success or error snackbars, a first-load
 * welcome message, hiding the splash icon, and loading the "our apps" list. The list comes either
 * from a Volley network request or from a copy kept in shared preferences. Both paths parse with
 * parseApps on a background thread and hand an ArrayList of App to the caller's Handler as
 * Message.obj. saveOurApps writes the raw JSON that getSavedOurApps later reads; getOurApps does
 * not save it itself.
 */
package com.telrilix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.coderz.catholic_prayers.R;
import com.telrilix.objects.App;
import com.google.android.material.snackbar.Snackbar;

import de.mateware.snacky.Snacky;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    /**
     * SRC_ATOP draws the colour over the drawable's opaque pixels only, so the icon keeps its
     * shape but takes the given colour. The color argument is a colour resource id, not a colour
     * value.
     */
    public static void setThemeArrowDrawable(Context context, int resId, ImageView imageView,
                                             int color) {
        Drawable backArrow = ContextCompat.getDrawable(context, resId);
        imageView.setColorFilter(ContextCompat.getColor(context, color),
                PorterDuff.Mode.SRC_ATOP);
        imageView.setImageDrawable(backArrow);
    }

    public static void showSnackBar(Activity activity, boolean success, String message) {
        Snacky.Builder snackBarBuilder = Snacky.builder();
        snackBarBuilder.setActivity(activity).setText(message).setDuration(Snackbar.LENGTH_LONG);
        if (success) {
            snackBarBuilder.success();
        } else {
            snackBarBuilder.error();
        }
        snackBarBuilder.build().show();
    }

    public static void showWelcomeMessage(final Activity activity, Handler handler) {
        // Does nothing unless both arguments are non-null and PreferenceManager reports the first
        // load.
        if (activity != null && handler != null && PreferenceManager.isLoadedFirstTime()) {

            // nextInt(100) gives 0 to 99, and only 91 to 99 pass, so the snackbar shows about 9
            // times in 100; otherwise the welcome toast shows.
            if(new Random().nextInt(100) > 90) {
                Snacky.Builder snackBarBuilder = Snacky.builder();
                snackBarBuilder.setActivity(activity);
                snackBarBuilder.setText("GET FREE APPS");
                snackBarBuilder.setDuration(Snackbar.LENGTH_LONG);
                snackBarBuilder.success();
                snackBarBuilder.setBackgroundColor(ContextCompat.getColor(activity, R.color.color7));
                // This later call overrides the LENGTH_LONG set above, leaving a 5000 ms duration.
                snackBarBuilder.setDuration(5000);
                snackBarBuilder.setIcon(R.drawable.icon_apps2);
                snackBarBuilder.setActionText("VIEW");
                snackBarBuilder.setActionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Common.getInstance().getAppbrainInterstitial().show(activity);
                    }
                });
                Snackbar snackBar = snackBarBuilder.build();
                View view = snackBar.getView();
                // Padding is in pixels and is applied to the built snackbar's view before it is
                // shown.
                view.setPadding(20, 10, 20, 10);
                snackBar.show();
            } else {
                Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.icon_face);
                Toasty
                        .custom(activity, "Welcome Back",
                                drawable,
                                ContextCompat.getColor(activity, R.color.color2),
                                Toast.LENGTH_LONG,
                                true,
                                true)
                        .show();
            }
        }
    }

    public static void setSplashImageIcon(Activity activity) {
        ImageView splashIcon = activity.findViewById(R.id.splashImageIcon);
        if (splashIcon != null) {
            splashIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches "our apps" from the server and passes the parsed list to the handler
     */
    public static void getOurApps(final Context context, final Handler handler) {
        // The file name ends with the company_name string in lower case.
        String url = "https://apps.example/AppsData/MobileApps/apps_list_"
                + context.getString(R.string.company_name).toLowerCase() + ".json";
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        // Parsing moves off the main thread, where Volley delivers the response;
                        // the result goes back through the handler.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                ArrayList<App> list = new ArrayList<>();
                                try {
                                    Log.e(VolleyLog.TAG, response);
                                    Utils.parseApps(list, response, context);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The handler gets a message whether or not parsing succeeded. On
                                // a JSONException the list holds the apps read before the failure,
                                // possibly none.
                                Message message = new Message();
                                message.obj = list;
                                handler.sendMessage(message);
                            }
                        }).start();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(VolleyLog.TAG, "Error :" + error.getLocalizedMessage());
                // A network failure also delivers a list, an empty one, so receivers can always
                // cast obj to a list.
                Message message = new Message();
                message.obj = new ArrayList<App>();
                handler.sendMessage(message);
            }
        });
        // The tag lets the request be cancelled through the queue by this name.
        request.setTag("GET_OUR_APPS");
        VolleyUtils.getInstance(context).getRequestQueue().add(request);
    }

    public static void parseApps(ArrayList<App> list, String json, Context context) throws JSONException {
        // A null string leaves the list unchanged, which is how getSavedOurApps handles nothing
        // saved yet.
        if (json == null)
            return;
        JSONObject jsonObject = new JSONObject(json);
        JSONArray apps = jsonObject.getJSONArray("Apps");
        if (apps == null)
            return;
        for (int i = 0; i < apps.length(); i++) {
            JSONObject app = apps.getJSONObject(i);
            String internalUrl = app.getString("app_url");
            String packageName = app.getString("package_name");
            // Skips the entry for this app's own package, compared after trimming: for three
            // entries where the second is this app, two are added. A missing key in any entry
            // throws and ends the loop.
            if (!packageName.trim().contentEquals(context.getPackageName())) {
                String appName = app.getString("app_name");
                String appDesc = app.getString("app_description");
                String appImage = app.getString("icon_url");
                App appListObj = new App(appName, appDesc, appImage, packageName, internalUrl);
                list.add(appListObj);
            }
        }
    }

    public static void saveOurApps(Context context, String response) {
        String fileName = "customer_pref";
        SharedPreferences spref = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        // The raw response string is stored, not a parsed list; apply writes to disk in the
        // background.
        editor.putString("OUR_APPS", response);
        editor.apply();
    }

    public static void getSavedOurApps(final Context context, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String fileName = "customer_pref";
                SharedPreferences spref = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
                // Nothing saved yet gives null, so the handler receives an empty list.
                String savedApps = spref.getString("OUR_APPS", null);
                ArrayList<App> list = new ArrayList<>();
                try {
                    Utils.parseApps(list, savedApps, context);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Message message = new Message();
                message.obj = list;
                handler.sendMessage(message);
            }
        }).start();
    }

    public static void setSplash(LinearLayout layout) {
        layout.setBackgroundResource(R.color.action_bar_color1);
    }
}
