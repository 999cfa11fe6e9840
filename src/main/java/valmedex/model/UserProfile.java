/*
 * Profile record with nickname, introduction, avatar and wallpaper strings plus a double minY,
 * mapped from JSON by SerializedName keys. Each string starts as "" and its setter rejects null
 * after first offering the call to PatchProxy under its own key, "2" through "5"; minY has no
 * patch hook and defaults to 0.0.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UserProfile implements Serializable {
  /**
   * Pins the Java serialization version; changing it breaks reading instances serialized earlier.
   */
  public static final long serialVersionUID = 5175002677890679904L;

  @NotNull
  public static final UserProfileCompanion Companion = new UserProfileCompanion(null);

  @SerializedName("nickname")
  @NotNull
  public String nickname;

  @SerializedName("introduction")
  @NotNull
  public String introduction;

  /**
   * Primitive double, so an absent key leaves 0.0 rather than null.
   */
  @SerializedName("minY")
  public double minY;

  @SerializedName("avatar")
  @NotNull
  public String avatar;

  @SerializedName("wallpaper")
  @NotNull
  public String wallpaper;

  public UserProfile() {
    // If the patch handles construction, all four strings stay null despite their NotNull marks.
    if (PatchProxy.applyVoid(this, UserProfile.class, "1")) {
      return;
    }
    this.nickname = "";
    this.introduction = "";
    this.avatar = "";
    this.wallpaper = "";
  }

  public static final class UserProfileCompanion {
    public UserProfileCompanion() {
    }

    public UserProfileCompanion(DefaultConstructorMarker marker) {
      this();
    }
  }

  @NotNull
  public final String getNickname() {
    return this.nickname;
  }

  public final void setNickname(@NotNull String nickname) {
    if (PatchProxy.applyVoidOneRefs(nickname, this, UserProfile.class, "2")) {
      return;
    }
    // Throws on null, so nickname stays non-null when set through here.
    Intrinsics.checkNotNullParameter(nickname, "<set-?>");
    this.nickname = nickname;
  }

  @NotNull
  public final String getIntroduction() {
    return this.introduction;
  }

  public final void setIntroduction(@NotNull String introduction) {
    if (PatchProxy.applyVoidOneRefs(introduction, this, UserProfile.class, "3")) {
      return;
    }
    Intrinsics.checkNotNullParameter(introduction, "<set-?>");
    this.introduction = introduction;
  }

  @NotNull
  public final String getAvatar() {
    return this.avatar;
  }

  public final void setAvatar(@NotNull String avatar) {
    if (PatchProxy.applyVoidOneRefs(avatar, this, UserProfile.class, "4")) {
      return;
    }
    Intrinsics.checkNotNullParameter(avatar, "<set-?>");
    this.avatar = avatar;
  }

  @NotNull
  public final String getWallpaper() {
    return this.wallpaper;
  }

  public final void setWallpaper(@NotNull String wallpaper) {
    if (PatchProxy.applyVoidOneRefs(wallpaper, this, UserProfile.class, "5")) {
      return;
    }
    Intrinsics.checkNotNullParameter(wallpaper, "<set-?>");
    this.wallpaper = wallpaper;
  }

  public final double getMinY() {
    return this.minY;
  }

  /**
   * Plain assignment with no patch check or validation; NaN and negative values are stored as
   * given.
   */
  public final void setMinY(double minY) {
    this.minY = minY;
  }
}
