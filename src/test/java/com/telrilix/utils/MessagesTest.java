/*
 * Checks the app's user messages under Robolectric: snackbars coloured by outcome, toasts that
 * cancel the one before, and the first-start update prompt, followed on the next start by a
 * welcome message. Each test starts MainActivity through MainActivityTest.start, then reads the
 * shown views or Robolectric's toast and dialog shadows. The @Before step clears the
 * loaded-first-time flag, so each test begins as a first start.
 */
package com.telrilix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telrilix.dialogs.Updates;
import com.telrilix.easyenglish.MainActivity;
import com.telrilix.easyenglish.MainActivityTest;

import de.mateware.snacky.Snacky;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * Snackbars appear through posted work, so the main looper is idled before the lookup;
     * findViewById gives null when no snackbar text is on screen, which the welcome check relies
     * on.
     */
    private static TextView snackbarText(Activity activity) {
        idleMainLooper();
        return activity.findViewById(com.google.android.material.R.id.snackbar_text);
    }

    private static int snackbarColour(Activity activity) {
        // The colour is read from the background of the view two levels above the text; the cast
        // expects that background to be a plain ColorDrawable.
        return ((ColorDrawable) ((View) snackbarText(activity).getParent().getParent()).getBackground()).getColor();
    }

    @Before
    public void firstLoad() {
        // Every start then behaves as a first load, which the update-message test depends on when
        // it reads "Updates" at once.
        PreferenceManager.setLoadedFirstTime(false);
    }

    @Test
    public void snackbarsShowSuccessAndErrorColours() {
        MainActivity activity = MainActivityTest.start();
        Utils.showSnackBar(activity, true, "Saved");
        assertEquals("Saved", snackbarText(activity).getText().toString());
        assertEquals(Snacky.SUCCESS_COLOR, snackbarColour(activity));

        // A new activity is started so that findViewById meets only the second snackbar's text,
        // not the first one's.
        activity = MainActivityTest.start();
        Utils.showSnackBar(activity, false, "Not saved");
        assertEquals("Not saved", snackbarText(activity).getText().toString());
        assertEquals(Snacky.ERROR_COLOR, snackbarColour(activity));
    }

    @Test
    public void aToastReplacesTheLast() {
        MainActivity activity = MainActivityTest.start();
        Common.showToast(activity, "First", Toast.LENGTH_SHORT);
        Common.showToast(activity, "Second", Toast.LENGTH_SHORT);
        // The first shown toast must be cancelled once the second appears, so that only one toast
        // is up at a time.
        assertTrue(shadowOf(shadowOf(activity.getApplication()).getShownToasts().get(0)).isCancelled());
        assertEquals("Second", ShadowToast.getTextOfLatestToast());
        Common.hideToast(activity);
        assertTrue(shadowOf(ShadowToast.getLatestToast()).isCancelled());

        // showSnackBarMessage shows its text as a toast, so the latest toast is checked rather
        // than a snackbar view.
        Common.showSnackBarMessage(activity, "Copied");
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstStartShowsUpdateMessageThenWelcomeShows() {
        MainActivity activity = MainActivityTest.start();
        assertEquals("Updates", snackbarText(activity).getText().toString());
        // Clicking the snackbar's action opens the Updates dialog, which is then the latest dialog
        // Robolectric recorded.
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        Updates updates = (Updates) ShadowDialog.getLatestDialog();
        assertTrue(updates.isShowing());
        Common.shutDown();
        assertFalse(updates.isShowing());

        // The next start shows the welcome message, and the update message no more.
        ShadowToast.reset();
        // The welcome may come as a snackbar or, when none is on screen, as a toast whose view is
        // a TextView; either of the two texts passes.
        TextView snackbar = snackbarText(MainActivityTest.start());
        String welcome = snackbar != null ? snackbar.getText().toString()
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
        assertTrue(welcome, welcome.equals("Welcome Back") || welcome.equals("GET FREE APPS"));
    }
}
