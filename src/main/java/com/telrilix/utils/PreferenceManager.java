package com.telrilix.utils;

/**
 * Remembers, for this run of the app, whether the first load has been done.
 */
public class PreferenceManager {

    private static boolean loadedFirstTime = false;

    public static boolean isLoadedFirstTime() {
        return loadedFirstTime;
    }

    public static void setLoadedFirstTime(boolean loaded) {
        loadedFirstTime = loaded;
    }
}
