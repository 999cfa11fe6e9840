/*
 * Describes one serializable list item for a media asset, whose kind is kept as a mutable status
 * string in BaseProperty. The default kind checks compare that string, and getDuration and
 * getVideoUrl run only for "video", then read the resource of a ValmeDexWorkItem or AssetItem.
 * BaseProperty methods first call a PatchProxy hook and return its result whenever it is not the
 * PatchProxyResult.class sentinel.
 */
package app.valmedex.media;

import app.valmedex.assets.AssetFile;
import app.valmedex.assets.AssetItem;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import listitem.ItemModel;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import valmedex.model.VideoResource;

import kotlin.jvm.internal.Intrinsics;

public interface ValmeDexAsset extends Serializable, ItemModel {

    /**
     * Equality and hash use id, createTime and favored but leave out the mutable status, so
     * setStatus never changes how instances compare or hash.
     */
    public static final class BaseProperty {

        @NotNull
        public final String assetId;
        public final long createTime;
        public final boolean favored;

        @NotNull
        public String status;

        /**
         * A null id fails the Kotlin null check; with status "unknown", every kind check is false
         * until setStatus runs.
         */
        public BaseProperty(@NotNull String id, long createTime, boolean favored) {
            Intrinsics.checkNotNullParameter(id, "id");
            this.assetId = id;
            this.createTime = createTime;
            this.favored = favored;
            this.status = "unknown";
        }

        @NotNull
        public final String getAssetId() {
            return this.assetId;
        }

        public final boolean getFavored() {
            return this.favored;
        }

        @NotNull
        public final String getStatus() {
            return this.status;
        }

        public final void setStatus(@NotNull String status) {
            // When the hook reports it handled the call, both the null check and the assignment
            // are skipped.
            if (PatchProxy.applyVoidOneRefs(status, this, BaseProperty.class, "1")) {
                return;
            }
            Intrinsics.checkNotNullParameter(status, "<set-?>");
            this.status = status;
        }

        /**
         * Only a media kind (video, image or audio) has a file to download; "unknown" and any other
         * status do not.
         */
        public final boolean isDownloadEnable() {
            return Intrinsics.areEqual(this.status, "video") || Intrinsics.areEqual(this.status, "image")
                    || Intrinsics.areEqual(this.status, "audio");
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // Any hook result other than the PatchProxyResult.class sentinel is returned
            // unchanged; hashCode and toString use the same pattern.
            Object patchResult = PatchProxy.applyOneRefs(other, this, BaseProperty.class, "6");
            if (patchResult != PatchProxyResult.class) {
                return (Boolean) patchResult;
            }
            if (this == other) {
                return true;
            }
            if (!(other instanceof BaseProperty)) {
                return false;
            }
            BaseProperty property = (BaseProperty) other;
            if (!Intrinsics.areEqual(this.assetId, property.assetId)) {
                return false;
            }
            if (this.createTime != property.createTime) {
                return false;
            }
            return this.favored == property.favored;
        }

        @Override
        public int hashCode() {
            Object patchResult = PatchProxy.apply(this, BaseProperty.class, "5");
            if (patchResult != PatchProxyResult.class) {
                return ((Number) patchResult).intValue();
            }
            // With id "a" (hash 97), createTime 5 and favored true (hash 1231), the result is
            // (97*31+5)*31+1231 = 94603; overflow wraps in int.
            return (this.assetId.hashCode() * 31 + Long.hashCode(this.createTime)) * 31 + Boolean.hashCode(this.favored);
        }

        @Override
        @NotNull
        public String toString() {
            Object patchResult = PatchProxy.apply(this, BaseProperty.class, "4");
            if (patchResult != PatchProxyResult.class) {
                return (String) patchResult;
            }
            return "ValmeDexAssetBaseProperty(id=" + this.assetId + ", createTime=" + this.createTime + ", favored=" + this.favored + ")";
        }
    }

    void changeSelectedStatus(boolean z);

    @NotNull
    BaseProperty baseProperty();

    @Nullable
    default VideoResource coverRes() {
        return null;
    }

    @NotNull
    String backgroundImageUrl();

    /**
     * Null for non-video assets, for types other than ValmeDexWorkItem and AssetItem, and when the
     * resource is absent.
     */
    @Nullable
    default Long getDuration() {
        Long lValueOf = null;
        // A status other than "video" returns at once, so the resource is never read for images,
        // audio or unknown items.
        if (!isVideo()) {
            return null;
        }
        if (this instanceof ValmeDexWorkItem) {
            VideoResource resource = ((ValmeDexWorkItem) this).getResource();
            return resource != null ? Long.valueOf(resource.getDuration()) : lValueOf;
        }
        if (this instanceof AssetItem) {
            AssetFile resource2 = ((AssetItem) this).getResource();
            if (resource2 != null) {
                // The file's duration is cast to long; a null resource leaves the result null.
                lValueOf = (long) resource2.getDuration();
            }
        }
        return lValueOf;
    }

    @Nullable
    default String getVideoUrl() {
        // Follows the same path as getDuration: null unless status is "video", then the work
        // item's URL or the asset file's resource string, and null for any other implementing
        // type.
        String strA = null;
        if (!isVideo()) {
            return null;
        }
        if (this instanceof ValmeDexWorkItem) {
            VideoResource resource = ((ValmeDexWorkItem) this).getResource();
            return resource != null ? resource.getUrl() : strA;
        }
        if (this instanceof AssetItem) {
            AssetFile resource2 = ((AssetItem) this).getResource();
            if (resource2 != null) {
                strA = resource2.getResource();
            }
        }
        return strA;
    }

    boolean multiSelected();

    /**
     * Each kind check reads the status through baseProperty(), so it follows later setStatus
     * calls; any status other than the three kinds makes all three false.
     */
    default boolean isVideo() {
        return Intrinsics.areEqual(baseProperty().getStatus(), "video");
    }

    default boolean isImage() {
        return Intrinsics.areEqual(baseProperty().getStatus(), "image");
    }

    default boolean isAudio() {
        return Intrinsics.areEqual(baseProperty().getStatus(), "audio");
    }

    /**
     * Defaults to false unless an implementation overrides it, and isFailedStatus does the same.
     */
    default boolean isRunningStatus() {
        return false;
    }

    default boolean isFailedStatus() {
        return false;
    }
}
