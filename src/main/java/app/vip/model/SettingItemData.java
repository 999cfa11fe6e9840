/*
 * Immutable value describing one settings row, with required head text and action plus an optional
 * head image, tail image and tail text. A second constructor follows the Kotlin default-argument
 * convention: it takes a bit mask that forces chosen optional values to null and then delegates to
 * the main constructor. equals and hashCode cover all five fields, so two rows with the same
 * contents compare equal.
 */
package app.vip.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 设置项信息.
 */
public final class SettingItemData {

  /**
   * Combines the display types' own flag constants with bitwise OR; repeating an operand does not
   * change the result.
   */
  public static final int flags =
      display.TextData.flags | display.ImageData.flags | display.ImageData.flags | display.TextData.flags;

  @NotNull
  public final display.TextData headText;
  @Nullable
  public final display.ImageData headImage;
  @Nullable
  public final display.ImageData tailImage;
  @Nullable
  public final display.TextData tailText;
  @NotNull
  public final ItemAction action;


  public final @NotNull display.TextData getHeadText() {
    return this.headText;
  }

  public SettingItemData(
      @NotNull display.TextData headText,
      @Nullable display.ImageData headImage,
      @Nullable display.ImageData tailImage,
      @Nullable display.TextData tailText,
      @NotNull ItemAction action) {
    // Only headText and action are checked, and a null in either throws before any field is set.
    Intrinsics.checkNotNullParameter(headText, "headText");
    Intrinsics.checkNotNullParameter(action, "action");
    this.headText = headText;
    this.headImage = headImage;
    this.tailImage = tailImage;
    this.tailText = tailText;
    this.action = action;
  }

  public SettingItemData(
      @NotNull display.TextData headText,
      display.ImageData headImage,
      display.ImageData tailImage,
      display.TextData tailText,
      @NotNull ItemAction action,
      int mask,
      DefaultConstructorMarker defaultConstructorMarker) {
    // Bit 2 replaces headImage with null and bit 8 replaces tailText, so a mask of 10 nulls both;
    // tailImage is passed through whatever the mask holds.
    this(
        headText,
        (mask & 2) != 0
        ? null
        : headImage,
        tailImage,
        (mask & 8) != 0
        ? null
        : tailText,
        action
    );
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof SettingItemData)) {
      return false;
    }
    SettingItemData other = (SettingItemData) o;
    if (!Intrinsics.areEqual(headText, other.headText)) {
      return false;
    } else if (!Intrinsics.areEqual(headImage, other.headImage)) {
      return false;
    } else if (!Intrinsics.areEqual(tailImage, other.tailImage)) {
      return false;
    } else if (!Intrinsics.areEqual(tailText, other.tailText)) {
      return false;
    } else if (!Intrinsics.areEqual(action, other.action)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the fields with multiplier 31 in the order headText, headImage, tailImage, tailText,
    // action, and null fields contribute 0. For example, with only headText hashing to h and
    // action to a, the result is h·31⁴ + a, wrapping on int overflow.
    int result = headText.hashCode() * 31 + (
        headImage == null
        ? 0
        : headImage.hashCode());
    result = result * 31 + (
        tailImage == null
        ? 0
        : tailImage.hashCode());
    return (
        result * 31
        + (tailText == null
           ? 0
           : tailText.hashCode())
    ) * 31
           + action.hashCode();
  }

  @Override
  public @NotNull String toString() {
    // Output starts with "ValmedexSettingItemData(" followed by each field's own toString, null
    // fields printing as null.
    return "ValmedexSettingItemData(headText="
           + headText
           + ", headImage="
           + headImage
           + ", tailImage="
           + tailImage
           + ", tailText="
           + tailText
           + ", action="
           + action
           + ")";
  }
}
