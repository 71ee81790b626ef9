/*
 * Checks the rows SummaryAdapter builds for answered questions: numbering from one, trimmed texts,
 * green or red colouring, the right or wrong icon, and when the explanation shows.
 */
package com.telrilix.adapters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.coderz.catholic_prayers.R;
import com.telrilix.easyenglish.MainActivity;
import com.telrilix.easyenglish.MainActivityTest;
import com.telrilix.objects.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SummaryAdapterTest {

    /**
     * The question text and the correct user answer carry extra spaces, so the assertions also
     * prove that the adapter trims them; only the wrong answer has no trailing space.
     */
    private static Question answered(boolean correct, String explanation) {
        return new Question(" Who is full of grace? ", 1, null, null, "Prayers", true, correct, 0,
                correct ? "Mary " : "Martha", "Mary", explanation);
    }

    /**
     * Inflates each row with no recycled view inside a started main screen, then runs posted
     * main-looper work before the views are read.
     */
    private View[] rows(Question... questions) {
        MainActivity activity = MainActivityTest.start();
        ListView list = new ListView(activity);
        SummaryAdapter adapter = new SummaryAdapter(activity, new ArrayList<>(Arrays.asList(questions)));
        View[] rows = new View[questions.length];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = adapter.getView(i, null, list);
        }
        idleMainLooper();
        return rows;
    }

    private static TextView text(View row, int id) {
        return row.findViewById(id);
    }

    @Test
    public void rightAndWrongAnswersAreNumberedColouredAndMarked() {
        View[] rows = rows(answered(true, " Gabriel greets her so. "), answered(false, null));
        // Colours are compared as resolved ints, so the expected green comes from the same context
        // as the row.
        int green = ContextCompat.getColor(rows[0].getContext(), R.color.material_green);

        // Row numbers come from the position plus one.
        assertEquals("1. Who is full of grace?", text(rows[0], R.id.sum_ques).getText().toString());
        assertEquals("Your Answer : Mary", text(rows[0], R.id.sumUserAnswer).getText().toString());
        assertEquals("Correct Answer : Mary", text(rows[0], R.id.sumCorrectAnswer).getText().toString());
        assertEquals(green, text(rows[0], R.id.sumCorrectAnswer).getCurrentTextColor());
        assertEquals(green, text(rows[0], R.id.sumUserAnswer).getCurrentTextColor());
        assertEquals(R.drawable.correct, shadowOf(((ImageView) rows[0].findViewById(R.id.correctImage)).getDrawable()).getCreatedFromResId());
        // The explanation gets a label and loses its surrounding spaces.
        assertEquals("Explanation : Gabriel greets her so.", text(rows[0], R.id.explanation).getText().toString());
        assertEquals(View.VISIBLE, text(rows[0], R.id.explanation).getVisibility());

        assertEquals("2. Who is full of grace?", text(rows[1], R.id.sum_ques).getText().toString());
        assertEquals("Your Answer : Martha", text(rows[1], R.id.sumUserAnswer).getText().toString());
        // On a wrong answer only the user's answer turns red; the correct answer stays green.
        assertEquals(Color.RED, text(rows[1], R.id.sumUserAnswer).getCurrentTextColor());
        assertEquals(green, text(rows[1], R.id.sumCorrectAnswer).getCurrentTextColor());
        assertEquals(R.drawable.wrong, shadowOf(((ImageView) rows[1].findViewById(R.id.correctImage)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void explanationIsHiddenWhenNullOrEmpty() {
        // Both null and empty explanations hide the view, and for null the text is also left
        // empty.
        View[] rows = rows(answered(true, null), answered(true, ""));
        assertEquals(View.GONE, text(rows[0], R.id.explanation).getVisibility());
        assertEquals("", text(rows[0], R.id.explanation).getText().toString());
        assertEquals(View.GONE, text(rows[1], R.id.explanation).getVisibility());
    }
}
