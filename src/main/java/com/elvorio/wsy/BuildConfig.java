package com.elvorio.wsy;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.elvorio.nongfupuzi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "nongfupuzi";
  public static final int VERSION_CODE = 2019032109;
  public static final String VERSION_NAME = "2.12.0";
}
