/*
 * Checks how Utils loads the list of other apps in three cases: fetched from a local HTTPS server
 * serving the JSON files under stubs/appsserver, fetched with no server running, and saved and
 * then read back. Utils hands each list to a main-looper Handler as the message object, which is
 * stored in received. awaitList drives the looper until that field is set.
 */
package com.telrilix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.telrilix.objects.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import appsserver.AppsListServer;

@RunWith(RobolectricTestRunner.class)
public class OurAppsTest {

    private static final File DATA = new File("stubs/appsserver");

    private final Application app = RuntimeEnvironment.getApplication();
    private ArrayList<App> received;
    /**
     * JUnit makes a new instance for each test, so received starts as null and is filled once per
     * test.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            received = (ArrayList<App>) msg.obj;
        }
    };

    /** Runs the main looper until the handler has its list, as a screen waits for it. */
    private ArrayList<App> awaitList() throws InterruptedException {
        // Polls up to 500 times, 20 ms apart (about 10 seconds), idling the looper each round so
        // that a posted message gets handled.
        for (int i = 0; i < 500 && received == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(received);
        return received;
    }

    private static String names(ArrayList<App> apps) {
        StringBuilder names = new StringBuilder();
        for (App app : apps) {
            names.append(app.getAppName()).append(" (").append(app.getPackageName()).append(")\n");
        }
        return names.toString();
    }

    @Test
    public void serverListComesWithoutThisApp() throws Exception {
        AppsListServer server = new AppsListServer(443, DATA, new File("target/apps-server.p12"), "changeit".toCharArray());
        server.start();
        try {
            Utils.getOurApps(app, handler);
            // names() writes one "name (package)" line per app, so the whole list is compared in
            // order.
            assertEquals("Daily Bible Verses (com.coderz.bible_verses)\nHoly Rosary (com.coderz.holy_rosary)\n",
                    names(awaitList()));
        } finally {
            server.stop();
        }
    }

    @Test
    public void serverDownGivesEmptyList() throws Exception {
        // With no server started the fetch fails, yet the handler still gets a list, and that list
        // must be empty.
        Utils.getOurApps(app, handler);
        assertTrue(awaitList().isEmpty());
    }

    @Test
    public void savedListIsReadBack() throws Exception {
        // Saves the raw JSON text from the data folder, then reads it back through the saved-list
        // path without touching the network.
        Utils.saveOurApps(app, new String(Files.readAllBytes(new File(DATA, "apps_list_coderz.json").toPath()), "UTF-8"));
        Utils.getSavedOurApps(app, handler);
        assertEquals(2, awaitList().size());
        assertEquals("Holy Rosary", received.get(1).getAppName());
    }
}
