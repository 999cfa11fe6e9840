/*
 * Models one entry of a mixed feed that is either a skit or an ordinary work, filled by Gson from
 * the annotated JSON names or through its setters. isSkit() is the pivot: it picks the identifier
 * id() returns, and it also drives type(), trackType(), isVideo() and coverUrl(). List diffing
 * pairs isSame(), which matches on that identifier, with isSameContent(), which compares only the
 * star, favour and status fields. Task-kind checks and getPrompt() read taskInfo and fall back to
 * false or an empty string when it is null, and toWorkItem() copies a subset of fields into a
 * ValmeDexWorkItem.
 */
package com.velbeno.gifshow.valmedex.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import valmedex.model.CreativeStatusItem;
import valmedex.model.DownloadItemList;
import valmedex.model.UserInfo2;
import valmedex.model.ValmeDexArgument;
import valmedex.model.VideoResource;
import valmedex.model.VideoTemplate;
import valmedex.model.VideoItem;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.annotations.SerializedName;

import listitem.DiffableItem;
import listitem.SpannableItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import com.kwai.video.player.mid.manifest.v2.KwaiManifest;
import json.JsonSerializer;
import kotlin.collections.MapsKt;

import kotlin.text.StringsKt;

/**
 * DiffableItem is served by isSame() and isSameContent(), and SpannableItem by itemSpanSize(),
 * which gives every entry a span of 1.
 */
public class ValmeDexSkitWorkMixData implements Serializable, DiffableItem, SpannableItem {

