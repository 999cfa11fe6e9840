/*
 * Immutable snapshot of a user's membership state for display. It holds four required strings, a
 * required VipType and three independent boolean flags. The constructor rejects null for every
 * reference field, and equals, hashCode and toString cover all eight fields in declaration order.
 * Nothing here keeps the flags consistent with each other or with vipType.
 */
package app.vip.model;

import com.kwai.kmp.module.user.VipType;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 用户信息数据，包括 VIP 状态以及展示信息.
 */
public final class UserMemberVipData {

  public static final int flags = 0;
  @NotNull
  public final String rightIv;
  @NotNull
  public final String guideTitle;
  @NotNull
  public final String guideDesc;
  @NotNull
  public final VipType vipType;
  public final boolean isLogin;
  public final boolean isFreeze;
  public final boolean isVip;
  @NotNull
  public final String freezeLabel;

  public final @NotNull String getGuideDesc() {
    return this.guideDesc;
  }

  public final @NotNull VipType getVipType() {
    return this.vipType;
  }

  public final boolean isFreeze() {
    return this.isFreeze;
  }

  public UserMemberVipData(
      @NotNull String rightIv,
      @NotNull String guideTitle,
      @NotNull String guideDesc,
      @NotNull VipType vipType,
      boolean isLogin,
      boolean isFreeze,
      boolean isVip,
      @NotNull String freezeLabel) {
    // All five reference parameters are checked before any field is assigned, so a null argument
    // throws and no object is built.
    Intrinsics.checkNotNullParameter(rightIv, "rightIv");
    Intrinsics.checkNotNullParameter(guideTitle, "guideTitle");
    Intrinsics.checkNotNullParameter(guideDesc, "guideDesc");
    Intrinsics.checkNotNullParameter(vipType, "vipType");
    Intrinsics.checkNotNullParameter(freezeLabel, "freezeLabel");
    this.rightIv = rightIv;
    this.guideTitle = guideTitle;
    this.guideDesc = guideDesc;
    this.vipType = vipType;
    this.isLogin = isLogin;
    this.isFreeze = isFreeze;
    this.isVip = isVip;
    this.freezeLabel = freezeLabel;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof UserMemberVipData)) {
      return false;
    }
    UserMemberVipData other = (UserMemberVipData) o;
    if (!Intrinsics.areEqual(rightIv, other.rightIv)) {
      return false;
    } else if (!Intrinsics.areEqual(guideTitle, other.guideTitle)) {
      return false;
    } else if (!Intrinsics.areEqual(guideDesc, other.guideDesc)) {
      return false;
    } else if (vipType != other.vipType) {
      return false;
    } else if (isLogin != other.isLogin) {
      return false;
    } else if (isFreeze != other.isFreeze) {
      return false;
    } else if (isVip != other.isVip) {
      return false;
    } else if (!Intrinsics.areEqual(freezeLabel, other.freezeLabel)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the fields with multiplier 31 in declaration order, and the booleans contribute
    // Boolean.hashCode, which is 1231 for true and 1237 for false. Since only freezeLabel follows
    // isVip, flipping isVip alone shifts the hash by 31·6 = 186, modulo int wraparound.
    int result = rightIv.hashCode();
    result = result * 31 + guideTitle.hashCode();
    result = result * 31 + guideDesc.hashCode();
    result = result * 31 + vipType.hashCode();
    result = result * 31 + Boolean.hashCode(isLogin);
    result = result * 31 + Boolean.hashCode(isFreeze);
    result = result * 31 + Boolean.hashCode(isVip);
    return result * 31 + freezeLabel.hashCode();
  }

  @Override
  public @NotNull String toString() {
    // Prints every field, including the three flags as true or false and vipType through its own
    // toString.
    return "UserMemberVipData(rightIv="
           + rightIv
           + ", guideTitle="
           + guideTitle
           + ", guideDesc="
           + guideDesc
           + ", vipType="
           + vipType
           + ", isLogin="
           + isLogin
           + ", isFreeze="
           + isFreeze
           + ", isVip="
           + isVip
           + ", freezeLabel="
           + freezeLabel
           + ")";
  }
}
