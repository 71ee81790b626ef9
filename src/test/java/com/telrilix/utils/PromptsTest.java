/*
 * Checks two prompts. PracticeConfirmationDialog reports the practice-or-test choice to a Handler
 * as the message's what, and RatingView's yes and no buttons remove it from the screen's rating
 * layout. choose() shows the dialog, clicks one button and idles the main looper so the posted
 * message arrives before what is read. prompt() rebuilds the rating layout with one fresh
 * RatingView each time.
 */
package com.telrilix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.coderz.catholic_prayers.R;
import com.telrilix.easyenglish.MainActivity;
import com.telrilix.easyenglish.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PromptsTest {

    /**
     * Written by the handler in choose, so it holds the last choice the dialog reported.
     */
    private int what;

    private int choose(MainActivity activity, int button) {
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                what = msg.what;
            }
        };
        PracticeConfirmationDialog dialog = new PracticeConfirmationDialog(activity, handler);
        dialog.show();
        // The dialog must not be cancelable, so that the user can leave it only through one of its
        // buttons.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(button).performClick();
        // The choice arrives as a posted message, so the looper is idled before what is returned.
        idleMainLooper();
        assertFalse(dialog.isShowing());
        return what;
    }

    @Test
    public void practiceOrTestReportsTheChoice() {
        MainActivity activity = MainActivityTest.start();
        // Practice reports 1 and test reports 2; one activity serves both dialogs.
        assertEquals(1, choose(activity, R.id.btnPractice));
        assertEquals(2, choose(activity, R.id.btnTest));
    }

    /** Adds the prompt to the screen's rating layout, as Common.addRatingLayout does. */
    private static LinearLayout prompt(MainActivity activity) {
        LinearLayout layout = activity.findViewById(R.id.ratingLayout);
        // Cleared first so that the layout holds only this prompt, which lets the tests expect a
        // child count of 0 after a click.
        layout.removeAllViews();
        layout.addView(new RatingView(activity, layout).getView());
        String text = ((TextView) layout.findViewById(R.id.rateText)).getText().toString();
        // The prompt shows one of three texts, and any of them passes.
        assertTrue(text, Arrays.asList("LIKE THE APP? RATE NOW", "SEND YOUR FEEDBACK",
                "LET US KNOW WHAT YOU NEED IN THE NEXT UPDATE?").contains(text));
        return layout;
    }

    @Test
    public void ratingPromptYesOpensStoreAndNoOnlyCloses() {
        MainActivity activity = MainActivityTest.start();
        // Earlier activity starts and toasts are cleared so that the checks below see only what
        // the clicks cause.
        shadowOf(activity).clearNextStartedActivities();
        ShadowToast.reset();

        LinearLayout layout = prompt(activity);
        layout.findViewById(R.id.rateNo).performClick();
        assertEquals(0, layout.getChildCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, ShadowToast.shownToastCount());

        layout = prompt(activity);
        layout.findViewById(R.id.rateYes).performClick();
        assertEquals(0, layout.getChildCount());
        Intent store = shadowOf(activity).getNextStartedActivity();
        // Yes starts an intent for the app's store page and shows a toast asking for feedback; No
        // does neither.
        assertEquals("https://play.google.com/store/apps/details?id=com.coderz.catholic_prayers", store.getDataString());
        assertEquals("Please leave your valuable feedback in the Play Store Comments section", ShadowToast.getTextOfLatestToast());
    }
}
