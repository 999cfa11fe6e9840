/*
 * Represents one identity asset read from JSON: id, name, type, cover and resource files, an
 * optional voice, timestamps, a favored flag and a transient extraData map. As a ValmeDexAsset it
 * supplies list rows through baseProperty, backgroundImageUrl and recycleViewType. As a
 * DiffableItem it separates matching by object (isSame) from matching by id (isSameContent).
 * resourceUrl chooses the media to show: a VIDEO identity prefers its resource keyed video, and
 * every other case uses the cover. Several methods consult PatchProxy first and return its value
 * when that is not PatchProxyResult.class.
 */
package app.valmedex.assets;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.data.ValmeDexIdentityItemType;

import app.valmedex.media.ValmeDexAsset;
import listitem.DiffableItem;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexIdentity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexIdentity.kt\ncom/velbeno/gifshow/valmedex/assets/data/IdentityItem\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,199:1\n1#2:200\n*E\n")
public final class IdentityItem implements Serializable, ValmeDexAsset, DiffableItem {

    @SerializedName("cover")
    @Nullable
    public AssetFile cover;

    @SerializedName("createTime")
    public long createTime;

    @SerializedName("currentVersion")
    @Nullable
    public Integer currentVersion;

    @SerializedName("description")
    @NotNull
    public String description;

    /**
     * Being transient, the map is skipped when the object is serialized. After Java
     * deserialization it is null, which setExtraData(key, value) handles by creating a new map.
     */
    @Nullable
    public transient HashMap<String, Object> extraData;

    @SerializedName("favored")
    public boolean favored;

    @SerializedName("id")
    @NotNull
    public String id;

    @SerializedName("isExample")
    @Nullable
    public Boolean isExample;

    @SerializedName("resources")
    @Nullable
    public List<AssetFile> resources;

    @SerializedName("tagList")
    @Nullable
    public List<Object> tagList;

    @SerializedName("type")
    @NotNull
    public String type;

    @SerializedName("updateTime")
    public long updateTime;

    @SerializedName("userId")
    public long userId;

    @SerializedName("voice")
    @Nullable
    public IdentityVoice voice;

    @SerializedName("name")
    @NotNull
    public String name;

    public IdentityItem() {
        if (PatchProxy.applyVoid(this, IdentityItem.class, "1")) {
            return;
        }
        // The @NotNull strings start empty so their getters return a string on a freshly built
        // item. cover, voice, resources, tagList, isExample and currentVersion stay null until
        // set.
        this.id = "";
        this.name = "";
        this.description = "";
        this.type = "";
        this.extraData = new HashMap<>();
    }

    @Override
    @NotNull
    public String backgroundImageUrl() {
        Object apply = PatchProxy.apply(this, IdentityItem.class, "6");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        String resource;
        AssetFile assetFile = this.cover;
        // Gives the cover's resource, or an empty string when there is no cover or the cover has
        // no resource, so the result is never null.
        return (assetFile == null || (resource = assetFile.getResource()) == null) ? "" : resource;
    }

    @Override
    @NotNull
    public ValmeDexAsset.BaseProperty baseProperty() {
        Object apply = PatchProxy.apply(this, IdentityItem.class, "7");
        if (apply != PatchProxyResult.class) {
            return (ValmeDexAsset.BaseProperty) apply;
        }
        // A new BaseProperty is built on every call, so a later setFavored shows up the next time
        // this is called.
        return new ValmeDexAsset.BaseProperty(this.id, this.createTime, this.favored);
    }

