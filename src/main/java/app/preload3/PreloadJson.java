/*
 * Serializes preload timing records with a default Gson instance; each PreloadRecord field maps to
 * a capitalized JSON key through SerializedName.
 */
package app.preload3;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.SerializedName;

public final class PreloadJson {
  public static final PreloadJson instance = new PreloadJson();
  /**
   * Built without serializeNulls, so a null durationSinceInit is left out of the JSON rather than
   * written as null.
   */
  public static final Gson gson = new GsonBuilder().create();

  public static final class PreloadRecord {
    @SerializedName("PlatformType")
    @NotNull
    public final String platformType;
    @SerializedName("PreloadType")
    @NotNull
    public final String preloadSource;
    @SerializedName("Duration")
    public final long duration;
    @SerializedName("FirstPreload")
    public final boolean firstPreload;
    /**
     * Boxed Long so it can be absent, while Duration is a primitive and is always written.
     */
    @SerializedName("DurationSinceInit")
    @Nullable
    public final Long durationSinceInit;

    public PreloadRecord(@NotNull String platformType,
                  @NotNull String preloadSource,
                  long duration,
                  boolean firstPreload,
                  @Nullable Long durationSinceInit) {
      this.platformType = platformType;
      this.preloadSource = preloadSource;
      this.duration = duration;
      this.firstPreload = firstPreload;
      this.durationSinceInit = durationSinceInit;
    }
  }
}
