/*
 * Immutable record of one listed app, filled once through the constructor; only the name and the
 * package name can be read back.
 */
package com.telrilix.objects;

/**
 * One of our apps, as listed by the apps-list server.
 */
public class App {

    private final String appName;
    private final String appDescription;
    private final String iconUrl;
    private final String packageName;
    private final String appUrl;

    /**
     * Stores all five values as given, with no null checks.
     */
    public App(String appName, String appDescription, String iconUrl, String packageName, String appUrl) {
        this.appName = appName;
        this.appDescription = appDescription;
        this.iconUrl = iconUrl;
        this.packageName = packageName;
        this.appUrl = appUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }
}
