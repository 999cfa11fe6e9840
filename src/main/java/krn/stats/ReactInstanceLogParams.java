/*
 * Holds one snapshot of instance counts, serialized with Gson under the names in its annotations,
 * plus a per-process session id and a free-text reason. The mask constructor and copy$default fill
 * a field with a default or with the source's value wherever the matching bit is set, using bit 1
 * for the first field up to bit 2048 for the twelfth. equals, hashCode and toString cover only the
 * twelve count fields. So two snapshots with the same counts are equal even when their reasons
 * differ, which the reporter relies on to skip repeated logs.
 */
package krn.stats;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReactInstanceLogParams {
  @NotNull
  public static final String sessionId;
  @NotNull
  public static final Companion Companion = new Companion(null);

  static {
    // 应用级 sessionId
    String uuid = UUID.randomUUID().toString();
    Intrinsics.checkExpressionValueIsNotNull(uuid, "randomUUID().toString()");
    sessionId = uuid;
  }

  @SerializedName("totalCount")
  public int totalCount;
  @SerializedName("idleCount")
  public int idleCount;
  @SerializedName("loadingCount")
  public int loadingCount;
  @SerializedName("readyCount")
  public int readyCount;
  @SerializedName("businessLoadingCount")
  public int businessLoadingCount;
  @SerializedName("dirtyCount")
  public int dirtyCount;
  @NotNull
  @SerializedName("dirtyDetail")
  public List<String> dirtyDetail;
  @SerializedName("isDevelopMode")
  public boolean isDevelopMode;
  @SerializedName("preloadCount")
  public int preloadCount;
  @SerializedName("activeRIMCount")
  public int activeRIMCount;
  @SerializedName("jsThreadCount")
  public int jsThreadCount;
  /**
   * Serialized as moduleThreadCount even though the Java field has a longer name.
   */
  @SerializedName("moduleThreadCount")
  public int nativeModuleThreadCount;
  /**
   * Copied from the static sessionId in the constructor and never changed afterwards.
   */
  @NotNull
  @SerializedName("appSessionId")
  public final String mAppSessionId;
  /**
   * Starts as the empty string in every constructor; callers set it after construction.
   */
  @NotNull
  @SerializedName("reason")
  public String reason;

  /**
   * Passes mask 4095 to the masked constructor, which swaps every argument for its default,
   * including a new empty ArrayList for dirtyDetail.
   */
  public ReactInstanceLogParams() {
    this(0, 0, 0, 0, 0, 0, null, false, 0, 0, 0, 0, 4095, null);
  }

  /**
   * Every other constructor and copy$default end up here, so this is the only place that sets
   * reason and the session id.
   */
  public ReactInstanceLogParams(int totalCount, int idleCount, int loadingCount, int readyCount, int businessLoadingCount, int dirtyCount, @NotNull List<String> dirtyDetail, boolean isDevelopMode, int preloadCount, int activeRIMCount, int jsThreadCount, int nativeModuleThreadCount) {
    Intrinsics.checkParameterIsNotNull(dirtyDetail, "dirtyDetail");
    this.totalCount = totalCount;
    this.idleCount = idleCount;
    this.loadingCount = loadingCount;
    this.readyCount = readyCount;
    this.businessLoadingCount = businessLoadingCount;
    this.dirtyCount = dirtyCount;
    this.dirtyDetail = dirtyDetail;
    this.isDevelopMode = isDevelopMode;
    this.preloadCount = preloadCount;
    this.activeRIMCount = activeRIMCount;
    this.jsThreadCount = jsThreadCount;
    this.nativeModuleThreadCount = nativeModuleThreadCount;
    this.reason = "";
    this.mAppSessionId = sessionId;
  }

  public ReactInstanceLogParams(int totalCount, int idleCount, int loadingCount, int readyCount, int businessLoadingCount, int dirtyCount, List dirtyDetail, boolean isDevelopMode, int preloadCount, int activeRIMCount, int jsThreadCount, int nativeModuleThreadCount, int mask, DefaultConstructorMarker marker) {
    // For example, mask 64 alone keeps all given counts but swaps the null or given dirtyDetail
    // for a new ArrayList. With mask 0, a null dirtyDetail fails the non-null check in the main
    // constructor.
    this((mask & 1) != 0 ? 0 : totalCount, (mask & 2) != 0 ? 0 : idleCount, (mask & 4) != 0 ? 0 : loadingCount, (mask & 8) != 0 ? 0 : readyCount, (mask & 16) != 0 ? 0 : businessLoadingCount, ((mask & 32) != 0) ? 0 : dirtyCount, ((mask & 64) != 0) ? new ArrayList() : dirtyDetail, ((mask & 128) != 0) ? false : isDevelopMode, ((mask & 256) != 0) ? 0 : preloadCount, ((mask & 512) != 0) ? 0 : activeRIMCount, ((mask & 1024) != 0) ? 0 : jsThreadCount, ((mask & 2048) != 0) ? 0 : nativeModuleThreadCount);
  }

  /**
   * A set bit takes the field from source and a clear bit takes the argument. Mask 1 with
   * idleCount 7 copies every field from source except idleCount, which becomes 7. reason is not
   * carried over, so the copy's reason is the empty string. When bit 64 is set the copy shares
   * source's dirtyDetail list.
   */
  public static ReactInstanceLogParams copy$default(ReactInstanceLogParams source, int totalCount, int idleCount, int loadingCount, int readyCount, int businessLoadingCount, int dirtyCount, List dirtyDetail, boolean isDevelopMode, int preloadCount, int activeRIMCount, int jsThreadCount, int nativeModuleThreadCount, int mask, Object obj) {
    int newTotalCount = (mask & 1) != 0 ? source.totalCount : totalCount;
    int newIdleCount = (mask & 2) != 0 ? source.idleCount : idleCount;
    int newLoadingCount = (mask & 4) != 0 ? source.loadingCount : loadingCount;
    int newReadyCount = (mask & 8) != 0 ? source.readyCount : readyCount;
    int newBusinessLoadingCount = (mask & 16) != 0 ? source.businessLoadingCount : businessLoadingCount;
    int newDirtyCount = (mask & 32) != 0 ? source.dirtyCount : dirtyCount;
    List dirtyDetail2 = (mask & 64) != 0 ? source.dirtyDetail : dirtyDetail;
    boolean newIsDevelopMode = (mask & 128) != 0 ? source.isDevelopMode : isDevelopMode;
    int newPreloadCount = (mask & 256) != 0 ? source.preloadCount : preloadCount;
    int newActiveRIMCount = (mask & 512) != 0 ? source.activeRIMCount : activeRIMCount;
    int newJsThreadCount = (mask & 1024) != 0 ? source.jsThreadCount : jsThreadCount;
    int newNativeModuleThreadCount = (mask & 2048) != 0 ? source.nativeModuleThreadCount : nativeModuleThreadCount;
    Intrinsics.checkParameterIsNotNull(dirtyDetail2, "dirtyDetail");
    return new ReactInstanceLogParams(newTotalCount, newIdleCount, newLoadingCount, newReadyCount, newBusinessLoadingCount, newDirtyCount, dirtyDetail2, newIsDevelopMode, newPreloadCount, newActiveRIMCount, newJsThreadCount, newNativeModuleThreadCount);
  }

  /**
   * Prints only the twelve count fields; reason and session id are left out.
   */
  @NotNull
  public final String toString() {
    return "KrnReactInstanceLogParams(totalCount=" + this.totalCount + ", idleCount=" + this.idleCount + ", loadingCount=" + this.loadingCount + ", readyCount=" + this.readyCount + ", businessLoadingCount=" + this.businessLoadingCount + ", dirtyCount=" + this.dirtyCount + ", dirtyDetail=" + this.dirtyDetail + ", isDevelopMode=" + this.isDevelopMode + ", preloadCount=" + this.preloadCount + ", activeRIMCount=" + this.activeRIMCount + ", jsThreadCount=" + this.jsThreadCount + ", nativeModuleThreadCount=" + this.nativeModuleThreadCount + ")";
  }

  public final int hashCode() {
    // Folds the twelve fields in declaration order with multiplier 31, wrapping on int overflow;
    // it uses the same fields as equals, so equal snapshots hash alike.
    return (((((((((((((((((((((Integer.hashCode(this.totalCount) * 31) + Integer.hashCode(this.idleCount)) * 31) + Integer.hashCode(this.loadingCount)) * 31) + Integer.hashCode(this.readyCount)) * 31) + Integer.hashCode(this.businessLoadingCount)) * 31) + Integer.hashCode(this.dirtyCount)) * 31) + this.dirtyDetail.hashCode()) * 31) + (this.isDevelopMode ? 1 : 0)) * 31) + Integer.hashCode(this.preloadCount)) * 31) + Integer.hashCode(this.activeRIMCount)) * 31) + Integer.hashCode(this.jsThreadCount)) * 31) + Integer.hashCode(this.nativeModuleThreadCount);
  }

  /**
   * Compares the same twelve fields; dirtyDetail is compared by list equality, so the same
   * descriptions in a different order make snapshots unequal.
   */
  public final boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ReactInstanceLogParams)) {
      return false;
    }
    ReactInstanceLogParams reactInstanceLogParams = (ReactInstanceLogParams)obj;
    if (this.totalCount != reactInstanceLogParams.totalCount) {
      return false;
    }
    if (this.idleCount != reactInstanceLogParams.idleCount) {
      return false;
    }
    if (this.loadingCount != reactInstanceLogParams.loadingCount) {
      return false;
    }
    if (this.readyCount != reactInstanceLogParams.readyCount) {
      return false;
    }
    if (this.businessLoadingCount != reactInstanceLogParams.businessLoadingCount) {
      return false;
    }
    if (this.dirtyCount != reactInstanceLogParams.dirtyCount) {
      return false;
    }
    if (!Intrinsics.areEqual(this.dirtyDetail, reactInstanceLogParams.dirtyDetail)) {
      return false;
    }
    if (this.isDevelopMode != reactInstanceLogParams.isDevelopMode) {
      return false;
    }
    if (this.preloadCount != reactInstanceLogParams.preloadCount) {
      return false;
    }
    if (this.activeRIMCount != reactInstanceLogParams.activeRIMCount) {
      return false;
    }
    if (this.jsThreadCount != reactInstanceLogParams.jsThreadCount) {
      return false;
    }
    if (this.nativeModuleThreadCount != reactInstanceLogParams.nativeModuleThreadCount) {
      return false;
    }
    return true;
  }

  /**
   * Returns the live list, which collectStats appends to directly.
   */
  @NotNull
  public final List<String> getDirtyDetail() {
    return dirtyDetail;
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
    }
  }
}