    @Nullable
    public final AssetFile getCover() {
        return this.cover;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    @Nullable
    public final Integer getCurrentVersion() {
        return this.currentVersion;
    }

    @NotNull
    public final String getDescription() {
        return this.description;
    }

    @Nullable
    public final HashMap<String, Object> getExtraData() {
        return this.extraData;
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
    public final List<AssetFile> getResources() {
        return this.resources;
    }

    @Nullable
    public final List<Object> getTagList() {
        return this.tagList;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    public final long getUpdateTime() {
        return this.updateTime;
    }

    public final long getUserId() {
        return this.userId;
    }

    @Nullable
    public final IdentityVoice getVoice() {
        return this.voice;
    }

    public final boolean isCameoVideoIdentity() {
        Object apply = PatchProxy.apply(this, IdentityItem.class, "11");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        // Exact, case-sensitive match: any type other than VIDEO counts as not a video identity.
        return Intrinsics.areEqual(this.type, "VIDEO");
    }

    @Nullable
    public final Boolean isExample() {
        return this.isExample;
    }

    @Override
    public void changeSelectedStatus(boolean selected) {
    }

    @Override
    public boolean multiSelected() {
        return false;
    }

    @Override
    public int recycleViewType() {
        Object apply = PatchProxy.apply(this, IdentityItem.class, "8");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Every identity item reports the same view type, regardless of its type field.
        return ValmeDexIdentityItemType.IDENTITY_ITEM.getValue();
    }

    @NotNull
    public final String resourceUrl() {
        Object runtimeVar = PatchProxy.apply(this, IdentityItem.class, "5");
        if (runtimeVar != PatchProxyResult.class) {
            return (String) runtimeVar;
        }
        // Non-video identities skip the resource list entirely and return the cover URL.
        if (!isCameoVideoIdentity()) {
            return backgroundImageUrl();
        }
        // Video identities prefer the resource keyed "video", falling back to the cover image
        List<AssetFile> list = this.resources;
        String resource;
        if (list != null) {
            // A linear search that stops at the first match, so with two resources keyed video the
            // earlier one wins. When nothing matches, runtimeVar is reset to null.
            Iterator<AssetFile> iterator = list.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    runtimeVar = null;
                    break;
                }
                runtimeVar = iterator.next();
                if (Intrinsics.areEqual(((AssetFile) runtimeVar).getResourceKey(), "video")) {
                    break;
                }
            }
            AssetFile assetFile = (AssetFile) runtimeVar;
            if (assetFile != null) {
                resource = assetFile.getResource();
                // A video resource without a URL falls back to the cover rather than returning
                // null.
                if (resource == null) {
                    return backgroundImageUrl();
                }
                return resource;
            }
        }
        // Reached when resources is null or holds no video entry. The result is an empty string if
        // there is also no cover.
        resource = backgroundImageUrl();
        return resource;
    }

    public final void setCurrentVersion(@Nullable Integer num) {
        this.currentVersion = num;
    }

    public final void setExtraData(@Nullable HashMap<String, Object> hashMap) {
        this.extraData = hashMap;
    }

    public final void setFavored(boolean favored) {
        this.favored = favored;
    }

    @Override
    public boolean isSame(@NotNull Object other) {
        Object applyOneRefs = PatchProxy.applyOneRefs(other, this, IdentityItem.class, "9");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        // Unlike isSameContent, this hands the whole object to Intrinsics.areEqual, not just its id.
        Intrinsics.checkNotNullParameter(other, "other");
        // IdentityItem does not override equals, so for another IdentityItem this is reference
        // identity: two separate instances with the same id fail here but pass isSameContent.
        return Intrinsics.areEqual(other, this);
    }

    @Override
    public boolean isSameContent(@NotNull Object other) {
        Object applyOneRefs = PatchProxy.applyOneRefs(other, this, IdentityItem.class, "10");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        Intrinsics.checkNotNullParameter(other, "other");
        IdentityItem identityItem = null;
        if (other instanceof IdentityItem) {
            identityItem = (IdentityItem) other;
        }
        if (identityItem != null) {
            // Matches on id only, so an item whose name, cover or favored flag changed still
            // counts as the same content. Any argument that is not an IdentityItem gives false.
            return Intrinsics.areEqual(identityItem.id, this.id);
        }
        return false;
    }

    public final void setId(@NotNull String id) {
        if (PatchProxy.applyVoidOneRefs(id, this, IdentityItem.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setName(@NotNull String name) {
        if (PatchProxy.applyVoidOneRefs(name, this, IdentityItem.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setExtraData(@NotNull String key, @NotNull Object value) {
        if (PatchProxy.applyVoidTwoRefs(key, value, this, IdentityItem.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        // The map is null after Java deserialization or after setExtraData(null), so it is
        // recreated here. An existing key is overwritten by put.
        if (this.extraData == null) {
            this.extraData = new HashMap<>();
        }
        HashMap<String, Object> hashMap = this.extraData;
        if (hashMap != null) {
            hashMap.put(key, value);
        }
    }
}
