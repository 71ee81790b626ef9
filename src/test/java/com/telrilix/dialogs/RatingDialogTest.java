/*
 * Drives each RatingDialog button on a started main screen and checks what the button launches and
 * that the dialog closes.
 */
package com.telrilix.dialogs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.coderz.catholic_prayers.R;
import com.telrilix.easyenglish.MainActivity;
import com.telrilix.easyenglish.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {

    /** Shows the dialog as Common.showRatingDialog does, clicks a button, returns what started. */
    private static Intent click(MainActivity activity, int button) {
        // Clearing first means getNextStartedActivity returns only what this click started, or
        // null.
        shadowOf(activity).clearNextStartedActivities();
        RatingDialog dialog = new RatingDialog();
        dialog.show(activity.getSupportFragmentManager(), "rating_dialog");
        // The dialog's view exists only after posted work runs, so the looper is idled before the
        // button is looked up.
        idleMainLooper();
        dialog.getDialog().findViewById(button).performClick();
        idleMainLooper();
        // Every button must dismiss the dialog as well as act.
        assertFalse(dialog.isAdded());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachButtonActsAndDismisses() {
        MainActivity activity = MainActivityTest.start();

        Intent rate = click(activity, R.id.rate_now);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.coderz.catholic_prayers", rate.getDataString());

        // Registers a fake app that accepts mailto SENDTO, so the feedback button has a handler
        // and a chooser is started.
        ComponentName mailApp = new ComponentName("org.example.mail", "org.example.mail.Compose");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mailApp);
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addDataScheme("mailto");
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mailApp, mailto);
        Intent chooser = click(activity, R.id.feedback_btn);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent travels inside the chooser as its EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", mail.getDataString());
        assertEquals("Feedback - Catholic Prayers Android", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertArrayEquals(new String[]{"feedback@coderz.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // The returned intent is ignored here; the check is that the AppBrain offer wall opened as
        // an alert dialog.
        click(activity, R.id.rate_more_apps);
        assertEquals("AppBrain offer wall", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
