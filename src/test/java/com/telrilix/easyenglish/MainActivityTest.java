/*
 * Checks what starting MainActivity sets up: the title, one banner, the daily reminder alarm and
 * its notification, updates shown once per version, and a re-created screen that gets back its
 * dialog and fragments. start is shared with the other test classes as the usual way to get a
 * running main screen.
 */
package com.telrilix.easyenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.coderz.catholic_prayers.R;
import com.telrilix.dialogs.RatingDialog;
import com.telrilix.dialogs.Updates;
import com.telrilix.objects.HomeObject;
import com.telrilix.utils.AppOpenReminder;
import com.telrilix.utils.Common;
import com.telrilix.utils.ScreenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPendingIntent;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the main screen as the host does and runs its main looper. */
    public static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Counts every Updates dialog shown so far in this test, closed or not, since ShadowDialog
     * keeps all shown dialogs.
     */
    private static int updatesShown() {
        int shown = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof Updates) {
                shown++;
            }
        }
        return shown;
    }

    @Test
    public void startShowsTitleAndBannerAndSetsDailyReminder() {
        MainActivity activity = start();

        // The app name appears upper-cased in toolbar_title.
        assertEquals("CATHOLIC PRAYERS", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        ViewGroup banner = activity.findViewById(R.id.bannerLayout);
        assertEquals(1, banner.getChildCount());
        String bannerText = ((TextView) banner.getChildAt(0)).getText().toString();
        // Which network fills the banner is decided at run time, so either text is accepted.
        assertTrue(bannerText, bannerText.equals("AppBrain banner") || bannerText.equals("StartApp banner"));

        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        // The reminder repeats every 24 * 60 * 60 * 1000 = 86,400,000 ms, one day of elapsed time,
        // and wakes the device.
        assertEquals(24 * 60 * 60 * 1000L, alarm.getIntervalMs());
        ShadowPendingIntent operation = shadowOf(alarm.operation);
        assertEquals(AppOpenReminder.class.getName(), operation.getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void reminderBroadcastPostsNotificationThatOpensTheScreen() throws Exception {
        MainActivity activity = start();
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        Intent broadcast = shadowOf(shadowOf(alarmManager).getNextScheduledAlarm().operation).getSavedIntent();
        // As the host delivers it: to the receiver that the manifest registers under that name.
        Application app = RuntimeEnvironment.getApplication();
        // The receiver class name comes from the manifest rather than the intent. The class is
        // then built by reflection, which needs a public no-argument constructor.
        String receiver = app.getPackageManager().getReceiverInfo(broadcast.getComponent(), 0).name;
        ((BroadcastReceiver) Class.forName(receiver).newInstance()).onReceive(app, broadcast);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Catholic Prayers", shadowOf(notification).getContentTitle().toString());
        assertEquals(app.getString(R.string.not_text), shadowOf(notification).getContentText().toString());
        // The reminder channel must have been created as well.
        assertNotNull(manager.getNotificationChannel("reminder"));
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void updatesShowOncePerVersion() {
        // The first screen is created and destroyed. The second start must not show the updates
        // dialog again, so the shown state outlives the first screen.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        assertEquals(1, updatesShown());

        start();
        assertEquals(1, updatesShown());
    }

    @Test
    public void recreatedScreenKeepsItsDialogAndFragments() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        FragmentManager fm = activity.getSupportFragmentManager();
        // showRatingDialog shows the dialog only on some calls, so it is called until the dialog
        // is present. executePendingTransactions makes each add findable right away.
        while (fm.findFragmentByTag("rating_dialog") == null) {
            Common.showRatingDialog(activity);
            fm.executePendingTransactions();
        }
        RatingDialog rating = (RatingDialog) fm.findFragmentByTag("rating_dialog");
        // An empty ad id makes getNativeAd fall back to adding FreeAppsFragment, as AdsTest shows,
        // so three fragments exist before re-creation.
        Common.getNativeAd(activity, "", 300, 250, new FrameLayout(activity));
        // Points the practice fragment at data/Practice/Prayers Quiz.txt.
        ScreenUtils.addEGQuickPracticeFragment(activity, new HomeObject(null, "Prayers Quiz.txt", "data/Practice", 3));
        shadowOf(Looper.getMainLooper()).idle();

        // After re-creation the rating dialog comes first, and each restored fragment rebuilds its
        // view from its arguments: two questions from the file and twenty ad rows.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = controller.get().getSupportFragmentManager().getFragments();
        // The re-created screen may add a new rating dialog after these, on its own chance.
        assertEquals(rating, fragments.get(0));
        assertTrue(rating.getDialog().isShowing());
        assertEquals(2, ((ListView) ((QuickPracticeFragment) fragments.get(1)).getView()).getCount());
        assertEquals(20, ((ListView) ((FreeAppsFragment) fragments.get(2)).getView()).getCount());
    }
}
