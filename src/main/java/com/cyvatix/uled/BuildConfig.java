package com.cyvatix.uled;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.cyvatix.uled";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 389;
  public static final String VERSION_NAME = "5.3.30";
}
