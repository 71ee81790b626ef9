package com.telrilix.utils;

public class Constants {

    /**
     * In demo mode no ads are shown.
     */
    public static boolean isDemoMode = false;
}