    /**
     * Has no members other than its two constructors.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Fixed stream version; changing it makes instances serialized earlier fail to deserialize.
     */
    public static final long serialVersionUID = 8039695302020688144L;
    /**
     * Has no SerializedName, so Gson reads it under its own field name. Any non-null list, even an
     * empty one, makes isBannerItem() true.
     */
    public List<ValmeDexWorkWrap.BannerInfo> bannerData;
    @SerializedName("cover")
    public VideoResource cover;
    /** The video's first frame as an image; shown as the cover until playback starts. */
    @SerializedName("firstFrame")
    public VideoResource firstFrame;
    /** Operation activities this work takes part in; the feed links to the first one. */
    @SerializedName("activityList")
    public List<CreativeStatusItem> activityList = new ArrayList<>();
    /** The special effect a spring-share card shows, as the work wrap carries it. */
    @SerializedName("specialEffectVo")
    public VideoItem specialEffectVo;
    @SerializedName("createTime")
    public long createTime;
    @SerializedName("deleted")
    public boolean deleted;
    @SerializedName("downloadInfo")
    public DownloadItemList downloadInfo;
    @SerializedName("favored")
    public boolean favored;
    /**
     * A plain flag set through setLastElement(). Like itemPCursor, setRecycleViewType and the reco
     * fields, it has no SerializedName, so Gson maps it by field name.
     */
    public boolean isLastElement;
    /**
     * Starts as "" from the constructor; only its getter and setter touch it here.
     */
    public String itemPCursor;
    @SerializedName("listIndex")
    public int listIndex;
    /**
     * Kept as text, defaulted to "" by the constructor, and passed on unchanged by toWorkItem().
     */
    @SerializedName("publishStatus")
    public String publishStatus;
    @SerializedName("publishTime")
    public long publishTime;
    @SerializedName("publishType")
    public String publishType;
    /**
     * Defaults to an empty ArrayList, so callers can iterate without a null check until a setter
     * stores null.
     */
    public List<ValmeDexWorkWrap.RecoUserInfo> recoUserList;
    // Set on the rows ValmeDexHomeMixDataWrapper builds: one recommended user, a material double
    // row, or a search-result title marker.
    public ValmeDexWorkWrap.RecoUserInfo recoUser;
    /**
     * Read here only by isSpringCardType(); null makes that check false.
     */
    public ValmeDexWorkWrap.DoubleRowsInfo doubleRowsData;
    public boolean searchResultTitle;
    @SerializedName("resource")
    public VideoResource resource;
    /**
     * Overrides the list view type. recycleViewType() uses it only when it is above 0, so 0 and
     * negative values both give view type 0.
     */
    public int setRecycleViewType;
    /**
     * Any non-empty skitId makes isSkit() true, whatever publishType says, and then becomes the
     * entry's id().
     */
    @SerializedName("skitId")
    public String skitId;
    @SerializedName("specialEffect")
    public VideoTemplate specialEffect;
    /**
     * starNum, starred, favored and status are the only fields isSameContent() compares, so a
     * change to one of them is what marks a row's content as changed.
     */
    @SerializedName("starNum")
    public int starNum;
    @SerializedName("starred")
    public boolean starred;
    /**
     * Compared with ValmeDexStatus codes by the status predicates below.
     */
    @SerializedName("status")
    public int status;
    /**
     * isFeaturedItem() compares it exactly, case included, with "FEATURED".
     */
    @SerializedName("tag")
    public String tag;
    @SerializedName("taskId")
    public long taskId;
    /**
     * When null, every task-kind check returns false and getPrompt() returns "".
     */
    @SerializedName("taskInfo")
    public ValmeDexTaskInfo taskInfo;
    // The creative fields are the ones ValmeDexWorkItem.toSkitWorkMixData() sets; these and the
    // tracking/manifest fields use ValmeDexWorkItem's JSON names.
    @SerializedName("creativeId")
    public String creativeId = "";
    @SerializedName("creativeType")
    public String creativeType = "";
    @SerializedName("templateReferWorkId")
    public String templateReferWorkId;
    /**
     * isSpringMarkType() returns it unchanged; toWorkItem() does not carry it over.
     */
    @SerializedName("supportFission")
    public boolean supportFission;
    @SerializedName("trackExtraInfo")
    public String trackExtraInfo;
    /**
     * Starts as a read-only empty map and has no setter, so params arrive only by replacing the
     * field. An empty map makes extParamsToString() return null.
     */
    @SerializedName("extParams")
    public Map<String, String> extParams = MapsKt.emptyMap();
    @SerializedName("manifestContent")
    public KwaiManifest manifestContent;
    @SerializedName("introduction")
    public String introduction = "";
    @SerializedName("contentType")
    public String contentType = "";
    /**
     * Text form of the id; toWorkItem() parses it to a long, and text that is not a whole number
     * becomes 0 there.
     */
    @SerializedName("workId")
    public String workId = "";
    @SerializedName("type")
    public String type = "";
    @SerializedName("title")
    public String title = "";
    @SerializedName("userId")
    public long userId;
    @SerializedName("userProfile")
    public UserInfo2 userInfo;
    /**
     * Transient, so Java serialization and Gson's default exclusion both skip it. It starts at
     * FALSE and is exposed for observers of this row.
     */
    public final transient MutableLiveData<Boolean> notifyItemChange = new MutableLiveData<>(Boolean.FALSE);

    /**
     * Fills the string fields with "" and creates a VideoTemplate and a DownloadItemList. This lets
     * isSkit(), isSame() and getSpecialEffectCaption() run on a default instance without null
     * checks. The setters accept null, which removes that guarantee.
     */
    public ValmeDexSkitWorkMixData() {
        this.publishStatus = "";
        this.specialEffect = new VideoTemplate();
        this.downloadInfo = new DownloadItemList();
        this.tag = "";
        this.recoUserList = new ArrayList();
        this.itemPCursor = "";
        this.skitId = "";
        this.publishType = "";
    }

