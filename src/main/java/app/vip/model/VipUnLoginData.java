/*
 * Immutable content for the not-logged-in view: image, title and description strings that must be
 * non-null, plus an optional combined image-and-text description. equals, hashCode and toString
 * cover all four fields, so instances built from equal values behave as the same key in hash-based
 * collections.
 */
package app.vip.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 未登录页面数据.
 */
public final class VipUnLoginData {

  /**
   * Reuses the ImageTextData flags constant as its own.
   */
  public static final int flags = display.ImageTextData.flags;
  public final @NotNull String image;
  public final @NotNull String title;
  public final @NotNull String desc;
  @Nullable
  public final display.ImageTextData descWithImg;

  public final @NotNull String getDesc() {
    return this.desc;
  }

  public VipUnLoginData(
      @NotNull String image,
      @NotNull String title,
      @NotNull String desc,
      @Nullable display.ImageTextData descWithImg) {
    // descWithImg is the only field allowed to be null, so it is not checked.
    Intrinsics.checkNotNullParameter(image, "image");
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(desc, "desc");
    this.image = image;
    this.title = title;
    this.desc = desc;
    this.descWithImg = descWithImg;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof VipUnLoginData)) {
      return false;
    }
    VipUnLoginData other = (VipUnLoginData) o;
    if (!Intrinsics.areEqual(image, other.image)) {
      return false;
    } else if (!Intrinsics.areEqual(title, other.title)) {
      return false;
    } else if (!Intrinsics.areEqual(desc, other.desc)) {
      return false;
    } else if (!Intrinsics.areEqual(descWithImg, other.descWithImg)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = image.hashCode();
    result = result * 31 + title.hashCode();
    result = result * 31 + desc.hashCode();
    // A missing descWithImg contributes 0, which can collide with a present one whose hash is 0,
    // but equals still tells the two apart.
    return result * 31 + (descWithImg == null ? 0 : descWithImg.hashCode());
  }

  @Override
  public @NotNull String toString() {
    return "ValmedexMineVipUnLoginData(image="
           + image
           + ", title="
           + title
           + ", desc="
           + desc
           + ", descWithImg="
           + descWithImg
           + ")";
  }
}
