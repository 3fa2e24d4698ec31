package com.PelvoDor.PuzzleQuest2Android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.PelvoDor.PuzzleQuest2Android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "arm";
  public static final int VERSION_CODE = 39;
  public static final String VERSION_NAME = "";
}
