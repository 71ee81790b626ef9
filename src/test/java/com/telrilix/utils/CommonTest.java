package com.telrilix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.coderz.catholic_prayers.R;
import com.telrilix.objects.HomeObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void searchFindsPrayersWhateverTheCaseOfTheKey() {
        ArrayList<HomeObject> found = Common.startSearch(app, "MARY");
        assertEquals(1, found.size());
        assertEquals("Hail Mary", found.get(0).getTitle());
        assertEquals("data/Prayers/Hail Mary.html", found.get(0).getPath());

        assertEquals(1, Common.startSearch(app, "glory").size());
        assertTrue(Common.startSearch(app, "").isEmpty());
    }

    @Test
    public void letterViewGetsTheColourOfItsPosition() {
        ImageView view = new ImageView(app);
        Common.setLetterViewColor(app, view, 20);
        assertEquals(ContextCompat.getColor(app, R.color.color7), ((ColorDrawable) view.getBackground()).getColor());
    }
}
