/*
 * Checks how ScreenUtils places fragments in MainActivity's content frame. addFragmentToFrame
 * replaces what the frame holds, while addEGQuickPracticeFragment adds a practice fragment built
 * from a practice text file on top of it. inFrame counts the fragments the manager has in that
 * frame.
 */
package com.telrilix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.coderz.catholic_prayers.R;
import com.telrilix.easyenglish.MainActivity;
import com.telrilix.easyenglish.MainActivityTest;
import com.telrilix.easyenglish.QuickPracticeFragment;
import com.telrilix.objects.HomeObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenUtilsTest {

    private static int inFrame(MainActivity activity) {
        int count = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Counts by container id, so fragments the activity holds elsewhere are left out.
            count += fragment.getId() == R.id.content_frame ? 1 : 0;
        }
        return count;
    }

    @Test
    public void frameReplacesThenQuickPracticeStacksItsPractice() {
        MainActivity activity = MainActivityTest.start();
        Fragment first = new Fragment();
        Fragment second = new Fragment();
        ScreenUtils.addFragmentToFrame(activity, first, 0);
        ScreenUtils.addFragmentToFrame(activity, second, 1);
        // Fragment transactions run on the main looper, so it is idled before counting.
        idleMainLooper();
        assertEquals(1, inFrame(activity));
        assertEquals(second, activity.getSupportFragmentManager().findFragmentById(R.id.content_frame));

        // The practice fragment is added beside second rather than replacing it, giving two
        // fragments in the frame.
        ScreenUtils.addEGQuickPracticeFragment(activity, new HomeObject(null, "Prayers Quiz.txt", "data/Practice", 3));
        idleMainLooper();
        assertEquals(2, inFrame(activity));
        Fragment practice = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(practice instanceof QuickPracticeFragment);
        ListView questions = (ListView) practice.getView();
        // One list item per question: the numbered question, a newline, then its options joined by
        // " / ".
        assertEquals(2, questions.getCount());
        assertEquals("1. Which prayer begins with the words \"Hail Mary, full of grace\"?\nHail Mary / Our Father / Glory Be",
                questions.getItemAtPosition(0));
    }
}
