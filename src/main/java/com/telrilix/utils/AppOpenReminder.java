/*
 * Turns a broadcast into a tappable notification that opens the activity named in its extras. The
 * class is resolved first. The title, text and icon extras then overwrite the field defaults, a
 * channel is made on Android 8 and later, and the notification is posted with a PendingIntent for
 * that activity.
 */
package com.telrilix.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.coderz.catholic_prayers.R;

/**
 * Reads the extras "Class", "NotificationTitle", "NotificationIcon" and "NotificationText" from the
 * broadcast and posts a notification that opens that class.
 */
public class AppOpenReminder extends BroadcastReceiver {

    public final String TAG = getClass().getSimpleName();
    private static final String CHANNEL_ID = "reminder";

    /**
     * These are defaults for the notification. Only the icon default survives a missing extra; the
     * title and text are reassigned from getString, which gives null when their extras are absent.
     */
    int notificationIcon = R.drawable.icon;
    String notificationText = "Its been a while you opened the app..";
    String notificationTitle = "English Tenses";
    Context context;

    @Override
    public void onReceive(Context context, Intent intent) {

        this.context = context;
        Bundle extras = intent.getExtras();
        String className = extras.getString("Class");
        Class<?> screen;

        try {
            screen = Class.forName(className);
        } catch (ClassNotFoundException e) {
            // An unknown class name posts nothing.
            return;
        }

        notificationTitle = extras.getString("NotificationTitle");
        notificationText = extras.getString("NotificationText");
        notificationIcon = extras.getInt("NotificationIcon", notificationIcon);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8 and later drop notifications whose channel does not exist, so the channel
            // is created before posting. Its display name is this broadcast's title.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, notificationTitle, NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, screen), 0);
        // Id 0 is used for every post, so a new reminder replaces the previous one; auto-cancel
        // removes it once tapped.
        manager.notify(0, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(notificationIcon)
                .setTicker(notificationTitle)
                .setContentTitle(notificationTitle)
                .setContentText(notificationText)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build());
    }

}
