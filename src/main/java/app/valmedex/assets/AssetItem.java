/*
 * Holds one uploaded media asset as Gson reads it, and exposes it to list and media code through
 * the ValmeDexAsset interface. The type checks, background image choice, item id and base property
 * are not stored: each is worked out on each call from contentType, cover, resource and id.
 * Selection is UI state kept in mSelected, which multiSelected, changeSelectedStatus and
 * setSelected share. Each hooked method first asks PatchProxy for a replacement result, and runs
 * its own body only when it gets back the PatchProxyResult.class sentinel.
 */
package app.valmedex.assets;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.data.RalviRiaItemStatus;
import com.velbeno.gifshow.valmedex.assets.data.RalviRiaItemType;

import app.valmedex.media.ValmeDexAsset;
import app.bramevio.ViewExtensionsKt;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AssetItem implements Serializable, ValmeDexAsset {
    @SerializedName("audioContent")
    @Nullable
    public String audioContent;
    @SerializedName("cover")
    @Nullable
    public AssetFile cover;
    @SerializedName("createTime")
    public long createTime;
    @SerializedName("favored")
    public boolean favored;
    /**
     * Selection flag read by multiSelected. Both changeSelectedStatus and setSelected write it, so
     * either one changes what multiSelected reports.
     */
    public boolean mSelected;
    @SerializedName("resource")
    @Nullable
    public AssetFile resource;
    @SerializedName("updateTime")
    public long updateTime;
    @SerializedName("userId")
    public long userId;
    @SerializedName("id")
    @NotNull
    public String id;
    @SerializedName("name")
    @NotNull
    public String name;
    @SerializedName("contentType")
    @NotNull
    public String contentType;
    /**
     * Status code as an int. The constructor starts it at the SUCCESS value of RalviRiaItemStatus.
     */
    public int status;

    @NotNull
    public final String getContentType() {
        return this.contentType;
    }

    @Nullable
    public final AssetFile getCover() {
        return this.cover;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final boolean getFavored() {
        return this.favored;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final AssetFile getResource() {
        return this.resource;
    }

    public final int getStatus() {
        return this.status;
    }

    public final long getUpdateTime() {
        return this.updateTime;
    }

    public final long getUserId() {
        return this.userId;
    }

    @Override // ValmeDexAsset
    public boolean multiSelected() {
        return this.mSelected;
    }

    public AssetItem() {
        // When applyVoid returns true, the hook has run in place of this body and the defaults
        // below are skipped.
        if (PatchProxy.applyVoid(this, AssetItem.class, "1")) {
            return;
        }
        // These empty-string defaults give the @NotNull string fields a non-null value before any
        // JSON is applied.
        this.id = "";
        this.name = "";
        this.contentType = "";
        this.status = RalviRiaItemStatus.SUCCESS.getValue();
    }

    @Override
    @NotNull
    public String backgroundImageUrl() {
        // A result other than the PatchProxyResult.class sentinel replaces this method's own
        // value. The other hooked methods open with the same check.
        Object result = PatchProxy.apply(this, AssetItem.class, "6");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        // Prefer the cover image when it has a non-empty resource, otherwise fall back to the asset itself
        AssetFile assetFile = this.cover;
        boolean hasCover = false;
        String coverResource;
        // A cover whose resource is the empty string does not count. For example, a cover of ""
        // with a resource of "a.jpg" gives "a.jpg".
        if (assetFile != null && (coverResource = assetFile.getResource()) != null && coverResource.length() > 0) {
            hasCover = true;
        }
        String str = "";
        String resource2;
        if (hasCover) {
            AssetFile assetFile2 = this.cover;
            if (assetFile2 != null && (resource2 = assetFile2.getResource()) != null) {
                return resource2;
            }
            return str;
        }
        AssetFile assetFile3 = this.resource;
        // If there is no usable cover and the resource or its path is null, the result is the
        // empty string rather than null.
        return (assetFile3 == null || (resource2 = assetFile3.getResource()) == null) ? str : resource2;
    }

    @Override
    @NotNull
    public ValmeDexAsset.BaseProperty baseProperty() {
        Object result = PatchProxy.apply(this, AssetItem.class, "7");
        if (result != PatchProxyResult.class) {
            return (ValmeDexAsset.BaseProperty) result;
        }
        // The property's status is filled from contentType; the int status field is not passed on.
        ValmeDexAsset.BaseProperty baseProperty = new ValmeDexAsset.BaseProperty(this.id, this.createTime, this.favored);
        baseProperty.setStatus(this.contentType);
        return baseProperty;
    }

    @NotNull
    public final String getAudioPresentName() {
        Object result = PatchProxy.apply(this, AssetItem.class, "5");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        String str = this.audioContent;
        // If audioContent is null, the asset name is used instead. Otherwise the text goes through
        // substringSafe with bounds 0 and 10.
        return str != null ? ViewExtensionsKt.substringSafe(str, 0, 10) : this.name;
    }

    @Override // ValmeDexAsset
    public boolean isAudio() {
        Object result = PatchProxy.apply(this, AssetItem.class, "11");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        // The match is exact and case-sensitive, so the default empty contentType matches none of
        // audio, image or video.
        return Intrinsics.areEqual(this.contentType, "audio");
    }

    @Override // ValmeDexAsset
    public boolean isImage() {
        Object result = PatchProxy.apply(this, AssetItem.class, "12");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return Intrinsics.areEqual(this.contentType, "image");
    }

    @Override // ValmeDexAsset
    public boolean isVideo() {
        Object result = PatchProxy.apply(this, AssetItem.class, "10");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return Intrinsics.areEqual(this.contentType, "video");
    }

    @Override
    public long itemId() {
        Object result = PatchProxy.apply(this, AssetItem.class, "9");
        if (result != PatchProxyResult.class) {
            return ((Number) result).longValue();
        }
        // The String hash is widened to long. Different ids may therefore share an itemId, and the
        // default empty id gives 0.
        return this.id.hashCode();
    }

    @Override
    public int recycleViewType() {
        Object result = PatchProxy.apply(this, AssetItem.class, "8");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        // Every AssetItem reports the same uploaded-item view type, whatever its contentType.
        return RalviRiaItemType.UPLOADED_ITEM.getValue();
    }

    @Override
    public void changeSelectedStatus(boolean selected) {
        this.mSelected = selected;
    }

    public final void setCover(@Nullable AssetFile assetFile) {
        this.cover = assetFile;
    }

    public final void setFavored(boolean favored) {
        this.favored = favored;
    }

    public final void setResource(@Nullable AssetFile assetFile) {
        this.resource = assetFile;
    }

    public final void setSelected(boolean selected) {
        this.mSelected = selected;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setContentType(@NotNull String contentType) {
        // The value is assigned only when the hook does not handle the call, and the null check
        // throws on a null argument. The id and name setters below follow the same pattern.
        if (!PatchProxy.applyVoidOneRefs(contentType, this, AssetItem.class, "4")) {
            Intrinsics.checkNotNullParameter(contentType, "<set-?>");
            this.contentType = contentType;
        }
    }

    public final void setId(@NotNull String id) {
        if (!PatchProxy.applyVoidOneRefs(id, this, AssetItem.class, "2")) {
            Intrinsics.checkNotNullParameter(id, "<set-?>");
            this.id = id;
        }
    }

    public final void setName(@NotNull String name) {
        if (!PatchProxy.applyVoidOneRefs(name, this, AssetItem.class, "3")) {
            Intrinsics.checkNotNullParameter(name, "<set-?>");
            this.name = name;
        }
    }
}
