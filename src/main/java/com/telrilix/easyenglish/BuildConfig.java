package com.telrilix.easyenglish;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.coderz.catholic_prayers";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "coderz_christian_prayers";
  public static final int VERSION_CODE = 78;
  public static final String VERSION_NAME = "1.5.7";
  // Fields from product flavor: coderz_christian_prayers
  public static final String APP = "ChristianPrayers";
  public static final boolean ALLOW_CONTENT_SHARING = true;
  public static final boolean REMOVE_ADS_MENU = false;
  public static final boolean PRACTICE_APP = false;
  public static final boolean IS_ADMOB_ENABLED = false;
  public static final boolean IS_MULTI_FOLDER = true;
  public static final String PARENT_FOLDER = "data";
  public static final boolean ENABLE_MENU_MORE_FREE_APPS = true;
  public static final boolean ENABLE_PRACTICE_SUMMARY = false;
}
