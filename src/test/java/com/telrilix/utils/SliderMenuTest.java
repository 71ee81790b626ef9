/*
 * Checks the side menu entries that SliderMenu.getDatSource builds for an application context: the
 * exact titles in order, with Facebook last, and the icons of the first and last entries.
 */
package com.telrilix.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.coderz.catholic_prayers.R;
import com.telrilix.objects.HomeObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SliderMenuTest {

    @Test
    public void entriesInOrderWithFacebookButNoGooglePlus() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<HomeObject> entries = new SliderMenu(context).getDatSource();

        String[] titles = {"Remove Ads", "Settings", "Today's Free App", "Get More Free Apps", "Free Apps",
                "Feedback", "Rate App", "Share App", "Our Free Apps", "Updates", "Facebook"};
        // Size is checked first, so that a missing or extra entry fails before titles are compared
        // by index.
        assertEquals(titles.length, entries.size());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], entries.get(i).getTitle());
        }
        assertEquals(Integer.valueOf(R.drawable.icon_remove_ads), entries.get(0).getIcon());
        // Index 10 is the last entry, Facebook.
        assertEquals(Integer.valueOf(R.drawable.icon_facebook), entries.get(10).getIcon());
    }
}
