package com.vivo.external_livephoto;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
