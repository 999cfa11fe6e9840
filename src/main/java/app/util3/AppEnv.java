/*
 * Holds process-wide environment values as mutable static fields, with defaults such as "UNKNOWN"
 * or empty strings, plus a Gson created on demand. getGson goes through a Kotlin lazy, so
 * GsonProvider runs on the first call and its result is reused after that. That first call depends
 * on the album event tracker's configuration being available.
 */
package app.util3;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import album2.AlbumConfig;

import albumsdk.AlbumEventTracker;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class AppEnv {
  @Nullable public static volatile Boolean enabled;
  public static int counter = 0;
  @NotNull public static final AppEnv instance = new AppEnv();
  /**
   * LazyKt.lazy uses synchronized initialization by default, so concurrent first calls still build
   * a single Gson.
   */
  @NotNull public static final Lazy<Gson> gsonLazy = LazyKt.lazy(GsonProvider.INSTANCE);

  @NotNull public static String deviceModel = "UNKNOWN";
  @NotNull public static String deviceBrand = "UNKNOWN";
  @NotNull public static String deviceManufacturer = "UNKNOWN";
  @NotNull public static String deviceName = "UNKNOWN";
  @NotNull public static String deviceId = "";
  @NotNull public static String deviceType = "UNKNOWN";

  public static int maxLength = 100;
  @NotNull public static String appVersion = "";
  @NotNull public static String channel = "";
  public static int sessionCount;
  @NotNull public static String userAgent = "";
  @NotNull public static String language = "";
  @Nullable public static String region;

  public static final class GsonProvider extends Lambda<Gson> implements Function0<Gson> {
    public static final GsonProvider INSTANCE = new GsonProvider();

    public GsonProvider() {
      super(0);
    }

    @Override
    @NotNull
    public final Gson invoke() {
      // Runs the tracker's initialization check before reading its static configuration, whose
      // extra config builds the Gson.
      AlbumEventTracker.INSTANCE.checkInitialized();
      AlbumConfig config = AlbumEventTracker.mConfiguration;
      return config.extraConfig.createGson();
    }
  }

  @JvmStatic
  public static final int getCounter() {
    return counter;
  }

  @NotNull
  public static final Gson getGson() {
    return (Gson)gsonLazy.getValue();
  }
}
