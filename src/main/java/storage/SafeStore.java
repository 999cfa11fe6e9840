/*
 * Describes a store built on SharedPreferences. Each store exposes its file name, a key prefix, a
 * map of all entries and a Config2. Config2 groups the allowed domain and ft sets, the limits on
 * keys per ft and on key and value length, an optional ErrorHandler, and providers for
 * SharedPreferences and Gson.
 */
package storage;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Map;
import java.util.Set;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;

@Metadata
public interface SafeStore {
  @NotNull
  String getFileName();

  @NotNull
  String getKeyPrefix();

  @NotNull
  Map<String, Object> getAll();

  @NotNull
  Config2 getConfig();

  @Metadata
  public interface GsonProvider {
    @NotNull
    Gson getGson();
  }

  @Metadata
  public interface PreferencesAccessor {
    @NotNull
    SharedPreferences getDefaultPreferences();

    void clearPreferences(@NotNull String str);

    @NotNull
    SharedPreferences get(@NotNull String str);
  }

  @Metadata
  public interface ErrorHandler {
    void onErrorWithDetail(@NotNull String str, @NotNull String str2);

    void onDomainRejected(@NotNull String str);

    void onFtRejected(@NotNull String str);

    void onKeyCountExceeded(@NotNull String str);

    void onKeyTooLong(@NotNull String str);

    void onValueTooLong(@NotNull String str);

    void onEntryRemoved(@NotNull String str);
  }

  /**
   * Plain holder whose fields are all public and mutable. No checks tie the limits to the sets.
   */
  public static final class Config2 {

    @NotNull
    public Lazy settings;

    @NotNull
    public Set<String> domainSet;

    @NotNull
    public Set<String> ftSet;
    /**
     * The three limits are plain ints with no range enforced in this class.
     */
    public int maxKeyCountPerFT;
    public int maxKeyLength;
    public int maxValueLength;

    /**
     * May be null, so any reporting code has to handle a config without a handler.
     */
    @Nullable
    public ErrorHandler errorHandler;

    @NotNull
    public PreferencesAccessor preferencesAccessor;

    @NotNull
    public GsonProvider gsonProvider;

    @Override
    @NotNull
    public String toString() {
      // Lists every field except settings.
      return "Config(domainSet=" + this.domainSet + ", ftSet=" + this.ftSet + ", maxKeyCountPerFT=" + this.maxKeyCountPerFT + ", maxKeyLength=" + this.maxKeyLength + ", maxValueLength=" + this.maxValueLength + ", errorHandler=" + this.errorHandler + ", preferencesAccessor=" + this.preferencesAccessor + ", gsonProvider=" + this.gsonProvider + ")";
    }
  }
}