    public final List<ValmeDexWorkWrap.BannerInfo> getBannerData() {
        return this.bannerData;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final VideoItem getSpecialEffectVo() {
        return this.specialEffectVo;
    }

    public final VideoResource getCover() {
        return this.cover;
    }

    public final VideoResource getFirstFrame() {
        return this.firstFrame;
    }

    public final List<CreativeStatusItem> getActivityList() {
        return this.activityList;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final boolean getDeleted() {
        return this.deleted;
    }

    public final DownloadItemList getDownloadInfo() {
        return this.downloadInfo;
    }

    public final boolean getFavored() {
        return this.favored;
    }

    public final String getIntroduction() {
        return this.introduction;
    }

    public final String getItemPCursor() {
        return this.itemPCursor;
    }

    public final String getSpecialEffectCaption() {
        return (this.specialEffect.getCaption());
    }

    public final int getListIndex() {
        return this.listIndex;
    }

    public final MutableLiveData<Boolean> getNotifyItemChange() {
        return this.notifyItemChange;
    }

    public final String getPublishStatus() {
        return this.publishStatus;
    }

    public final long getPublishTime() {
        return this.publishTime;
    }

    public final String getPublishType() {
        return this.publishType;
    }

    public final ValmeDexWorkWrap.RecoUserInfo getRecoUser() {
        return this.recoUser;
    }

    public final void setRecoUser(ValmeDexWorkWrap.RecoUserInfo recoUser) {
        this.recoUser = recoUser;
    }

    public final ValmeDexWorkWrap.DoubleRowsInfo getDoubleRowsData() {
        return this.doubleRowsData;
    }

    public final void setDoubleRowsData(ValmeDexWorkWrap.DoubleRowsInfo doubleRowsData) {
        this.doubleRowsData = doubleRowsData;
    }

    /** A spring-share (fission) card in the double-row feed. */
    public final boolean isSpringCardType() {
        // A null doubleRowsData gives false before isSpringShareType() is reached.
        return this.doubleRowsData != null && this.doubleRowsData.isSpringShareType();
    }

    /** A work that carries the spring-share (fission) mark. */
    public final boolean isSpringMarkType() {
        return this.supportFission;
    }

    public final boolean getSearchResultTitle() {
        return this.searchResultTitle;
    }

    public final void setSearchResultTitle(boolean searchResultTitle) {
        this.searchResultTitle = searchResultTitle;
    }

    public final List<ValmeDexWorkWrap.RecoUserInfo> getRecoUserList() {
        return this.recoUserList;
    }

    public final VideoResource getResource() {
        return this.resource;
    }

    public final int getSetRecycleViewType() {
        return this.setRecycleViewType;
    }

    public final String getSkitId() {
        return this.skitId;
    }

    public final VideoTemplate getSpecialEffect() {
        return this.specialEffect;
    }

    public final int getStarNum() {
        return this.starNum;
    }

    public final boolean getStarred() {
        return this.starred;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getTag() {
        return this.tag;
    }

    public final long getTaskId() {
        return this.taskId;
    }

    public final ValmeDexTaskInfo getTaskInfo() {
        return this.taskInfo;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public final long getUserId() {
        return this.userId;
    }

    public final UserInfo2 getUserInfo() {
        return this.userInfo;
    }

    public final String getWorkId() {
        return this.workId;
    }

    public final String getCreativeId() {
        return this.creativeId;
    }

    public final void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    public final String getCreativeType() {
        return this.creativeType;
    }

    public final void setCreativeType(String creativeType) {
        this.creativeType = creativeType;
    }

    public final String getTemplateReferWorkId() {
        return this.templateReferWorkId;
    }

    public final void setTemplateReferWorkId(String templateReferWorkId) {
        this.templateReferWorkId = templateReferWorkId;
    }

    public final boolean getSupportFission() {
        return this.supportFission;
    }

    public final void setSupportFission(boolean supportFission) {
        this.supportFission = supportFission;
    }

    public final Map<String, String> getExtParams() {
        return this.extParams;
    }

    /**
     * A template entry: its creativeType is Type.TEMPLATE's value.
     */
    public final boolean isTemplate() {
        // Calling equals on the constant makes a null creativeType give false instead of throwing;
        // the default "" is false too.
        return Type.TEMPLATE.getValue().equals(this.creativeType);
    }

    public final String trackExtraInfoToString() {
        // Returns the stored text unchanged; it is null when nothing set trackExtraInfo.
        return this.trackExtraInfo;
    }

    /**
     * Like ValmeDexWorkItem.extParamsToString(): null when there are no params, else their JSON.
     */
    public final String extParamsToString() {
        Map<String, String> map = this.extParams;
        // A null map and an empty one both return null before the serializer is reached.
        if (map == null || map.isEmpty()) {
            return null;
        }
        return JsonSerializer.serializer.toJson(map);
    }

    /**
     * Like ValmeDexWorkItem.manifestContent(): null without a manifest, else the manifest as JSON.
     */
    public final String manifestContent() {
        KwaiManifest kwaiManifest = this.manifestContent;
        if (kwaiManifest == null) {
            return null;
        }
        // The whole manifest is serialized on each call; nothing is cached.
        return JsonSerializer.serializer.toJson(kwaiManifest);
    }

    public final boolean isLastElement() {
        return this.isLastElement;
    }

    public final void setBannerData(List<ValmeDexWorkWrap.BannerInfo> bannerData) {
        this.bannerData = bannerData;
    }

    public final void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public final void setCover(VideoResource cover) {
        this.cover = cover;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public final void setDownloadInfo(DownloadItemList downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public final void setFavored(boolean favored) {
        this.favored = favored;
    }

    public final void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public final void setItemPCursor(String itemPCursor) {
        this.itemPCursor = itemPCursor;
    }

    public final void setLastElement(boolean isLastElement) {
        this.isLastElement = isLastElement;
    }

    public final void setListIndex(int listIndex) {
        this.listIndex = listIndex;
    }

    public final void setPublishStatus(String publishStatus) {
        this.publishStatus = publishStatus;
    }

    public final void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public final void setPublishType(String publishType) {
        this.publishType = publishType;
    }

    public final void setRecoUserList(List<ValmeDexWorkWrap.RecoUserInfo> recoUserList) {
        this.recoUserList = recoUserList;
    }

    public final void setResource(VideoResource resource) {
        this.resource = resource;
    }

    public final void setSetRecycleViewType(int setRecycleViewType) {
        this.setRecycleViewType = setRecycleViewType;
    }

    public final void setSkitId(String skitId) {
        this.skitId = skitId;
    }

    public final void setSpecialEffect(VideoTemplate specialEffect) {
        this.specialEffect = specialEffect;
    }

    public final void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    public final void setStarred(boolean starred) {
        this.starred = starred;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public final void setTaskInfo(ValmeDexTaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }

    public final void setUserInfo(UserInfo2 userInfo) {
        this.userInfo = userInfo;
    }

    public final void setWorkId(String workId) {
        this.workId = workId;
    }

    @Override
    public boolean isSame(Object other) {
        // An empty id never matches anything, so two entries without ids are never treated as one
        // row. Example: a skit with skitId "7" matches any other entry whose id() is also "7".
        if (other instanceof ValmeDexSkitWorkMixData && id().length() > 0) {
            return Intrinsics.areEqual(((ValmeDexSkitWorkMixData) other).id(), id());
        }
        return false;
    }

    @Override
    public boolean isSameContent(Object other) {
        if (other instanceof ValmeDexSkitWorkMixData) {
            ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = (ValmeDexSkitWorkMixData) other;
            // Only these four fields decide content equality, so a new title or cover with
            // unchanged counts and status reports the same content.
            if (valmeDexSkitWorkMixData.starred == this.starred && valmeDexSkitWorkMixData.starNum == this.starNum && valmeDexSkitWorkMixData.favored == this.favored && valmeDexSkitWorkMixData.status == this.status) {
                return true;
            }
        }
        return false;
    }

    public String id() {
        // Example: publishType "skit" with skitId "" returns "", which isSame() then refuses to
        // match.
        if (isSkit()) {
            return this.skitId;
        }
        return this.workId;
    }

    @Override
    public long itemId() {
        // Every entry reports -1 as its item id.
        return -1L;
    }

    @Override
    public int itemSpanSize() {
        return 1;
    }

    public final boolean isAiEffect() {
        // The task-kind checks from here on share one shape: copy taskInfo to a local, delegate
        // when it is present, and return false otherwise.
        ValmeDexTaskInfo taskInfo = this.taskInfo;
        if (taskInfo != null) {
            return taskInfo.isAIEffect();
        }
        return false;
    }

    public final boolean isAiImage() {
        // Exact match on "image"; a null contentType gives false.
        return Intrinsics.areEqual(this.contentType, "image");
    }

    public final boolean isAiModel() {
        ValmeDexTaskInfo taskInfo = this.taskInfo;
        if (taskInfo != null) {
            return taskInfo.isAIModel();
        }
        return false;
    }

    public final boolean isBannerItem() {
        return this.bannerData != null;
    }

    public final boolean isExtendVideo() {
        ValmeDexTaskInfo taskInfo = this.taskInfo;
        if (taskInfo != null) {
            return taskInfo.isExtendVideo();
        }
        return false;
    }

    public final boolean isFeaturedItem() {
        return Intrinsics.areEqual((this.tag), "FEATURED");
    }

    public final boolean isFailureStatus() {
        // Any status other than these three, including codes ValmeDexStatus does not define,
        // counts as failure.
        return (this.status == ValmeDexStatus.COMPLETED.getValue() || this.status == ValmeDexStatus.PARTIAL_COMPLETED.getValue() || this.status == ValmeDexStatus.RUNNING.getValue()) ? false : true;
    }

    public final boolean isImgOutPainting() {
        ValmeDexTaskInfo taskInfo = this.taskInfo;
        // TextUtils.equals tolerates null, so a missing taskInfo or task type gives false.
        return TextUtils.equals(taskInfo != null ? taskInfo.getType() : null, ValmeDexTaskType.IMG_OUT_PAINGTING.getValue());
    }

    public final boolean isImgScale() {
        ValmeDexTaskInfo taskInfo = this.taskInfo;
        return TextUtils.equals(taskInfo != null ? taskInfo.getType() : null, ValmeDexTaskType.IMG_UPSCALE.getValue());
    }

    public final boolean isZenreVel() {
        ValmeDexTaskInfo taskInfo = this.taskInfo;
        if (taskInfo != null) {
            return taskInfo.isZenreVel();
        }
        return false;
    }

    public final boolean isLoraWork() {
        ValmeDexTaskInfo taskInfo = this.taskInfo;
        if (taskInfo != null) {
            return taskInfo.isLoraWork();
        }
        return false;
    }

    public final boolean isRunningStatus() {
        // Queued tasks count as running here.
        return this.status == ValmeDexStatus.RUNNING.getValue() || this.status == ValmeDexStatus.QUEUING.getValue();
    }

    public final boolean isSkit() {
        // Example: publishType "work" with skitId "42" is a skit, and publishType "skit" is one
        // even with an empty skitId.
        if (!Intrinsics.areEqual((this.publishType), "skit")) {
            return this.skitId.length() > 0;
        }
        return true;
    }

    public final boolean isSuccessStatus() {
        return this.status == ValmeDexStatus.COMPLETED.getValue() || this.status == ValmeDexStatus.PARTIAL_COMPLETED.getValue();
    }

    public final boolean isVideo() {
        // Every skit counts as a video, so coverUrl() uses the cover for skits too.
        return isSkit() || Intrinsics.areEqual(this.contentType, "video");
    }

    @Override
    public int recycleViewType() {
        // Example: 5 returns 5, while 0 or -2 fall back to 0.
        int viewType = this.setRecycleViewType;
        if (viewType > 0) {
            return viewType;
        }
        return 0;
    }

    public final Type type() {
        // Only WORK or SKIT come out; TEMPLATE is tested instead through isTemplate() on
        // creativeType.
        if (isSkit()) {
            return Type.SKIT;
        }
        return Type.WORK;
    }

    // Videos show their cover, other works their resource itself.
    public final String coverUrl() {
        if (isVideo()) {
            VideoResource workResource = this.cover;
            // A missing resource or URL yields "", never null; the same holds in the branch below.
            String url = workResource != null ? workResource.getUrl() : null;
            return url != null ? url : "";
        }
        VideoResource workResource = this.resource;
        String url = workResource != null ? workResource.getUrl() : null;
        return url != null ? url : "";
    }

    public final String getPrompt() {
        List<ValmeDexArgument> arguments;
        ValmeDexTaskInfo taskInfo = this.taskInfo;
        if (taskInfo != null && (arguments = taskInfo.getArguments()) != null) {
            for (ValmeDexArgument taskArgument : arguments) {
                // The first argument in list order named "prompt" or "__initialPrompt" wins, and
                // later matches are ignored.
                if (Intrinsics.areEqual(taskArgument.getName(), "prompt") || Intrinsics.areEqual(taskArgument.getName(), "__initialPrompt")) {
                    return taskArgument.getValue();
                }
            }
        }
        // No task info, no arguments or no match all give "".
        return "";
    }

    public final String trackType() {
        // Order matters: skits also pass isVideo(), so testing isSkit() first keeps them as SKIT,
        // and IMAGE is reached only by entries that are not videos.
        return isSkit() ? "SKIT" : isVideo() ? "VIDEO" : isAiImage() ? "IMAGE" : "UNKNOWN";
    }

    public final String userAvatar() {
        UserInfo2 userInfo = this.userInfo;
        if (userInfo != null) {
            Collection userAvatar = userInfo.getUserAvatar();
            // A null or empty avatar list falls through to ""; otherwise the first entry is used.
            if ((userAvatar == null || userAvatar.isEmpty()) ? false : true) {
                return (String) userInfo.getUserAvatar().get(0);
            }
        }
        return "";
    }

    public final ValmeDexWorkItem toWorkItem() {
        ValmeDexWorkItem workItem = new ValmeDexWorkItem();
        // Example: "123" becomes 123, while "" or "abc" becomes 0.
        Long longOrNull = StringsKt.toLongOrNull(this.workId);
        workItem.setWorkId(longOrNull != null ? longOrNull.longValue() : 0L);
        // Fields not carried over include skitId, tag, publishType, firstFrame, bannerData,
        // extParams, manifestContent, trackExtraInfo, templateReferWorkId and supportFission.
        workItem.setTaskInfo(this.taskInfo);
        workItem.setContentType(this.contentType);
        workItem.setResource(this.resource);
        workItem.setCover(this.cover);
        workItem.setUserInfo(this.userInfo);
        workItem.setStarNum(this.starNum);
        workItem.setFavored(this.favored);
        workItem.setStarred(this.starred);
        workItem.setTitle(this.title);
        workItem.setIntroduction(this.introduction);
        workItem.setCreateTime(this.createTime);
        workItem.setStatus(this.status);
        workItem.setDeleted(this.deleted);
        workItem.setPublishStatus(this.publishStatus);
        workItem.setSpecialEffect((this.specialEffect));
        workItem.setTaskId(this.taskId);
        workItem.setListIndex(this.listIndex);
        workItem.setDownloadInfo(this.downloadInfo);
        workItem.setCreativeId(this.creativeId);
        workItem.setCreativeType(this.creativeType);
        return workItem;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Each constant carries the string code getValue() returns; isTemplate() compares creativeType
     * with TEMPLATE's code.
     */
    public enum Type {
        WORK("work"),
        SKIT("skit"),
        // The feed's type for a user template entry, as ValmeDexHomeMixDataWrapper reads it.
        TEMPLATE("TEMPLATE_CREATIVE"),
        // Shared content that is no feed item, such as an invitation code.
        UNKNOWN("unknown");

        public final String value;

        Type(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }
}
