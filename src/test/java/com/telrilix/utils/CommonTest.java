/*
 * Exercises the Common helpers against the app's assets and resources in Robolectric: search,
 * lists and titles built from asset folders, stored preferences, question parsing, share and mail
 * intents, store and Facebook links, fonts, vibration and small utilities. Several tests register
 * fake apps or packages with the shadow package manager to switch between the path with a handler
 * and the path without one.
 */
package com.telrilix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.coderz.catholic_prayers.R;
import com.telrilix.easyenglish.MainActivity;
import com.telrilix.easyenglish.MainActivityTest;
import com.telrilix.objects.HomeObject;
import com.telrilix.objects.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void searchFindsPrayersWhateverTheCaseOfTheKey() {
        // Matching ignores case: MARY finds Hail Mary, and the result's path is the full asset
        // path of the file.
        ArrayList<HomeObject> found = Common.startSearch(app, "MARY");
        assertEquals(1, found.size());
        assertEquals("Hail Mary", found.get(0).getTitle());
        assertEquals("data/Prayers/Hail Mary.html", found.get(0).getPath());

        assertEquals(1, Common.startSearch(app, "glory").size());
        // An empty key returns no entries rather than every prayer.
        assertTrue(Common.startSearch(app, "").isEmpty());
    }

    @Test
    public void letterViewGetsTheColourOfItsPosition() {
        ImageView view = new ImageView(app);
        // Only one position-to-colour pair is pinned here. The background is a ColorDrawable whose
        // colour must equal color7 as resolved from resources.
        Common.setLetterViewColor(app, view, 20);
        assertEquals(ContextCompat.getColor(app, R.color.color7), ((ColorDrawable) view.getBackground()).getColor());
    }

    @Test
    public void toolbarTitleIsSetWhenTheToolbarShowsNoTitleYet() {
        MainActivity activity = MainActivityTest.start();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // MainActivity turned off the toolbar's own title display, yet setToolbarTitle still sets
        // the title on the toolbar itself.
        Common.getInstance().setToolbarTitle(toolbar, activity, "Hail Mary");
        assertEquals("Hail Mary", toolbar.getTitle());
    }

    private static List<String> titles(List<HomeObject> entries) {
        List<String> titles = new ArrayList<>();
        for (HomeObject entry : entries) {
            titles.add(entry.getTitle());
        }
        return titles;
    }

    @Test
    public void preferencesAreReadBackAndMissingKeysGiveDefaults() {
        // A missing string key reads back as the text 0, and a missing boolean reads back as
        // false.
        assertEquals("0", Common.getFromPref(app, "last_prayer"));
        assertFalse(Common.getBoolean(app, "night_mode"));
        Common.saveToPreferences(app, "last_prayer", "Hail Mary");
        Common.saveBoolean(app, "night_mode", true);
        assertEquals("Hail Mary", Common.getFromPref(app, "last_prayer"));
        assertTrue(Common.getBoolean(app, "night_mode"));
    }

    @Test
    public void contentListsComeFromTheAssetsOrTheirFixedLists() {
        Common common = Common.getInstance();
        ArrayList<HomeObject> home = common.parentContentsList(app);
        // The home list has four fixed entries, and the first points at the data/Prayers asset
        // folder.
        assertEquals("[PRAYERS, FAVORITES, Our Apps, Free Apps]", titles(home).toString());
        assertEquals("data/Prayers", home.get(0).getPath());

        ArrayList<HomeObject> prayers = Common.getFiles(app, "data/Prayers");
        // File entries keep their extension in the title and come back in name order here. Each
        // carries the folder, not the file, as its path.
        assertEquals("[Glory Be.txt, Hail Mary.html, Our Father.html]", titles(prayers).toString());
        assertEquals("data/Prayers", prayers.get(0).getPath());
        assertEquals(9, Common.getFiles(app, "data/Parts Of Speech").size());
        // A folder that is absent from the assets gives an empty list, not an error.
        assertTrue(Common.getFiles(app, "data/Missing").isEmpty());

        assertTrue(Common.isDir(app, "data/Prayers"));
        assertFalse(Common.isDir(app, "data/Prayers/Glory Be.txt"));
        assertEquals("Hail Mary", Common.getTitleForList(app, "data/Prayers/Hail Mary.html"));
        // A file path loses its folder and extension, while a folder path comes back unchanged.
        assertEquals("data/Prayers", Common.getTitleForList(app, "data/Prayers"));
        assertEquals("Glory Be", Common.removeExtension(app, "Glory Be.txt"));
        assertEquals("Our Father", common.removeSlashes(app, "data/Prayers/Our Father.html"));
        assertTrue(Common.readFile(app, "data/Prayers/Glory Be.txt").startsWith("Glory be to the Father"));
        // Reading a missing asset returns an empty string.
        assertEquals("", Common.readFile(app, "data/Prayers/Missing.html"));

        MainActivity activity = MainActivityTest.start();
        assertEquals("Hail Mary", common.setPageTitle(activity, "data/Prayers/Hail Mary.html"));
        // setPageTitle returns the bare title, but the toolbar shows it upper-cased.
        assertEquals("HAIL MARY", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void questionsTakeTheirOptionsAndStopAtABadEntry() {
        // Q2 has one option. Q3 lists key b but has no b value, and Q4 comes after it.
        String json = "[{\"Mainhd\": \"Prayers\", \"Sub\": ["
                + "{\"quetn\": \"Q1\", \"Answr\": \"2\", \"optns\": \"a,b\", \"a\": \"Amen\", \"b\": \"Alleluia\", \"explanation\": \"E1\"},"
                + "{\"quetn\": \"Q2\", \"Answr\": \"1\", \"optns\": \"a\", \"a\": \"Amen\"},"
                + "{\"quetn\": \"Q3\", \"Answr\": \"1\", \"optns\": \"a,b\", \"a\": \"Amen\"},"
                + "{\"quetn\": \"Q4\", \"Answr\": \"1\", \"optns\": \"a\", \"a\": \"Amen\"}]}]";
        ArrayList<Question> questions = Common.getInstance().getQuestions(json);
        // Parsing stops at Q3, so only Q1 and Q2 are returned and Q4 is never reached.
        assertEquals(2, questions.size());
        assertEquals("Q1", questions.get(0).getSubquestion());
        assertEquals("[Amen, Alleluia]", questions.get(0).getOptions().toString());
        // Answr is read as the text 2 and returned as the int 2.
        assertEquals(2, questions.get(0).getRealAnswer());
        assertEquals("Prayers", questions.get(0).getMainHeading());
        assertEquals("E1", questions.get(0).getExplanation());
        // A question with no explanation key gets an empty explanation.
        assertEquals("", questions.get(1).getExplanation());

        ArrayList<Question> fillUps = Common.getInstance().getFillUpQuestions(json);
        // The fill-up parser returns all four entries, including the one that stops getQuestions,
        // and the last one has null options.
        assertEquals(4, fillUps.size());
        assertNull(fillUps.get(3).getOptions());
    }

    @Test
    public void shareAndMailGoToAnAppThatTakesThem() throws Exception {
        MainActivity activity = MainActivityTest.start();
        shadowOf(activity).clearNextStartedActivities();
        Common.sendMail(activity, 0, "Catholic Prayers", "<b>Pray</b>");
        // With no app accepting a plain-text share, sendMail starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ComponentName shareApp = new ComponentName("org.example.share", "org.example.share.Send");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(shareApp);
        IntentFilter plainText = new IntentFilter(Intent.ACTION_SEND);
        plainText.addCategory(Intent.CATEGORY_DEFAULT);
        plainText.addDataType("text/plain");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(shareApp, plainText);
        Common.sendMail(activity, 0, "Catholic Prayers", "<b>Pray</b>");
        // Once a share app is registered, sendMail starts a chooser titled Share App... that wraps
        // the share intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Share App...", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("Catholic Prayers", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The bold tags of the body are stripped, leaving the text Pray.
        assertEquals("Pray", share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
        // With 0 as the second argument, no recipient address is added.
        assertFalse(share.hasExtra(Intent.EXTRA_EMAIL));

        Bundle extras = new Bundle();
        extras.putString("Title", "Hail Mary");
        Common.getInstance().goToNextPage(activity, extras, MainActivity.class, activity.findViewById(R.id.toolbar));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // goToNextPage starts the given activity class and passes the extras on.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Hail Mary", next.getStringExtra("Title"));
    }

    @Test
    public void shareTextLinksTheStoresAndTheAppStoreOnlyWhenSet() {
        String share = Common.getAppShareString(app);
        assertTrue(share.contains("<a href='https://play.google.com/store/apps/details?id=com.coderz.catholic_prayers'>"));
        assertTrue(share.contains("<a href='https://play.google.com/store/apps/developer?id=Coderz'>"));
        // The share text links the app's store page and the developer page. With itunes_url unset,
        // it shows only the general AppStore line.
        assertTrue(share.contains("Get our Free apps from <b>AppStore</b>"));
        assertFalse(share.contains("Free App from the <b>AppStore</b>"));

        final Resources base = app.getResources();
        // Wraps the app so that only R.string.itunes_url returns a value of the test's choosing,
        // while every other string comes from the real resources.
        Context withAppStore = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return id == R.string.itunes_url ? "https://apps.apple.com/app/id1" : base.getString(id);
                    }
                };
            }
        };
        // With itunes_url set, the App Store line and its link are added.
        assertTrue(Common.getAppShareString(withAppStore).contains(
                "Free App from the <b>AppStore</b> - <br /><a href='https://apps.apple.com/app/id1'>"));
    }

    @Test
    public void facebookLinksOpenInTheFacebookAppWhenInstalled() {
        String page = app.getString(R.string.facebook_page);
        // Without the Facebook app installed, the page address is used as it is.
        assertEquals(page, Common.newFacebookIntent(app.getPackageManager(), page).getDataString());

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.applicationInfo = new android.content.pm.ApplicationInfo();
        facebook.applicationInfo.packageName = facebook.packageName;
        facebook.applicationInfo.enabled = true;
        // Installing an enabled package named com.facebook.katana switches the intent to an
        // address that the Facebook app opens itself.
        shadowOf(app.getPackageManager()).installPackage(facebook);
        assertEquals("fb://facewebmodal/f?href=" + page, Common.newFacebookIntent(app.getPackageManager(), page).getDataString());
    }

    @Test
    public void fontsFallBackToAndalusAndStyleOnlyTextViews() {
        TextView title = new TextView(app);
        Common.saveToPreferences(app, app.getString(R.string.fontname), "Missing");
        Common.setUserFont(app, title, 16);
        // An unknown font name falls back to Andalus.
        assertEquals("fonts/Andalus.ttf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());

        TextView text = new TextView(app);
        Common.saveToPreferences(app, app.getString(R.string.fontname), "Andika");
        // setFont styles only the TextView, and the ImageView and the null entry are skipped
        // without error. The looper runs before the font is checked.
        Common.setFont(app, new View[]{text, new ImageView(app), null}, new Handler(), 20);
        idleMainLooper();
        assertEquals("fonts/Andika.ttf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void vibratesOnlyWhenEnabled() {
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        Common.vibrate(app);
        assertFalse(shadowOf(vibrator).isVibrating());
        // The setting is stored as the text true; before it is set, vibrate does nothing.
        Common.saveToPreferences(app, app.getString(R.string.enable_vib), "true");
        Common.vibrate(app);
        assertTrue(shadowOf(vibrator).isVibrating());
        // One vibration lasts 150 ms.
        assertEquals(150, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void helpersShuffleAndStamp() {
        List<Integer> shuffled = Common.generateRand(6);
        Collections.sort(shuffled);
        // Sorted, the shuffle of 6 holds 0 to 5 once each, so it is a permutation; a size of 0
        // gives an empty list.
        assertEquals("[0, 1, 2, 3, 4, 5]", shuffled.toString());
        assertTrue(Common.generateRand(0).isEmpty());
        // The time stamp has the form year-month-day hour:minute:second, with each part
        // zero-padded.
        assertTrue(Common.getCurrentTimeStamp().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }
}
