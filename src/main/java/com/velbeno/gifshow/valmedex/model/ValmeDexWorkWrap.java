/*
 * Models one entry of a mixed feed as Gson maps it from JSON: a type string says which of several
 * nullable payload fields carries the content. getId turns that choice into an id, fixed for
 * banner and user entries and taken from the skit or work payload otherwise. Nested classes model
 * a banner image, a double-row material card with size and time window, and a recommended user
 * whose works are again a list of wraps. RecoUserInfo.getList flattens those wraps into work items
 * and getIdList joins their ids. The size getters put 720 in place of zero, and aspectRatio builds
 * on that.
 */
package com.velbeno.gifshow.valmedex.model;

import kotlin.collections.CollectionsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import valmedex.model.ResourceItem;
import valmedex.model.UserInfo2;
import valmedex.model.VideoItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class ValmeDexWorkWrap implements Serializable {

    public static final long serialVersionUID = -46L;

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Compared by exact, case-sensitive equality: getId checks BANNER, USER and SKIT, getList
     * checks only BANNER and SKIT, and null or any other value falls through to workData.
     */
    @com.google.gson.annotations.SerializedName("type")
    @Nullable
    public String type;

    /**
     * Mapped from the JSON key simpleBanner; RecoUserInfo.getList hands this list to the
     * BannerWorkData it builds for a BANNER wrap.
     */
    @com.google.gson.annotations.SerializedName("simpleBanner")
    @Nullable
    public List<BannerInfo> bannerData;

    @com.google.gson.annotations.SerializedName("materials")
    @Nullable
    public DoubleRowsInfo materials;

    /**
     * Source of the id for every type other than BANNER, USER and SKIT in getId, and of the item
     * for every type other than BANNER and SKIT in getList.
     */
    @com.google.gson.annotations.SerializedName("userWork")
    @Nullable
    public ValmeDexSkitWorkMixData workData;

    /**
     * Read only through its getter and setter; neither getId nor getList looks at it.
     */
    @com.google.gson.annotations.SerializedName("userTemplateCreative")
    @Nullable
    public ValmeDexSkitWorkMixData userTemplateCreative;

    /**
     * Mapped from the JSON key userSkit and read for SKIT wraps by both getId and getList.
     */
    @com.google.gson.annotations.SerializedName("userSkit")
    @Nullable
    public ValmeDexSkitWorkMixData shitData;

    @com.google.gson.annotations.SerializedName("specialEffectVo")
    @Nullable
    public VideoItem specialEffectVo;

    @com.google.gson.annotations.SerializedName("modalityAssetVo")
    @Nullable
    public ResourceItem modalityAssetVo;

    /**
     * Each work under this user is itself a ValmeDexWorkWrap, so wraps can nest through this
     * field.
     */
    @com.google.gson.annotations.SerializedName("recoUser")
    @Nullable
    public RecoUserInfo recoUser;

    @Nullable
    public final String getId() {
        Object apply = PatchProxy.apply(this, ValmeDexWorkWrap.class, "1");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // BANNER gives "10001", matching BannerWorkData, and USER gives "10002", neither reading a
        // payload. SKIT reads shitData and every other type, null included, reads workData; a
        // missing payload gives null. For example a SKIT wrap with shitData null returns null even
        // when workData is set.
        return Intrinsics.areEqual(this.type, "BANNER") ? "10001" : Intrinsics.areEqual(this.type, "USER") ? "10002" : Intrinsics.areEqual(this.type, "SKIT") ? (this.shitData != null ? this.shitData.id() : null) : (this.workData != null ? this.workData.id() : null);
    }

    @Nullable
    public final List<BannerInfo> getBannerData() {
        return this.bannerData;
    }

    @Nullable
    public final DoubleRowsInfo getMaterials() {
        return this.materials;
    }

    @Nullable
    public final ResourceItem getModalityAssetVo() {
        return this.modalityAssetVo;
    }

    @Nullable
    public final RecoUserInfo getRecoUser() {
        return this.recoUser;
    }

    @Nullable
    public final ValmeDexSkitWorkMixData getShitData() {
        return this.shitData;
    }

    @Nullable
    public final VideoItem getSpecialEffectVo() {
        return this.specialEffectVo;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    @Nullable
    public final ValmeDexSkitWorkMixData getUserTemplateCreative() {
        return this.userTemplateCreative;
    }

    @Nullable
    public final ValmeDexSkitWorkMixData getWorkData() {
        return this.workData;
    }

    public final void setBannerData(@Nullable List<BannerInfo> list) {
        this.bannerData = list;
    }

    public final void setMaterials(@Nullable DoubleRowsInfo doubleRowsInfo) {
        this.materials = doubleRowsInfo;
    }

    public final void setModalityAssetVo(@Nullable ResourceItem resourceItem) {
        this.modalityAssetVo = resourceItem;
    }

    public final void setRecoUser(@Nullable RecoUserInfo recoUserInfo) {
        this.recoUser = recoUserInfo;
    }

    public final void setShitData(@Nullable ValmeDexSkitWorkMixData valmeDexSkitWorkMixData) {
        this.shitData = valmeDexSkitWorkMixData;
    }

    public final void setSpecialEffectVo(@Nullable VideoItem videoItem) {
        this.specialEffectVo = videoItem;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }

    public final void setUserTemplateCreative(@Nullable ValmeDexSkitWorkMixData valmeDexSkitWorkMixData) {
        this.userTemplateCreative = valmeDexSkitWorkMixData;
    }

    public final void setWorkData(@Nullable ValmeDexSkitWorkMixData valmeDexSkitWorkMixData) {
        this.workData = valmeDexSkitWorkMixData;
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {}
    }

    /**
     * One banner image with its link, id and pixel size, from the JSON keys href, image, id, width
     * and height.
     */
    public static final class BannerInfo implements Serializable {

        @com.google.gson.annotations.SerializedName("href")
        @Nullable
        public String jumpUrl;

        @com.google.gson.annotations.SerializedName("image")
        @Nullable
        public String imageUrl;

        @com.google.gson.annotations.SerializedName("id")
        @Nullable
        public String bannerId;

        @com.google.gson.annotations.SerializedName("width")
        @Nullable
        public Integer width;

        @com.google.gson.annotations.SerializedName("height")
        @Nullable
        public Integer height;

        /**
         * Starting both sizes at 0 means a banner whose JSON leaves out width and height reports
         * 720 by 720 and an aspect ratio of 1.0.
         */
        public BannerInfo() {
            if (PatchProxy.applyVoid(this, BannerInfo.class, "1")) {
                return;
            }
            this.height = 0;
            this.width = 0;
        }

        /**
         * Uses the getters, so zeros are already 720. A null width gives 1.0, and a null height
         * divides the width by itself, also 1.0. Example: width 1080 with height 0 gives 1080 /
         * 720 = 1.5; width 0 with height 540 gives 720 / 540, about 1.33.
         */
        public final float aspectRatio() {
            Object apply = PatchProxy.apply(this, BannerInfo.class, "4");
            if (apply != PatchProxyResult.class) {
                return ((Number) apply).floatValue();
            }
            Integer width = getWidth();
            if (width != null) {
                float widthValue = width.intValue();
                Integer height = getHeight();
                return widthValue / (height != null ? height.intValue() : widthValue);
            }
            return 1.0f;
        }

        @Nullable
        public final String getBannerId() {
            return this.bannerId;
        }

        @Nullable
        public final Integer getHeight() {
            Object apply = PatchProxy.apply(this, BannerInfo.class, "2");
            if (apply != PatchProxyResult.class) {
                return (Integer) apply;
            }
            // A height of zero falls back to 720
            Integer height = this.height;
            boolean useValue = false;
            // A null height also counts as usable and is returned as null; only an exact 0 is
            // swapped for 720.
            if (height == null || height.intValue() != 0) {
                useValue = true;
            }
            return useValue ? this.height : 720;
        }

        @Nullable
        public final String getImageUrl() {
            return this.imageUrl;
        }

        @Nullable
        public final String getJumpUrl() {
            return this.jumpUrl;
        }

        @Nullable
        public final Integer getWidth() {
            Object apply = PatchProxy.apply(this, BannerInfo.class, "3");
            if (apply != PatchProxyResult.class) {
                return (Integer) apply;
            }
            // A width of zero falls back to 720
            Integer width = this.width;
            boolean useValue = false;
            // As in getHeight, null passes through and only 0 becomes 720.
            if (width == null || width.intValue() != 0) {
                useValue = true;
            }
            return useValue ? this.width : 720;
        }

        public final void setBannerId(@Nullable String bannerId) {
            this.bannerId = bannerId;
        }

        public final void setHeight(@Nullable Integer height) {
            this.height = height;
        }

        public final void setImageUrl(@Nullable String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public final void setJumpUrl(@Nullable String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public final void setWidth(@Nullable Integer width) {
            this.width = width;
        }
    }

    /**
     * A material card from the JSON key materials: title, image URLs, link, button text, type,
     * feature id, position, size and optional start and end times. Its size getters and aspect
     * ratio follow the same rules as BannerInfo.
     */
    public static final class DoubleRowsInfo implements Serializable {
        public static final long serialVersionUID = 538471354926844657L;

        @NotNull
        public static final Companion Companion = new Companion(null);

        @com.google.gson.annotations.SerializedName("title")
        @Nullable
        public String title;

        /**
         * Mapped from the JSON key materialId, not id.
         */
        @com.google.gson.annotations.SerializedName("materialId")
        @Nullable
        public String id;

        @com.google.gson.annotations.SerializedName("images")
        @Nullable
        public List<String> images;

        @com.google.gson.annotations.SerializedName("href")
        @Nullable
        public String jumpUrl;

        @com.google.gson.annotations.SerializedName("button")
        @Nullable
        public String buttonStr;

        @com.google.gson.annotations.SerializedName("type")
        @Nullable
        public String type;

        @com.google.gson.annotations.SerializedName("featureId")
        @Nullable
        public String featureId;

        @com.google.gson.annotations.SerializedName("width")
        @Nullable
        public Integer width;

        @com.google.gson.annotations.SerializedName("height")
        @Nullable
        public Integer height;

        @com.google.gson.annotations.SerializedName("position")
        @Nullable
        public String position;

        @com.google.gson.annotations.SerializedName("startTime")
        @Nullable
        public Long startTime;

        @com.google.gson.annotations.SerializedName("endTime")
        @Nullable
        public Long endTime;

        public DoubleRowsInfo() {
            if (PatchProxy.applyVoid(this, DoubleRowsInfo.class, "1")) {
                return;
            }
            this.height = 0;
            this.width = 0;
        }

        /**
         * With the constructor's zero sizes this gives 720 / 720 = 1.0; width 1440 with height 720
         * gives 2.0, and a null height gives 1.0.
         */
        public final float aspectRatio() {
            Object apply = PatchProxy.apply(this, DoubleRowsInfo.class, "4");
            if (apply != PatchProxyResult.class) {
                return ((Number) apply).floatValue();
            }
            Integer width = getWidth();
            if (width != null) {
                float widthValue = width.intValue();
                Integer height = getHeight();
                return widthValue / (height != null ? height.intValue() : widthValue);
            }
            return 1.0f;
        }

        @Nullable
        public final String getButtonStr() {
            return this.buttonStr;
        }

        @Nullable
        public final Long getEndTime() {
            return this.endTime;
        }

        @Nullable
        public final String getFeatureId() {
            return this.featureId;
        }

        @Nullable
        public final Integer getHeight() {
            Object apply = PatchProxy.apply(this, DoubleRowsInfo.class, "2");
            if (apply != PatchProxyResult.class) {
                return (Integer) apply;
            }
            // A height of zero falls back to 720
            Integer height = this.height;
            boolean useValue = false;
            // Null passes through unchanged; only 0 becomes 720.
            if (height == null || height.intValue() != 0) {
                useValue = true;
            }
            return useValue ? this.height : 720;
        }

        @Nullable
        public final String getId() {
            return this.id;
        }

        @Nullable
        public final List<String> getImages() {
            return this.images;
        }

        @Nullable
        public final String getJumpUrl() {
            return this.jumpUrl;
        }

        @Nullable
        public final String getPosition() {
            return this.position;
        }

        @Nullable
        public final Long getStartTime() {
            return this.startTime;
        }

        @Nullable
        public final String getTitle() {
            return this.title;
        }

        @Nullable
        public final String getType() {
            return this.type;
        }

        @Nullable
        public final Integer getWidth() {
            Object apply = PatchProxy.apply(this, DoubleRowsInfo.class, "3");
            if (apply != PatchProxyResult.class) {
                return (Integer) apply;
            }
            // A width of zero falls back to 720
            Integer width = this.width;
            boolean useValue = false;
            if (width == null || width.intValue() != 0) {
                useValue = true;
            }
            return useValue ? this.width : 720;
        }

        public final boolean isSpringShareType() {
            Object apply = PatchProxy.apply(this, DoubleRowsInfo.class, "5");
            if (apply != PatchProxyResult.class) {
                return ((Boolean) apply).booleanValue();
            }
            // Intrinsics.areEqual treats a null type as unequal to FISSION, so a card without a
            // type returns false.
            return Intrinsics.areEqual(this.type, "FISSION");
        }

        public final void setButtonStr(@Nullable String buttonStr) {
            this.buttonStr = buttonStr;
        }

        public final void setEndTime(@Nullable Long endTime) {
            this.endTime = endTime;
        }

        public final void setFeatureId(@Nullable String featureId) {
            this.featureId = featureId;
        }

        public final void setHeight(@Nullable Integer height) {
            this.height = height;
        }

        public final void setId(@Nullable String id) {
            this.id = id;
        }

        public final void setImages(@Nullable List<String> list) {
            this.images = list;
        }

        public final void setJumpUrl(@Nullable String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public final void setPosition(@Nullable String position) {
            this.position = position;
        }

        public final void setStartTime(@Nullable Long startTime) {
            this.startTime = startTime;
        }

        public final void setTitle(@Nullable String title) {
            this.title = title;
        }

        public final void setType(@Nullable String type) {
            this.type = type;
        }

        public final void setWidth(@Nullable Integer width) {
            this.width = width;
        }

        public static final class Companion {
            public Companion() {}

            public Companion(DefaultConstructorMarker marker) {}
        }
    }

    /**
     * A recommended user's profile plus the works shown with it, each work arriving as a
     * ValmeDexWorkWrap under the JSON key recoCreatives.
     */
    public static final class RecoUserInfo implements Serializable {

        @com.google.gson.annotations.SerializedName("userProfile")
        @Nullable
        public UserInfo2 userProfile;

        @com.google.gson.annotations.SerializedName("recoCreatives")
        @NotNull
        public List<? extends ValmeDexWorkWrap> worksWrap;

        public RecoUserInfo() {
            if (PatchProxy.applyVoid(this, RecoUserInfo.class, "1")) {
                return;
            }
            // Starting with an empty list lets getList and getIdList iterate without a null check
            // when the JSON leaves out recoCreatives.
            this.worksWrap = new ArrayList<>();
        }

        @Nullable
        public final UserInfo2 getUserProfile() {
            return this.userProfile;
        }

        @NotNull
        public final List<ValmeDexWorkWrap> getWorksWrap() {
            // The cast only changes the declared element type; the same list object comes back, so
            // changes through it reach this holder.
            return (List) this.worksWrap;
        }

        public final void setUserProfile(@Nullable UserInfo2 userInfo) {
            this.userProfile = userInfo;
        }

        public final void setWorksWrap(@NotNull List<? extends ValmeDexWorkWrap> list) {
            if (PatchProxy.applyVoidOneRefs(list, this, RecoUserInfo.class, "2")) {
                return;
            }
            // The caller's list is kept by reference, so later changes to it show up in getList.
            this.worksWrap = list;
        }

        /**
         * Builds a new list on each call in worksWrap order. A BANNER wrap becomes a
         * BannerWorkData carrying that wrap's banner list, a SKIT wrap adds its shitData, and
         * every other wrap, USER and null types included, adds its workData; a null payload is
         * dropped, so the result can be shorter. Example: wraps [BANNER, SKIT with null shitData,
         * USER with workData w] give [BannerWorkData, w].
         */
        @Nullable
        public final List<ValmeDexSkitWorkMixData> getList() {
            Object apply = PatchProxy.apply(this, RecoUserInfo.class, "3");
            if (apply != PatchProxyResult.class) {
                return (List) apply;
            }
            List<ValmeDexSkitWorkMixData> list = new ArrayList<>();
            List<? extends ValmeDexWorkWrap> worksWrap = this.worksWrap;
            int size = worksWrap.size();
            for (int i = 0; i < size; i++) {
                ValmeDexWorkWrap workWrap = worksWrap.get(i);
                if (Intrinsics.areEqual(workWrap.getType(), "BANNER")) {
                    // Banners are wrapped in a placeholder work item
                    ValmeDexSkitWorkMixData data = new BannerWorkData();
                    // A fresh BannerWorkData is made on every call, so two getList results hold
                    // different objects that both report id "10001".
                    data.setBannerData(workWrap.getBannerData());
                    list.add(data);
                } else if (Intrinsics.areEqual(workWrap.getType(), "SKIT")) {
                    ValmeDexSkitWorkMixData shitData = workWrap.getShitData();
                    if (shitData != null) {
                        list.add(shitData);
                    }
                } else {
                    ValmeDexSkitWorkMixData workData = workWrap.getWorkData();
                    if (workData != null) {
                        list.add(workData);
                    }
                }
            }
            return list;
        }

        /**
         * Joins the id of each getList item with commas and no prefix or suffix. Example:
         * [BannerWorkData, w with id "a"] gives "10001,a". An empty list joins to "", and a null
         * list, which only the proxy can return, also ends at "".
         */
        @NotNull
        public final String getIdList() {
            Object apply = PatchProxy.apply(this, RecoUserInfo.class, "4");
            if (apply != PatchProxyResult.class) {
                return (String) apply;
            }
            List<ValmeDexSkitWorkMixData> list = getList();
            if (list != null) {
                // Comma-separated ids of all entries
                Collection<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (ValmeDexSkitWorkMixData data : list) {
                    // A null id is kept; joinToString then writes it as the text "null" between
                    // the commas.
                    ids.add(data.id());
                }
                // The limit -1 means no limit, so the "..." truncation text never appears.
                String joined = CollectionsKt.joinToString(ids, ",", "", "", -1, "...", null);
                if (joined != null) {
                    return joined;
                }
            }
            return "";
        }
    }
}
