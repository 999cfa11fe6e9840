package app.quanelio;

import com.velbeno.gifshow.model.CDNUrl;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Magic webp data
 */
public final class QuaneLioData {

  /**
   * Companion has no members; this instance only holds the object.
   */
  @NotNull
  public static final Companion companion = new Companion(null);

  /**
   * identifier for magic webp
   */
  @NotNull
  public String identifier;

  /**
   * image urls for magic webp
   */
  @Nullable
  public CDNUrl[] iconUrls;

  /**
   * image urls for gif
   */
  @Nullable
  public CDNUrl[] gifIconUrls;

  /**
   * the max number of times the icon will be displayed when in gif
   */
  public int gifMaxShowCount;

  /**
   * the time when the icon starts to show for gif
   */
  public long gifShowStartTime;

  /**
   * the time when the icon ends to show for gif
   */
  public long gifShowEndTime;

  @Override
  public boolean equals(@org.jetbrains.annotations.Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof QuaneLioData)) {
      return false;
    }
    QuaneLioData quaneLioData = (QuaneLioData) obj;
    // Fields are compared in the same order that hashCode and toString use. A new field must be
    // added to all three.
    if (!Intrinsics.areEqual(this.identifier, quaneLioData.identifier)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.iconUrls, quaneLioData.iconUrls)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.gifIconUrls, quaneLioData.gifIconUrls)) {
      return false;
    }
    if (this.gifMaxShowCount != quaneLioData.gifMaxShowCount) {
      return false;
    }
    if (this.gifShowStartTime != quaneLioData.gifShowStartTime) {
      return false;
    }
    return this.gifShowEndTime == quaneLioData.gifShowEndTime;
  }

  @Override
  public int hashCode() {
    // identifier is dereferenced directly, so a null identifier throws here.
    int hashCode = this.identifier.hashCode() * 31;
    Object obj = this.iconUrls;
    // Stays 0 when gifIconUrls is null, matching the null handling for iconUrls.
    int iHashCode = 0;
    // Arrays hash by element contents; a null array contributes 0.
    int hashCode2 = (hashCode + (obj == null ? 0 : java.util.Arrays.hashCode(this.iconUrls))) * 31;
    Object obj2 = this.gifIconUrls;
    if (obj2 != null) {
      iHashCode = java.util.Arrays.hashCode(this.gifIconUrls);
    }
    // Chains the remaining fields with the usual multiplier of 31, in declaration order.
    return ((((((hashCode2 + iHashCode) * 31) + Integer.hashCode(this.gifMaxShowCount)) * 31) + Long.hashCode(this.gifShowStartTime)) * 31) + Long.hashCode(this.gifShowEndTime);
  }

  @Override
  @org.jetbrains.annotations.NotNull
  public String toString() {
    // Arrays print element by element, and a null array prints as null.
    return "QuaneLioData(identifier=" + this.identifier + ", iconUrls=" + java.util.Arrays.toString(this.iconUrls) + ", gifIconUrls=" + java.util.Arrays.toString(this.gifIconUrls) + ", gifMaxShowCount=" + this.gifMaxShowCount + ", gifShowStartTime=" + this.gifShowStartTime + ", gifShowEndTime=" + this.gifShowEndTime + ')';
  }

  public static final class Companion {
    public Companion() {
    }

    /**
     * The DefaultConstructorMarker argument is ignored.
     */
    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

  }
}
