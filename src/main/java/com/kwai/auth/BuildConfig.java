package com.kwai.auth;

public final class BuildConfig {
  @Deprecated
  public static final String APPLICATION_ID = "com.kwai.auth";
  public static final String VERSION = "3.1.1-beta1";
}
