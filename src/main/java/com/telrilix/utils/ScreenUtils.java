/*
 * Static helpers that place fragments in the activity's content_frame container.
 */
package com.telrilix.utils;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.coderz.catholic_prayers.R;
import com.telrilix.easyenglish.QuickPracticeFragment;
import com.telrilix.objects.HomeObject;

public class ScreenUtils {

    /**
     * Returns a constant false.
     */
    public static boolean isEGQuickPractice() {
        return false;
    }

    /**
     * Adds the fragment on top of whatever content_frame already holds, without replacing it. The
     * context must be an AppCompatActivity, or the cast fails. commit schedules the transaction
     * rather than running it at once.
     */
    public static void addEGQuickPracticeFragment(Context context, HomeObject homeObject) {
        QuickPracticeFragment fragment = new QuickPracticeFragment();
        fragment.setHomeObject(homeObject);
        FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(R.id.content_frame, fragment);
        ft.commit();
    }


    /**
     * Replaces the current content_frame fragment with the given one; a null activity or fragment
     * does nothing.
     */
    public static void addFragmentToFrame(AppCompatActivity activity, Fragment fragment, int menuIndex) {
        if (activity != null && fragment != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.content_frame, fragment);
            fragmentTransaction.commit();
        }
    }
}
