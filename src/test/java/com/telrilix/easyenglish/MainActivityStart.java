/*
 * Runs as a JUnit test so that Robolectric can host the activity outside a device. NATIVE graphics
 * mode makes drawing produce real pixels for the saved picture.
 */
package com.telrilix.easyenglish;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.coderz.catholic_prayers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The start command (see the README): launches MainActivity as the Android host would, runs the
 * main looper, prints what the screen shows and draws it to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityStart {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the work posted during onCreate before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Title: " + ((TextView) activity.findViewById(R.id.toolbar_title)).getText());
        ViewGroup banner = activity.findViewById(R.id.bannerLayout);
        // Casts the first banner child to TextView, which holds for the banner MainActivity
        // requests in these tests.
        System.out.println("Banner: " + (banner.getChildCount() > 0 ? ((TextView) banner.getChildAt(0)).getText() : "none"));
        ViewGroup rating = activity.findViewById(R.id.ratingLayout);
        System.out.println("Rating prompt: " + (rating.getChildCount() > 0 ? "shown" : "not shown"));
        // The snackbar view exists only while a snackbar is shown, so a null lookup just skips the
        // line.
        TextView snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        if (snackbar != null) {
            System.out.println("Snackbar: " + snackbar.getText());
        }

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. Dialogs live in their own windows and
        // are drawn over it below.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("Dialog open: " + dialog.getClass().getSimpleName());
                View window = dialog.getWindow().getDecorView();
                canvas.save();
                // Centres each open dialog: a 280 by 200 window on a 320 by 470 screen is drawn
                // from (20, 135).
                canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
                canvas.restore();
            }
        }
        // The path is relative to the working directory, and the target folder must already exist
        // or the stream fails to open.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/main-screen.png");
    }
}
