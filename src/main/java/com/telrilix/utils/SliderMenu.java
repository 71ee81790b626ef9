/*
 * Builds the side menu entries as HomeObjects, each with an icon, a localized label, null and 3.
 * Ten entries are always present, in a fixed order. A facebook entry and then a google_plus entry
 * follow, each only when its page string is non-blank.
 */
package com.telrilix.utils;

import android.content.Context;
import android.text.TextUtils;

import com.coderz.catholic_prayers.R;
import com.telrilix.objects.HomeObject;

import java.util.ArrayList;

public class SliderMenu {

    private final Context context;
    /**
     * Scratch reference reused for each entry; after getDatSource it still points at the last
     * entry built.
     */
    private HomeObject homeObject;

    public SliderMenu(Context context) {
        this.context = context;
    }

    public ArrayList<HomeObject> getDatSource() {

        // A new list is built on every call, so callers can change it without affecting later
        // calls.
        ArrayList<HomeObject> datasource = new ArrayList<>();
        homeObject = new HomeObject(R.drawable.icon_remove_ads, context.getString(R.string.remove_ads), null, 3);
        datasource.add(homeObject);

        homeObject = new HomeObject(R.drawable.side_icon_settings, context.getString(R.string.settings), null, 3);
        datasource.add(homeObject);

        /*Today's free app*/
        homeObject = new HomeObject(R.drawable.icon_free_gift, context.getString(R.string.today_s_free_app), null, 3);
        datasource.add(homeObject);

        // ADD MORE FREE APPS
        homeObject = new HomeObject(R.drawable.icon_bag, context.getString(R.string.get_more_free_apps), null, 3);
        datasource.add(homeObject);

        homeObject = new HomeObject(R.drawable.icon_gift2, context.getString(R.string.free_appbrain_apps), null, 3);
        datasource.add(homeObject);

        /*Feedback - Layout*/
        homeObject = new HomeObject(R.drawable.icon_feedback, context.getString(R.string.feedback), null, 3);
        datasource.add(homeObject);

        /*RATE US*/
        homeObject = new HomeObject(R.drawable.icon_rate_app, context.getString(R.string.rate_app), null, 3);
        datasource.add(homeObject);


        /*Share app - Layout*/
        homeObject = new HomeObject(R.drawable.icon_share, context.getString(R.string.share_app), null, 3);
        datasource.add(homeObject);

        /*OUR APPS*/
        homeObject = new HomeObject(R.drawable.icon_apps, context.getString(R.string.our_free_apps), null, 3);
        datasource.add(homeObject);

        homeObject = new HomeObject(R.drawable.icon_update, context.getString(R.string.updates), null, 3);
        datasource.add(homeObject);

        /*FACEBOOK*/
        if (!TextUtils.isEmpty(context.getString(R.string.facebook_page).trim())) {
            homeObject = new HomeObject(R.drawable.icon_facebook, context.getString(R.string.facebook), null, 3);
            datasource.add(homeObject);
        }

        /*GOOGLE PLUS*/
        if (!TextUtils.isEmpty(context.getString(R.string.google_plus_page).trim())) {
            homeObject = new HomeObject(R.drawable.icon_g_plus, context.getString(R.string.google_plus), null, 3);
            datasource.add(homeObject);
        }

        // With both page strings set the list has 12 entries, and with neither it has 10, so
        // positions 0 to 9 always hold the same items.
        return datasource;
    }
}
