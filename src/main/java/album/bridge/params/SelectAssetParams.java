/*
 * Describes what an asset picker may offer and how many items it may select, with fields mapped
 * from JSON keys by Gson and the object Serializable so it can be passed along. The list of
 * CustomLimitCount rules drives most derived answers: which media kinds are supported, the overall
 * selection cap, single-select mode and the limiter returned by toCustomLimitation. The nullable
 * Boolean source switches count as enabled only when they are exactly TRUE. The limiter is an
 * inner object bound to this instance, so it reads the rule list and cameo support on every call
 * instead of keeping copies.
 */
package album.bridge.params;

import android.text.TextUtils;

import com.quararo.post.bridge.jsmodel.ValmeDexDataType;
import com.velbeno.gifshow.album.vm.viewdata.DataType;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class SelectAssetParams
implements Serializable {
    @NotNull
    @SerializedName("imageFileLimit")
    public final ImageFileLimit imageFileLimit;
    @NotNull
    @SerializedName("videoFileLimit")
    public final VideoFileLimit videoFileLimit;
    /**
     * Per-rule count limits. With an empty list, supportImage and supportVideo are false, the
     * limiter's checks return false or null, getMaxCount returns 1 and isSingleSelect returns
     * false.
     */
    @NotNull
    @SerializedName("limitData")
    public final List<CustomLimitCount> limitData;
    @NotNull
    @SerializedName("selectCountTip")
    public final String selectCountTip;
    @Nullable
    @SerializedName("confirmTitle")
    public final String confirmTitle;
    /**
     * Gates supportTakePhoto; the masked constructor defaults it to true.
     */
    @SerializedName("supportCamera")
    public final boolean supportCamera;
    @NotNull
    @SerializedName("title")
    public final String title;
    @Nullable
    @SerializedName("gallery")
    public final Boolean gallery;
    @Nullable
    @SerializedName("historical")
    public final Boolean historical;
    @Nullable
    @SerializedName("library")
    public final Boolean library;
    /**
     * Compared against "ALL" and "VIDEO" by supportCameo; the masked constructor defaults it to
     * "IMAGE", which leaves cameo support off.
     */
    @NotNull
    @SerializedName("identityType")
    public final String identityType;
    /**
     * Only an explicit TRUE forces multi-select in isSingleSelect; null and FALSE both defer to
     * the rule counts.
     */
    @Nullable
    @SerializedName("allowsMultipleSelection")
    public final Boolean allowsMultipleSelection;
    /**
     * The only non-final field and the only one without a SerializedName annotation; it is filled
     * in after construction through setSelectTabName.
     */
    @Nullable
    public String selectTabName;

    /**
     * Stores every argument as given, without null checks. The list is kept by reference, so later
     * changes to the caller's list show through limitData and every check that walks it.
     */
    public SelectAssetParams(@NotNull ImageFileLimit imageFileLimit, @NotNull VideoFileLimit videoFileLimit, @NotNull List<CustomLimitCount> limitData, @NotNull String selectCountTip, @Nullable String confirmTitle, boolean supportCamera, @NotNull String title, @Nullable Boolean gallery, @Nullable Boolean historical, @Nullable Boolean library, @NotNull String identityType, @Nullable Boolean allowsMultipleSelection) {
        this.imageFileLimit = imageFileLimit;
        this.videoFileLimit = videoFileLimit;
        this.limitData = limitData;
        this.selectCountTip = selectCountTip;
        this.confirmTitle = confirmTitle;
        this.supportCamera = supportCamera;
        this.title = title;
        this.gallery = gallery;
        this.historical = historical;
        this.library = library;
        this.identityType = identityType;
        this.allowsMultipleSelection = allowsMultipleSelection;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public SelectAssetParams(ImageFileLimit imageFileLimit, VideoFileLimit videoFileLimit, List limitData, String selectCountTip, String confirmTitle, boolean supportCamera, String title, Boolean gallery, Boolean historical, Boolean library, String identityType, Boolean allowsMultipleSelection, int mask, DefaultConstructorMarker marker) {
        // Only bits 0x20 through 0x800 are read, one per argument from supportCamera to
        // allowsMultipleSelection, so the first five arguments always pass through unchanged. For
        // example, mask 0x440 sets title to "" and identityType to "IMAGE" and keeps the rest.
        this(imageFileLimit, videoFileLimit, (List<CustomLimitCount>)limitData, selectCountTip, confirmTitle,
                (mask & 0x20) != 0 ? true : supportCamera,
                (mask & 0x40) != 0 ? "" : title,
                (mask & 0x80) != 0 ? Boolean.TRUE : gallery,
                (mask & 0x100) != 0 ? Boolean.TRUE : historical,
                (mask & 0x200) != 0 ? Boolean.FALSE : library,
                (mask & 0x400) != 0 ? "IMAGE" : identityType,
                (mask & 0x800) != 0 ? Boolean.FALSE : allowsMultipleSelection);
    }

    @Nullable
    public final Boolean getAllowsMultipleSelection() {
        return this.allowsMultipleSelection;
    }

    @Nullable
    public final String getConfirmTitle() {
        return this.confirmTitle;
    }

    @Nullable
    public final Boolean getGallery() {
        return this.gallery;
    }

    @Nullable
    public final Boolean getHistorical() {
        return this.historical;
    }

    @NotNull
    public final String getIdentityType() {
        return this.identityType;
    }

    @Nullable
    public final Boolean getLibrary() {
        return this.library;
    }

    @NotNull
    public final List<CustomLimitCount> getLimitData() {
        return this.limitData;
    }

    @NotNull
    public final String getSelectCountTip() {
        return this.selectCountTip;
    }

    @Nullable
    public final String getSelectTabName() {
        return this.selectTabName;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    /**
     * A rule without video counts as an image rule; the loop returns true at the first one and
     * false when none exists or the list is empty.
     */
    public final boolean supportImage() {
        List<CustomLimitCount> limits = this.limitData;
        Iterator iterator = limits.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            CustomLimitCount limit = (CustomLimitCount)element;
            if (limit.isHasVideo()) continue;
            return true;
        }
        return false;
    }

    /**
     * Mirror of supportImage: true at the first rule that has video, false for an empty list.
     */
    public final boolean supportVideo() {
        List<CustomLimitCount> limits = this.limitData;
        Iterator iterator = limits.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            CustomLimitCount limit = (CustomLimitCount)element;
            if (!limit.isHasVideo()) continue;
            return true;
        }
        return false;
    }

    /**
     * Needs at least two different rules, one with video and one without, because any single rule
     * is always one kind or the other.
     */
    public final boolean supportImageAndVideo() {
        return this.supportImage() && this.supportVideo();
    }

    public final boolean supportTakePhoto() {
        // Without camera support the rules are never consulted and taking a photo is reported
        // unsupported.
        if (!this.supportCamera) {
            return false;
        }
        List<CustomLimitCount> limits = this.limitData;
        Iterator iterator = limits.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            CustomLimitCount limit = (CustomLimitCount)element;
            if (limit.getMaxPictureCount() <= 0) continue;
            return true;
        }
        return this.supportCamera;
    }

    /**
     * A null gallery counts as unsupported because only Boolean.TRUE is equal to TRUE; the next
     * two checks treat historical and library the same way.
     */
    public final boolean supportAlbum() {
        return Boolean.TRUE.equals(this.gallery);
    }

    public final boolean supportHistoryWorkAndUpload() {
        return Boolean.TRUE.equals(this.historical);
    }

    public final boolean supportIdentityMagazine() {
        return Boolean.TRUE.equals(this.library);
    }

    /**
     * Needs library to be exactly TRUE and identityType to be "ALL" or "VIDEO"; for example,
     * library TRUE with "IMAGE" gives false.
     */
    public final boolean supportCameo() {
        return this.supportIdentityMagazine() && ("ALL".equals(this.identityType) || "VIDEO".equals(this.identityType));
    }

    /**
     * Unlike the other getters this one and getVideoFileLimit are not final, so a subclass may
     * override them.
     */
    @NotNull
    public ImageFileLimit getImageFileLimit() {
        return this.imageFileLimit;
    }

    @NotNull
    public VideoFileLimit getVideoFileLimit() {
        return this.videoFileLimit;
    }

    /**
     * Treats an empty confirmTitle like null, so callers get either a non-empty title or null and
     * never "".
     */
    @Nullable
    public final String getNextStepTitle() {
        String confirmTitle = this.confirmTitle;
        if (confirmTitle != null && !TextUtils.isEmpty(confirmTitle)) {
            return this.confirmTitle;
        }
        return null;
    }

    /**
     * The anonymous limiter holds a reference to this object and no state of its own. Each check
     * walks limitData afresh, and the cameo variants ask supportCameo() on every call, so later
     * changes to the list are seen by the limiter.
     */
    @NotNull
    public final CustomLimitation toCustomLimitation() {
        return new CustomLimitation(){

            @Override
            public boolean doIReachMaxSelectCountWithCameo(int imageCount, int videoCount, int cameoCount) {
                List<CustomLimitCount> limits = SelectAssetParams.this.getLimitData();
                SelectAssetParams params = SelectAssetParams.this;
                Iterator iterator = limits.iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    CustomLimitCount limit = (CustomLimitCount)element;
                    if (!limit.reachMaxWithCameoCount(imageCount, videoCount, cameoCount, params.supportCameo())) continue;
                    return true;
                }
                return false;
            }

            @Override
            public boolean doIReachMaxSelectCount(int imageCount, int videoCount) {
                List<CustomLimitCount> limits = SelectAssetParams.this.getLimitData();
                Iterator iterator = limits.iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    CustomLimitCount limit = (CustomLimitCount)element;
                    if (!limit.reachMax(imageCount, videoCount)) continue;
                    return true;
                }
                return false;
            }

            @Override
            @Nullable
            public String shouldIBlockTheNextChoiceAndShowToast(int imageCount, int videoCount, @NotNull DataType currentItemType) {
                if (currentItemType == DataType.IMAGE) {
                    List<CustomLimitCount> limits = SelectAssetParams.this.getLimitData();
                    for (Object element : limits) {
                        CustomLimitCount limit = (CustomLimitCount)element;
                        String tip = limit.getLimitTip(imageCount, videoCount + 1);
                        if (tip == null) continue;
                        return tip;
                    }
                } else if (currentItemType == DataType.VIDEO) {
                    List<CustomLimitCount> limits = SelectAssetParams.this.getLimitData();
                    for (Object element : limits) {
                        CustomLimitCount limit = (CustomLimitCount)element;
                        String tip = limit.getLimitTip(imageCount + 1, videoCount);
                        if (tip == null) continue;
                        return tip;
                    }
                }
                return null;
            }

            @Override
            @Nullable
            public String shouldIBlockTheNextChoiceAndShowToastWithCameo(int imageCount, int videoCount, int cameoCount, @NotNull ValmeDexDataType currentItemType) {
                if (currentItemType == ValmeDexDataType.CAMEO) {
                    List<CustomLimitCount> limits = SelectAssetParams.this.getLimitData();
                    SelectAssetParams params = SelectAssetParams.this;
                    for (Object element : limits) {
                        CustomLimitCount limit = (CustomLimitCount)element;
                        String tip = limit.getLimitTipWithCameo(videoCount, imageCount, cameoCount + 1, params.supportCameo());
                        if (tip == null) continue;
                        return tip;
                    }
                } else if (currentItemType == ValmeDexDataType.IMAGE) {
                    List<CustomLimitCount> limits = SelectAssetParams.this.getLimitData();
                    SelectAssetParams params = SelectAssetParams.this;
                    for (Object element : limits) {
                        CustomLimitCount limit = (CustomLimitCount)element;
                        String tip = limit.getLimitTipWithCameo(videoCount, imageCount + 1, cameoCount, params.supportCameo());
                        if (tip == null) continue;
                        return tip;
                    }
                } else if (currentItemType == ValmeDexDataType.VIDEO) {
                    List<CustomLimitCount> limits = SelectAssetParams.this.getLimitData();
                    SelectAssetParams params = SelectAssetParams.this;
                    for (Object element : limits) {
                        CustomLimitCount limit = (CustomLimitCount)element;
                        String tip = limit.getLimitTipWithCameo(videoCount + 1, imageCount, cameoCount, params.supportCameo());
                        if (tip == null) continue;
                        return tip;
                    }
                }
                return null;
            }
        };
    }

    /**
     * Takes the largest combined video plus picture maximum over all rules and adds one. For
     * example, rules allowing 3+0 and 2+5 give 7, so 8 is returned; an empty list gives 1.
     */
    public final int getMaxCount() {
        int max = 0;
        Iterator<CustomLimitCount> iterator = this.limitData.iterator();
        while (iterator.hasNext()) {
            CustomLimitCount limit = iterator.next();
            max = Math.max(max, limit.getMaxVideoCount() + limit.getMaxPictureCount());
        }
        return max + 1;
    }

    /**
     * Single select holds when multi-select is not explicitly TRUE and the largest combined
     * maximum is exactly 1. For example, rules 1+0 and 0+1 give true, 2+0 gives false, and an
     * empty list gives 0 and so false.
     */
    public final boolean isSingleSelect() {
        if (Boolean.TRUE.equals(this.allowsMultipleSelection)) {
            return false;
        }
        int max = 0;
        Iterator<CustomLimitCount> iterator = this.limitData.iterator();
        while (iterator.hasNext()) {
            CustomLimitCount limit = iterator.next();
            max = Math.max(max, limit.getMaxVideoCount() + limit.getMaxPictureCount());
        }
        return max == 1;
    }

    /**
     * Replaces the tab name at any time; no other state depends on it.
     */
    public final void setSelectTabName(@Nullable String selectTabName) {
        this.selectTabName = selectTabName;
    }
}
