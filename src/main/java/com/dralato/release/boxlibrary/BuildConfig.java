package com.dralato.release.boxlibrary;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  @Deprecated
  public static final String APPLICATION_ID = "com.dralato.release.boxlibrary";
  public static final String LIBRARY_PACKAGE_NAME = "com.dralato.release.boxlibrary";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "youxiaofu";
  public static final String PLATFORM_ID = "235";
  public static final String VERSION_NAME = "1.0";
  public static final String DEBUG_DOMAIN_URL = "https://api-test.example";
  public static final String DEBUG_WEBVIEWURL_URL = "https://sdk-test.example";
  public static final String RELEASE_DOMAIN_URL = "https://api.example";
  public static final String RELEASE_WEBVIEWURL_URL = "http://sdk.example";
  public static final int VERSION_CODE = 1;
}
