/*
 * Holds one Gson-serializable material entry: six non-null strings (type, url, cover, identityId,
 * uploadStatus, name) plus a nullable doodledImageUrl, maskImageUrl and IdentityItem. The
 * constructor starts each of the six non-null strings as the empty string. Setters for those
 * strings first ask PatchProxy and skip the write when it returns true, and otherwise reject null
 * through Intrinsics.checkNotNullParameter; setters for the nullable fields just assign.
 */
package valmedex.create.skill;

import app.valmedex.assets.IdentityItem;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OmniMaterialItem implements Serializable {
  @SerializedName("type")
  @NotNull
  public String type;

  @SerializedName("url")
  @NotNull
  public String url;

  @SerializedName("cover")
  @NotNull
  public String cover;

  @SerializedName("identityId")
  @NotNull
  public String identityId;

  @SerializedName("doodledImageUrl")
  @Nullable
  public String doodledImageUrl;

  @SerializedName("maskImageUrl")
  @Nullable
  public String maskImageUrl;

  @SerializedName("identityItem")
  @Nullable
  public IdentityItem identityItem;

  @SerializedName("uploadStatus")
  @NotNull
  public String uploadStatus;

  @SerializedName("name")
  @NotNull
  public String name;

  @NotNull
  public final String getType() {
    return this.type;
  }

  public final void setType(@NotNull String type) {
    if (!PatchProxy.applyVoidOneRefs(type, this, OmniMaterialItem.class, "2")) {
      // Throws NullPointerException with the label <set-?> on a null argument, leaving the old
      // value in place.
      Intrinsics.checkNotNullParameter(type, "<set-?>");
      this.type = type;
    }
  }

  @NotNull
  public final String getUrl() {
    return this.url;
  }

  public final void setUrl(@NotNull String url) {
    if (!PatchProxy.applyVoidOneRefs(url, this, OmniMaterialItem.class, "3")) {
      Intrinsics.checkNotNullParameter(url, "<set-?>");
      this.url = url;
    }
  }

  @NotNull
  public final String getCover() {
    return this.cover;
  }

  public final void setCover(@NotNull String cover) {
    if (!PatchProxy.applyVoidOneRefs(cover, this, OmniMaterialItem.class, "4")) {
      Intrinsics.checkNotNullParameter(cover, "<set-?>");
      this.cover = cover;
    }
  }

  @NotNull
  public final String getIdentityId() {
    return this.identityId;
  }

  public final void setIdentityId(@NotNull String identityId) {
    if (!PatchProxy.applyVoidOneRefs(identityId, this, OmniMaterialItem.class, "5")) {
      Intrinsics.checkNotNullParameter(identityId, "<set-?>");
      this.identityId = identityId;
    }
  }

  @Nullable
  public final String getDoodledImageUrl() {
    return this.doodledImageUrl;
  }

  /**
   * No null check here, so passing null clears the value.
   */
  public final void setDoodledImageUrl(@Nullable String doodledImageUrl) {
    this.doodledImageUrl = doodledImageUrl;
  }

  @Nullable
  public final String getMaskImageUrl() {
    return this.maskImageUrl;
  }

  public final void setMaskImageUrl(@Nullable String maskImageUrl) {
    this.maskImageUrl = maskImageUrl;
  }

  @Nullable
  public final IdentityItem getIdentityItem() {
    return this.identityItem;
  }

  public final void setIdentityItem(@Nullable IdentityItem identityItem) {
    // Stores the reference given, with no PatchProxy call and no null check.
    this.identityItem = identityItem;
  }

  @NotNull
  public final String getUploadStatus() {
    return this.uploadStatus;
  }

  public final void setUploadStatus(@NotNull String uploadStatus) {
    if (!PatchProxy.applyVoidOneRefs(uploadStatus, this, OmniMaterialItem.class, "6")) {
      Intrinsics.checkNotNullParameter(uploadStatus, "<set-?>");
      this.uploadStatus = uploadStatus;
    }
  }

  @NotNull
  public final String getName() {
    return this.name;
  }

  public final void setName(@NotNull String name) {
    if (!PatchProxy.applyVoidOneRefs(name, this, OmniMaterialItem.class, "7")) {
      Intrinsics.checkNotNullParameter(name, "<set-?>");
      this.name = name;
    }
  }

  public OmniMaterialItem() {
    // If PatchProxy reports it handled construction, none of these assignments run and the six
    // non-null fields stay null despite their annotations.
    if (!PatchProxy.applyVoid(this, OmniMaterialItem.class, "1")) {
      this.type = "";
      this.url = "";
      this.cover = "";
      this.identityId = "";
      this.uploadStatus = "";
      // Fields not listed here start null: doodledImageUrl, maskImageUrl and identityItem.
      this.name = "";
    }
  }
}
