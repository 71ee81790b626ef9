package com.telrilix.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.coderz.catholic_prayers.R;

/**
 * Reads the extras "Class", "NotificationTitle" and "NotificationText" from the broadcast.
 */
public class AppOpenReminder extends BroadcastReceiver {

    public final String TAG = getClass().getSimpleName();

    int notIcon = R.drawable.icon;
    String notContentText = "Its been a while you opened the app..";
    String notTicker = "English Tenses";
    Context context;

    @Override
    public void onReceive(Context context, Intent intent) {

        this.context = context;
        Bundle extras = intent.getExtras();
        // Senders must attach extras. Every read below assumes the bundle is non-null.
        String className = extras.getString("Class");

        try {
            // An unknown class name is ignored.
            Class.forName(className);
        } catch (ClassNotFoundException e) {
        }

        // Replaces the default texts. A missing key gives null.
        notTicker = extras.getString("NotificationTitle");
        notContentText = extras.getString("NotificationText");

    }

}
