/*
 * Gson-mapped wrapper for one entry of a mixed content list, where the type string decides which
 * payload counts. getId turns a wrapper into a list id: fixed strings for BANNER and USER,
 * otherwise the id of shitData or workData. ValmeDexRecoUserInfo pairs a user profile with nested
 * wrappers. Its getList flattens those into ValmeDexSkitWorkMixData items, which getIdList joins
 * into one comma-separated string. ValmeDexHomeBannerInfo describes one banner image and derives
 * its aspect ratio from sizes where 0 counts as 720.
 */
package com.velbeno.gifshow.valmedex.model;

import valmedex.model.UserInfo2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class ValmeDexSkitWorkMixDataWrap implements Serializable {

    /**
     * Fixed serialization id; changing it stops previously serialized instances of this class from
     * deserializing.
     */
    public static final long serialVersionUID = -46L;
    /**
     * Empty companion with no state or members.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Compared exactly, case included, to BANNER, USER and SKIT; any other value, null included,
     * takes the workData path in getId and in getList.
     */
    @com.google.gson.annotations.SerializedName("type")
    public String type;

    /**
     * Read only for BANNER wraps, where getList hands it to a new ValmeDexBannerMixData.
     */
    @com.google.gson.annotations.SerializedName("simpleBanner")
    public List<ValmeDexWorkWrap.BannerInfo> bannerData;

    /**
     * Payload for every type other than BANNER, USER and SKIT in getId; getList also reads it for
     * USER wraps.
     */
    @com.google.gson.annotations.SerializedName("userWork")
    public ValmeDexSkitWorkMixData workData;

    /**
     * Payload read for SKIT wraps by both getId and getList.
     */
    @com.google.gson.annotations.SerializedName("userSkit")
    public ValmeDexSkitWorkMixData shitData;

    /**
     * Recommended user, whose nested wrappers ValmeDexRecoUserInfo turns into display items.
     */
    @com.google.gson.annotations.SerializedName("recoUser")
    public ValmeDexRecoUserInfo recoUser;

    /**
     * Banner image data read from JSON: image URL, pixel size, id and jump target. Width and
     * height start at 0, so a size missing from the JSON stays 0 and the getters report 720 for
     * it.
     */
    @SourceDebugExtension("SMAP\nValmeDexSkitWorkMixDataWrap.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexSkitWorkMixDataWrap.kt\ncom/velbeno/gifshow/valmedex/model/ValmeDexSkitWorkMixDataWrap$ValmeDexHomeBannerInfo\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,107:1\n1#2:108\n*E\n")
    public static final class ValmeDexHomeBannerInfo implements Serializable {

        @com.google.gson.annotations.SerializedName("image")
        public String imageUrl;

        @com.google.gson.annotations.SerializedName("width")
        public Integer width = 0;

        @com.google.gson.annotations.SerializedName("height")
        public Integer height = 0;

        @com.google.gson.annotations.SerializedName("id")
        public String bannerId;

        @com.google.gson.annotations.SerializedName("href")
        public String jumpUrl;

        public final String getImageUrl() {
            return this.imageUrl;
        }

        // A size of 0 falls back to 720.
        public final Integer getHeight() {
            Integer height = this.height;
            // Null passes through as null; only an exact 0 is swapped for 720, so negative values
            // are returned unchanged.
            if (height == null || height.intValue() != 0) {
                return this.height;
            }
            return 720;
        }

        /**
         * Same rule as getHeight: null is returned as is and 0 becomes 720.
         */
        public final Integer getWidth() {
            Integer width = this.width;
            if (width == null || width.intValue() != 0) {
                return this.width;
            }
            return 720;
        }

        /**
         * Width divided by height through the getters, so 0 sides count as 720, and a null width
         * gives 1.0. Example: width 1080 with height 0 gives 1080 / 720 = 1.5.
         */
        public final float aspectRatio() {
            Integer width = getWidth();
            if (width == null) {
                return 1.0f;
            }
            // Converted to float before dividing so the ratio keeps its fraction instead of being
            // truncated by integer division.
            float intValue = width.intValue();
            Integer height = getHeight();
            // A null height divides the width by itself, giving 1.0; the divisor is never 0
            // because getHeight maps 0 to 720.
            return intValue / (height != null ? height.intValue() : intValue);
        }

        public final String getBannerId() {
            return this.bannerId;
        }

        public final String getJumpUrl() {
            return this.jumpUrl;
        }

        public final void setBannerId(String str) {
            this.bannerId = str;
        }

        public final void setHeight(Integer num) {
            this.height = num;
        }

        public final void setImageUrl(String str) {
            this.imageUrl = str;
        }

        public final void setJumpUrl(String str) {
            this.jumpUrl = str;
        }

        public final void setWidth(Integer num) {
            this.width = num;
        }
    }

    public final List<ValmeDexWorkWrap.BannerInfo> getBannerData() {
        return this.bannerData;
    }

    public final ValmeDexRecoUserInfo getRecoUser() {
        return this.recoUser;
    }

    public final ValmeDexSkitWorkMixData getShitData() {
        return this.shitData;
    }

    public final String getType() {
        return this.type;
    }

    public final ValmeDexSkitWorkMixData getWorkData() {
        return this.workData;
    }

    /**
     * "10001" matches what ValmeDexBannerMixData.id() returns, so a banner keeps one id whether it is
     * read from the wrapper or from the item list. SKIT and other types take the id of the wrapped
     * item, or null when that item is absent.
     */
    public final String getId() {
        if (Intrinsics.areEqual(this.type, "BANNER")) {
            return "10001";
        }
        // Every USER wrap gets this same id, whatever payload it carries.
        if (Intrinsics.areEqual(this.type, "USER")) {
            return "10002";
        }
        // SKIT reads shitData; workData is ignored here even when it is set.
        if (Intrinsics.areEqual(this.type, "SKIT")) {
            ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = this.shitData;
            if (valmeDexSkitWorkMixData != null) {
                return valmeDexSkitWorkMixData.id();
            }
            return null;
        }
        // All remaining types, null included, use workData.
        ValmeDexSkitWorkMixData valmeDexSkitWorkMixData2 = this.workData;
        if (valmeDexSkitWorkMixData2 != null) {
            return valmeDexSkitWorkMixData2.id();
        }
        return null;
    }

    public final void setBannerData(List<ValmeDexWorkWrap.BannerInfo> list) {
        this.bannerData = list;
    }

    public final void setRecoUser(ValmeDexRecoUserInfo valmeDexRecoUserInfo) {
        this.recoUser = valmeDexRecoUserInfo;
    }

    public final void setShitData(ValmeDexSkitWorkMixData valmeDexSkitWorkMixData) {
        this.shitData = valmeDexSkitWorkMixData;
    }

    public final void setType(String str) {
        this.type = str;
    }

    public final void setWorkData(ValmeDexSkitWorkMixData valmeDexSkitWorkMixData) {
        this.workData = valmeDexSkitWorkMixData;
    }

    /**
     * Empty companion; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Recommended user: a profile plus nested wrappers from the recoCreatives list. worksWrap
     * starts as an empty list and setWorksWrap rejects null.
     */
    @SourceDebugExtension("SMAP\nValmeDexSkitWorkMixDataWrap.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexSkitWorkMixDataWrap.kt\ncom/velbeno/gifshow/valmedex/model/ValmeDexSkitWorkMixDataWrap$ValmeDexRecoUserInfo\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,107:1\n1#2:108\n1549#3:109\n1620#3,3:110\n*S KotlinDebug\n*F\n+ 1 ValmeDexSkitWorkMixDataWrap.kt\ncom/velbeno/gifshow/valmedex/model/ValmeDexSkitWorkMixDataWrap$ValmeDexRecoUserInfo\n*L\n98#1:109\n98#1:110,3\n*E\n")
    public static final class ValmeDexRecoUserInfo implements Serializable {

        @com.google.gson.annotations.SerializedName("userProfile")
        public UserInfo2 userProfile;

        @com.google.gson.annotations.SerializedName("recoCreatives")
        public List<? extends ValmeDexSkitWorkMixDataWrap> worksWrap = new ArrayList();

        public final UserInfo2 getUserProfile() {
            return this.userProfile;
        }

        /**
         * Returns the stored list itself through an unchecked cast, so changes made to it show up
         * in the next getList call.
         */
        public final List<ValmeDexSkitWorkMixDataWrap> getWorksWrap() {
            return (List<ValmeDexSkitWorkMixDataWrap>) this.worksWrap;
        }

        /**
         * Joins the ids of getList's items with commas and no prefix or suffix. Example: a banner
         * followed by an item whose id is 42 gives "10001,42", and an empty worksWrap gives an
         * empty string.
         */
        public final String getIdList() {
            List<ValmeDexSkitWorkMixData> list = getList();
            if (list != null) {
                // Sized to the item count up front; the default of 10 applies only to iterables
                // that are not collections.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator<ValmeDexSkitWorkMixData> iterator = list.iterator();
                while (iterator.hasNext()) {
                    arrayList.add(((ValmeDexSkitWorkMixData) iterator.next()).id());
                }
                // Limit -1 means no truncation, so the "..." marker is never appended and every id
                // is kept.
                String ids = CollectionsKt.joinToString(arrayList, ",", "", "", -1, "...", null);
                if (ids != null) {
                    return ids;
                }
            }
            return "";
        }

        /**
         * Turns the wraps into display items, keeping their order. Each BANNER wrap becomes a new
         * ValmeDexBannerMixData holding its banner list. SKIT and other wraps with no inner data are
         * dropped, and USER wraps go through the workData branch. A fresh list is built on every
         * call.
         */
        public final List<ValmeDexSkitWorkMixData> getList() {
            List<? extends ValmeDexSkitWorkMixDataWrap> list = this.worksWrap;
            ArrayList arrayList = new ArrayList();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                // A null element in worksWrap throws NullPointerException at the getType call.
                ValmeDexSkitWorkMixDataWrap valmeDexSkitWorkMixDataWrap = list.get(i);
                // Each banner becomes its own item, and each of those reports id 10001, so several
                // banners in one list share an id.
                if (Intrinsics.areEqual(valmeDexSkitWorkMixDataWrap.getType(), "BANNER")) {
                    ValmeDexSkitWorkMixData valmeDexBannerMixData = new ValmeDexBannerMixData();
                    valmeDexBannerMixData.setBannerData(valmeDexSkitWorkMixDataWrap.getBannerData());
                    arrayList.add(valmeDexBannerMixData);
                } else if (Intrinsics.areEqual(valmeDexSkitWorkMixDataWrap.getType(), "SKIT")) {
                    // SKIT wraps with a null shitData are dropped rather than added as null.
                    ValmeDexSkitWorkMixData shitData = valmeDexSkitWorkMixDataWrap.getShitData();
                    if (shitData != null) {
                        arrayList.add(shitData);
                    }
                } else {
                    ValmeDexSkitWorkMixData workData = valmeDexSkitWorkMixDataWrap.getWorkData();
                    if (workData != null) {
                        arrayList.add(workData);
                    }
                }
            }
            return arrayList;
        }

        public final void setUserProfile(UserInfo2 userProfile) {
            this.userProfile = userProfile;
        }

        /**
         * The null check throws for a null list, so a value set here keeps getList's size call
         * valid.
         */
        public final void setWorksWrap(List<? extends ValmeDexSkitWorkMixDataWrap> list) {
            Intrinsics.checkNotNullParameter(list, "<set-?>");
            this.worksWrap = list;
        }
    }
}
