/*
 * Holds one generated work as read from JSON through its Gson field names, and presents it as a
 * ValmeDexAsset for list display. The int status drives the running, success and failure checks,
 * which in turn gate canPublish and the disable-publish message. The type and flags of taskInfo
 * choose the cover lookup and the task-kind checks, and viewConfig gates the template actions.
 * Most non-trivial methods first ask PatchProxy for a replacement result. update copies a fixed
 * set of fields from another item in place, and toSkitWorkMixData copies a set into a new
 * ValmeDexSkitWorkMixData.
 */
package com.velbeno.gifshow.valmedex.model;

import app.exception.AppContext;

import app.valmedex.media.ValmeDexAsset;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.video.player.mid.manifest.v2.KwaiManifest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import json.JsonSerializer;

import valmedex.model.CallbackPayloadResource;
import valmedex.model.DownloadItemList;
import valmedex.model.ValmeDexCallbackPayloadItem;
import valmedex.model.ValmeDexTaskInput;
import valmedex.model.UserInfo2;
import valmedex.model.VideoResource;
import valmedex.model.VideoTemplate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 可灵作品数据类
 *
 */
public class ValmeDexWorkItem implements ValmeDexAsset, Cloneable {

    /**
     * The Companion has no members, and the constructor that takes a DefaultConstructorMarker
     * ignores its argument, so passing null here is harmless.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Version stamp that Java serialization checks when reading back a serialized form. Changing
     * it makes forms written under the old value fail to deserialize.
     */
    public static final long serialVersionUID = 473902818799049169L;

    /**
     * 作品 id
     */
    @SerializedName("workId")
    public long workId;
    /**
     * Because it is transient, Java serialization skips this flag and a restored item reads false.
     * Gson also skips transient fields by default. It is written only through setUserPause and is
     * not carried over by update.
     */
    public transient boolean userPause;
    
    /**
     * 任务详情
     */
    @SerializedName("taskInfo")
    @Nullable
    public ValmeDexTaskInfo taskInfo;

    /**
     * 创作类型
     */
    @SerializedName("contentType")
    @NotNull
    public String contentType;
    /**
     * 任务 id
     */
    @SerializedName("taskId")
    public long taskId;
    /**
     * Main media of the work. For image works, coverUrl returns this resource's url instead of
     * cover's.
     */
    @SerializedName("resource")
    @Nullable
    public VideoResource resource;

    /**
     * 当创作类型为 {@link #isVideo()} = true 时，会展示视频封面
     */
    @SerializedName("cover")
    @Nullable
    public VideoResource cover;
    /**
     * Neither coverUrl nor coverRes reads this field. It is only stored, exposed through its
     * getter and setter, and copied by update.
     */
    @SerializedName("smallCover")

    @Nullable
    public VideoResource smallCover;
    /**
     * 用户profile
     */
    @SerializedName("userProfile")
    @Nullable
    public UserInfo2 userInfo;
    /**
     * A free-form string kept apart from contentType and from the type inside taskInfo. None of
     * the status or kind checks in this class read it, and update does not copy it.
     */
    @SerializedName("type")
    @Nullable
    public String type;
    /**
     * 获赞数量
     */
    @SerializedName("starNum")
    public int starNum;
    /**
     * 是否喜欢
     */
    @SerializedName("favored")
    public boolean favored;
    /**
     * Kept apart from favored: only favored feeds baseProperty. Both flags are copied by update
     * and by toSkitWorkMixData.
     */
    @SerializedName("starred")
    public boolean starred;
    /**
     * 标题
     */
    @SerializedName("title")
    @NotNull
    public String title;
    /**
     * 简介
     */
    @SerializedName("introduction")
    @NotNull
    public String introduction;
    /**
     * 创建时间
     */
    @SerializedName("createTime")
    public long createTime;

    /**
     * There is no SerializedName, so Gson can only fill this from a JSON key with the same name as
     * the field. It is normally set through setGroupEnd and carried over by update.
     */
    public boolean isGroupEnd;
    /**
     * 任务生成状态，取值见 ValmeDexStatus
     */
    @SerializedName("status")
    public int status;
    /**
     * 是否删除
     */
    @SerializedName("deleted")
    public boolean deleted;
    /**
     * 发布状态，取值见 PublishStatus
     */
    @SerializedName("publishStatus")
    @NotNull
    public String publishStatus;

    /**
     * Passed on by toSkitWorkMixData. update does not copy it, so an updated item keeps its own
     * value.
     */
    @SerializedName("supportFission")
    public boolean supportFission;
    /**
     * 特效信息
     */
    @SerializedName("specialEffect")
    @NotNull
    public VideoTemplate specialEffect;

    /**
     * 在列表里的位置
     */
    public int listIndex;

    /**
     * A plain int that no logic in this class reads. It is stored, exposed and copied by update.
     */
    public int shrinkId;
    /**
     * 任务下载产物
     */
    @SerializedName("downloadInfo")
    @NotNull
    public DownloadItemList downloadInfo;
    /**
     * 是否允许发布
     */
    @SerializedName("allowPublish")
    public boolean allowPublish;

    /**
     * 是否为当天第一条
     */
    public boolean isTodayFirst;

    /**
     * trackExtraInfoToString returns this string unchanged, and no parsing of it happens here.
     */
    @SerializedName("trackExtraInfo")
    @Nullable
    public String trackExtraInfo;
    /**
     * Both changeSelectedStatus and setMultiSelected write this flag, and both multiSelected() and
     * getMultiSelected() read it. update copies it from the source item.
     */
    public boolean multiSelected;

    /**
     * Starts as an empty string. update does not copy it, so only setWorkName or JSON mapping
     * changes it.
     */
    @SerializedName("workName")
    @NotNull
    public String workName;

    /**
     * Starts as an empty string. Its setter throws on null, so outside of JSON mapping it stays
     * non-null.
     */
    @SerializedName("creativeId")
    @NotNull
    public String creativeId;
    /**
     * Starts as an empty string. It is copied by update and passed on by toSkitWorkMixData.
     */
    @SerializedName("creativeType")
    @NotNull
    public String creativeType;
    /**
     * Returned as recycleViewType and defaults to 0. It has no SerializedName and is changed
     * through setRecycleItemType; update does not copy it.
     */
    public int mRecycleItemType;
    /**
     * Stored and exposed only. No check in this class reads it, and update does not copy it.
     */
    @SerializedName("errorDetail")
    @Nullable
    public String errorDetail;
    /**
     * Stored and exposed only. Neither update nor toSkitWorkMixData passes it on.
     */
    @SerializedName("message")
    @Nullable
    public String message;
    /**
     * Starts as the read-only empty map from MapsKt.emptyMap, so putting entries into the default
     * throws. Callers replace the whole map through setExtParams. extParamsToString turns an empty
     * map into null.
     */
    @SerializedName("extParams")
    @NotNull
    public Map<String, String> extParams;
    /**
     * The parsed manifest object. The method manifestContent(), which shares this name, turns it
     * back into JSON text.
     */
    @SerializedName("manifestContent")
    @Nullable
    public KwaiManifest manifestContent;
    /**
     * A string id, unlike the long workId. It is passed to toSkitWorkMixData and is not copied by
     * update.
     */
    @SerializedName("templateReferWorkId")
    @Nullable
    public String templateReferWorkId;
    /**
     * 记录作品请求历史参数
     */
    @NotNull
    public ArrayList<String> historyParamContentList;
    /**
     * When this is null, canEnterTemplatePage answers true and canDownloadTemplate answers false.
     */
    @SerializedName("viewConfig")
    @Nullable
    public ValmeDexWorkViewConfig viewConfig;

    //流表明这条数据的宽度span
    public int itemSpanSize;

    /**
     * Returns the coverUrl value. Image works therefore use resource, and other works use the
     * cover lookup for their task type.
     */
    @Override
    @NotNull
    public String backgroundImageUrl() {
        // PatchProxy.apply returns the PatchProxyResult.class marker when it has no replacement.
        // Any other value is cast and returned in place of the body. The same guard, keyed by a
        // different string per method, opens most methods below.
        Object apply = PatchProxy.apply(this, ValmeDexWorkItem.class, "22");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return coverUrl();
    }

    public final boolean getAllowPublish() {
        return this.allowPublish;
    }

    @NotNull
    public final String getContentType() {
        return this.contentType;
    }

    @Nullable
    public final VideoResource getCover() {
        return this.cover;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    @NotNull
    public final String getCreativeId() {
        return this.creativeId;
    }

    @NotNull
    public final String getCreativeType() {
        return this.creativeType;
    }

    public final boolean getDeleted() {
        return this.deleted;
    }

    @NotNull
    public final DownloadItemList getDownloadInfo() {
        return this.downloadInfo;
    }

    @Nullable
    public final String getErrorDetail() {
        return this.errorDetail;
    }

    /**
     * Returns the field itself, so it may be the read-only default map until setExtParams replaces
     * it.
     */
    @NotNull
    public final Map<String, String> getExtParams() {
        return this.extParams;
    }

    public final boolean getFavored() {
        return this.favored;
    }

    /**
     * Returns the live list, so adding to the result changes this item's history. The list starts
     * empty from the constructor.
     */
    @NotNull
    public final ArrayList<String> getHistoryParamContentList() {
        return this.historyParamContentList;
    }

    @NotNull
    public final String getIntroduction() {
        return this.introduction;
    }

    public final int getListIndex() {
        return this.listIndex;
    }

    @Nullable
    public final KwaiManifest getManifestContent() {
        return this.manifestContent;
    }

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    public final boolean getMultiSelected() {
        return this.multiSelected;
    }

    @NotNull
    public final String getPublishStatus() {
        return this.publishStatus;
    }

    @Nullable
    public final VideoResource getResource() {
        return this.resource;
    }

    public final int getShrinkId() {
        return this.shrinkId;
    }

    @Nullable
    public final VideoResource getSmallCover() {
        return this.smallCover;
    }

    @NotNull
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

    public final boolean getSupportFission() {
        return this.supportFission;
    }

    public final long getTaskId() {
        return this.taskId;
    }

    @Nullable
    public final ValmeDexTaskInfo getTaskInfo() {
        return this.taskInfo;
    }

    @Nullable
    public final String getTemplateReferWorkId() {
        return this.templateReferWorkId;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getTrackExtraInfo() {
        return this.trackExtraInfo;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    @Nullable
    public final UserInfo2 getUserInfo() {
        return this.userInfo;
    }

    @Nullable
    public final ValmeDexWorkViewConfig getViewConfig() {
        return this.viewConfig;
    }

    public final long getWorkId() {
        return this.workId;
    }

    @NotNull
    public final String getWorkName() {
        return this.workName;
    }

    public final boolean isGroupEnd() {
        return this.isGroupEnd;
    }

    public final boolean isTodayFirst() {
        return this.isTodayFirst;
    }

    /**
     * Always false on a freshly deserialized item, because the field is transient.
     */
    public final boolean isUserPause() {
        return this.userPause;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public ValmeDexWorkItem() {
        if (PatchProxy.applyVoid(this, ValmeDexWorkItem.class, "1")) {
            return;
        }
        this.contentType = "";
        this.title = "";
        this.introduction = "";
        this.publishStatus = "";
        this.specialEffect = new VideoTemplate();
        this.downloadInfo = new DownloadItemList();
        this.workName = "";
        this.creativeId = "";
        this.creativeType = "";
        this.extParams = MapsKt.emptyMap();
        this.historyParamContentList = new ArrayList<>();
        // One span by default. Only setItemSpanSize changes it, and update does not copy it.
        this.itemSpanSize = 1;
    }

    /**
     * The list identity is the raw long workId. baseProperty carries the same id as text.
     */
    @Override
    public long itemId() {
        return this.workId;
    }

    /**
     * Builds a new BaseProperty on each call. The id is workId in decimal, so workId 42 gives
     * "42", followed by createTime and favored. Its status is set from contentType, not from the
     * int status field.
     */
    @Override
    @NotNull
    public ValmeDexAsset.BaseProperty baseProperty() {
        Object apply = PatchProxy.apply(this, ValmeDexWorkItem.class, "23");
        if (apply != PatchProxyResult.class) {
            return (ValmeDexAsset.BaseProperty) apply;
        }
        ValmeDexAsset.BaseProperty baseProperty = new ValmeDexAsset.BaseProperty(String.valueOf(this.workId), this.createTime, this.favored);
        baseProperty.setStatus(this.contentType);
        return baseProperty;
    }

    @Override 
    public int itemSpanSize() {
        return this.itemSpanSize;
    }

    @Override
    public boolean multiSelected() {
        return this.multiSelected;
    }

    /**
     * Despite its name, it does no conversion and returns the stored string, which may be null.
     */
    @Nullable
    public final String trackExtraInfoToString() {
        return this.trackExtraInfo;
    }

    /**
     * Shares its name with the field but returns JSON text made by the shared
     * JsonSerializer.serializer. A missing manifest gives null rather than an empty string.
     */
    @Nullable
    public final String manifestContent() {
        Object apply = PatchProxy.apply(this, ValmeDexWorkItem.class, "13");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        KwaiManifest kwaiManifest = this.manifestContent;
        if (kwaiManifest == null) {
            return null;
        }
        return JsonSerializer.serializer.toJson(kwaiManifest);
    }

    /**
     * An empty map gives null rather than the text of an empty JSON object. Otherwise the result
     * is the map's JSON text from the shared serializer.
     */
    @Nullable
    public final String extParamsToString() {
        Object apply = PatchProxy.apply(this, ValmeDexWorkItem.class, "14");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        if (this.extParams.isEmpty()) {
            return null;
        }
        return JsonSerializer.serializer.toJson(this.extParams);
    }

    /**
     * Returns the first entry of the profile's avatar list. The result is an empty string when
     * there is no profile or when the list is null or empty.
     */
    @NotNull
    public final String userAvatar() {
        Object apply = PatchProxy.apply(this, ValmeDexWorkItem.class, "17");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        UserInfo2 profile = this.userInfo;
        if (profile != null) {
            boolean hasAvatar = true;
            if (profile.getUserAvatar() == null || profile.getUserAvatar().isEmpty()) {
                hasAvatar = false;
            }
            if (hasAvatar) {
                return profile.getUserAvatar().get(0);
            }
        }
        return "";
    }

    /**
     * isVideo is checked before isImage, so an item that answers true to both is reported as
     * VIDEO. An item that answers true to neither gives UNKNOWN.
     */
    @NotNull
    public final String trackType() {
        Object apply = PatchProxy.apply(this, ValmeDexWorkItem.class, "32");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        if (isVideo()) {
            return "VIDEO";
        }
        return isImage() ? "IMAGE" : "UNKNOWN";
    }

    /**
     * The asset-interface spelling of the failure check. It defers to isFailureStatus, which runs
     * its own proxy guard.
     */
    @Override
    public boolean isFailedStatus() {
        Object apply = PatchProxy.apply(this, ValmeDexWorkItem.class, "16");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        return isFailureStatus();
    }

    /**
     * Both COMPLETED and PARTIAL_COMPLETED count as success. A partly finished work can therefore
     * pass canPublish.
     */
    public final boolean isSuccessStatus() {
        Object apply = PatchProxy.apply(this, ValmeDexWorkItem.class, "19");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        int currentStatus = this.status;
        return currentStatus == ValmeDexStatus.COMPLETED.getValue() || currentStatus == ValmeDexStatus.PARTIAL_COMPLETED.getValue();
    }

    public final boolean isFailureStatus() {
        Object apply = PatchProxy.apply(this, ValmeDexWorkItem.class, "20");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        // Failure is the complement of success and running, so any status value not listed in
        // those two checks counts as failed, including values ValmeDexStatus does not define.
        return (isSuccessStatus() || isRunningStatus()) ? false : true;
    }

    /**
     * QUEUING counts as running as well as RUNNING. A queued task is therefore neither a success
     * nor a failure.
     */
    @Override
    public boolean isRunningStatus() {
        Object apply = PatchProxy.apply(this, ValmeDexWorkItem.class, "21");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        int currentStatus = this.status;
        return currentStatus == ValmeDexStatus.RUNNING.getValue() || currentStatus == ValmeDexStatus.QUEUING.getValue();
    }

    /**
     * Returns the flag from taskInfo, or false when there is no taskInfo. isPartialRedraw,
     * isImageEdit and isErasePaint below work the same way with their own flags.
     */
    public boolean isImageExtend() {
        Object apply = PatchProxy.apply(this, ValmeDexWorkItem.class, "24");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        ValmeDexTaskInfo valmeDexTaskInfo = this.taskInfo;
        if (valmeDexTaskInfo != null) {
            return valmeDexTaskInfo.isExtendImage();
        }
        return false;
    }

    public boolean isPartialRedraw() {
        Object apply = PatchProxy.apply(this, ValmeDexWorkItem.class, "25");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        ValmeDexTaskInfo valmeDexTaskInfo = this.taskInfo;
        if (valmeDexTaskInfo != null) {
            return valmeDexTaskInfo.isPartialRedraw();
        }
        return false;
    }

    public boolean isImageEdit() {
        Object apply = PatchProxy.apply(this, ValmeDexWorkItem.class, "26");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        ValmeDexTaskInfo valmeDexTaskInfo = this.taskInfo;
        if (valmeDexTaskInfo != null) {
            return valmeDexTaskInfo.isImageEdit();
        }
        return false;
    }

    public boolean isErasePaint() {
        Object apply = PatchProxy.apply(this, ValmeDexWorkItem.class, "27");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        ValmeDexTaskInfo valmeDexTaskInfo = this.taskInfo;
        if (valmeDexTaskInfo != null) {
            return valmeDexTaskInfo.isErasePaint();
        }
        return false;
    }

    /**
     * Only a task whose isExtendVideo flag is set asks for history, and no taskInfo gives false.
     * The contents of historyParamContentList play no part here.
     */
    public final boolean needRequestHistoryWork() {
        Object apply = PatchProxy.apply(this, ValmeDexWorkItem.class, "28");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        ValmeDexTaskInfo valmeDexTaskInfo = this.taskInfo;
        if (valmeDexTaskInfo != null) {
            return valmeDexTaskInfo.isExtendVideo();
        }
        return false;
    }

    /**
     * specialEffect is given a value in the constructor and its setter rejects null, so the
     * caption is read without a null check.
     */
    @NotNull
    public final String getSpecialEffectCaption() {
        Object apply = PatchProxy.apply(this, ValmeDexWorkItem.class, "29");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return this.specialEffect.getCaption();
    }

    public final boolean isAiEffect() {
        Object apply = PatchProxy.apply(this, ValmeDexWorkItem.class, "30");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        ValmeDexTaskInfo valmeDexTaskInfo = this.taskInfo;
        if (valmeDexTaskInfo != null) {
            return valmeDexTaskInfo.isAIEffect();
        }
        return false;
    }

    /**
     * Uses the isMotionControlVideo flag of the task. isMotionControlMotionProgress instead
     * compares the task's type string.
     */
    public final boolean isMotionControl() {
        Object apply = PatchProxy.apply(this, ValmeDexWorkItem.class, "31");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        ValmeDexTaskInfo valmeDexTaskInfo = this.taskInfo;
        if (valmeDexTaskInfo != null) {
            return valmeDexTaskInfo.isMotionControlVideo();
        }
        return false;
    }

    /**
     * Intrinsics.areEqual is null-safe. With no taskInfo the left side is null, which differs from
     * any non-null enum value, so the result is false.
     */
    public final boolean isMotionControlMotionProgress() {
        Object apply = PatchProxy.apply(this, ValmeDexWorkItem.class, "36");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        ValmeDexTaskInfo valmeDexTaskInfo = this.taskInfo;
        return Intrinsics.areEqual(valmeDexTaskInfo != null ? valmeDexTaskInfo.getType() : null, ValmeDexTaskType.MOTION_CONTROL_MOTION_PROGRESS.getValue());
    }

    /**
     * Requires allowPublish together with a status that is neither running nor failed. Since
     * failure covers everything else, that leaves only COMPLETED or PARTIAL_COMPLETED. For
     * example, allowPublish true with status QUEUING gives false, and allowPublish false blocks
     * even a completed work.
     */
    public final boolean canPublish() {
        Object apply = PatchProxy.apply(this, ValmeDexWorkItem.class, "37");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        return (!this.allowPublish || isRunningStatus() || isFailureStatus()) ? false : true;
    }

    /**
     * Allows by default. No viewConfig, no publishViewType, or a null value each give true. Only a
     * present value other than WITH_TEMPLATE gives false.
     */
    public final boolean canEnterTemplatePage() {
        Object apply = PatchProxy.apply(this, ValmeDexWorkItem.class, "33");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        ValmeDexWorkViewConfig valmeDexWorkViewConfig = this.viewConfig;
        if (valmeDexWorkViewConfig != null) {
            ValmeDexWorkViewConfig.ConfigValue<ValmeDexWorkViewConfig.PublishViewType> publishViewType = valmeDexWorkViewConfig.getPublishViewType();
            ValmeDexWorkViewConfig.PublishViewType value = publishViewType != null ? publishViewType.getValue() : null;
            if (value != null && value != ValmeDexWorkViewConfig.PublishViewType.WITH_TEMPLATE) {
                return false;
            }
        }
        return true;
    }

    /**
     * Denies by default. The result is true only when viewConfig, its downloadType and that value
     * are all present and the value is WITH_TEMPLATE; any missing piece gives false.
     */
    public final boolean canDownloadTemplate() {
        ValmeDexWorkViewConfig.PublishViewType value;
        Object apply = PatchProxy.apply(this, ValmeDexWorkItem.class, "34");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        ValmeDexWorkViewConfig valmeDexWorkViewConfig = this.viewConfig;
        if (valmeDexWorkViewConfig != null) {
            ValmeDexWorkViewConfig.ConfigValue<ValmeDexWorkViewConfig.PublishViewType> downloadType = valmeDexWorkViewConfig.getDownloadType();
            return (downloadType == null || (value = downloadType.getValue()) == null || value != ValmeDexWorkViewConfig.PublishViewType.WITH_TEMPLATE) ? false : true;
        }
        return false;
    }

    /**
     * Gives an empty string when publishing is allowed. Otherwise audio works get the fixed
     * unsupported-audio text, and all other works get the text chosen by publish status.
     */
    @NotNull
    public final String getDisablePublishMessage() {
        Object apply = PatchProxy.apply(this, ValmeDexWorkItem.class, "38");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        if (canPublish()) {
            return "";
        }
        String disableMessage = isAudio() ? AppContext.getString(R.string.valmedex_audio_unsupport_publish) : getDisablePublishMessageByStatus();
        // Throws if AppContext.getString returned null, which keeps the @NotNull return promise.
        Intrinsics.checkNotNull(disableMessage);
        return disableMessage;
    }

    /**
     * Compares publishStatus with each PublishStatus description in turn. For example, a value
     * equal to PUBLISHED's description picks valmedex_already_published. Text that matches none of
     * the three falls back to failed_item_publish_disable.
     */
    @NotNull
    public final String getDisablePublishMessageByStatus() {
        Object apply = PatchProxy.apply(this, ValmeDexWorkItem.class, "39");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        String currentPublishStatus = this.publishStatus;
        int stringRes = R.string.failed_item_publish_disable;
        if (Intrinsics.areEqual(currentPublishStatus, PublishStatus.PUBLISHED.getDesc())) {
            stringRes = R.string.valmedex_already_published;
        } else if (Intrinsics.areEqual(currentPublishStatus, PublishStatus.PENDING_REVIEW.getDesc())) {
            stringRes = R.string.valmedex_failed_published_message;
        } else if (Intrinsics.areEqual(currentPublishStatus, PublishStatus.REVIEW_FAILED.getDesc())) {
            stringRes = R.string.valmedex_check_not_pass;
        }
        String disableMessage = AppContext.getString(stringRes);
        // Throws with the label "string(...)" if the lookup gave null.
        Intrinsics.checkNotNullExpressionValue(disableMessage, "string(...)");
        return disableMessage;
    }

    /**
     * Fills a new object from this item, with workId turned into decimal text. smallCover,
     * viewConfig, extParams, allowPublish, workName and manifestContent are not passed on.
     */
    @NotNull
    public final ValmeDexSkitWorkMixData toSkitWorkMixData() {
        Object apply = PatchProxy.apply(this, ValmeDexWorkItem.class, "35");
        if (apply != PatchProxyResult.class) {
            return (ValmeDexSkitWorkMixData) apply;
        }
        ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = new ValmeDexSkitWorkMixData();
        valmeDexSkitWorkMixData.setWorkId(String.valueOf(this.workId));
        valmeDexSkitWorkMixData.setTaskInfo(this.taskInfo);
        valmeDexSkitWorkMixData.setContentType(this.contentType);
        valmeDexSkitWorkMixData.setResource(this.resource);
        valmeDexSkitWorkMixData.setCover(this.cover);
        valmeDexSkitWorkMixData.setUserInfo(this.userInfo);
        valmeDexSkitWorkMixData.setStarNum(this.starNum);
        valmeDexSkitWorkMixData.setFavored(this.favored);
        valmeDexSkitWorkMixData.setStarred(this.starred);
        valmeDexSkitWorkMixData.setTitle(this.title);
        valmeDexSkitWorkMixData.setIntroduction(this.introduction);
        valmeDexSkitWorkMixData.setCreateTime(this.createTime);
        valmeDexSkitWorkMixData.setStatus(this.status);
        valmeDexSkitWorkMixData.setDeleted(this.deleted);
        valmeDexSkitWorkMixData.setPublishStatus(this.publishStatus);
        valmeDexSkitWorkMixData.setSpecialEffect(this.specialEffect);
        valmeDexSkitWorkMixData.setTaskId(this.taskId);
        valmeDexSkitWorkMixData.setListIndex(this.listIndex);
        valmeDexSkitWorkMixData.setDownloadInfo(this.downloadInfo);
        valmeDexSkitWorkMixData.setContentType(this.contentType);
        valmeDexSkitWorkMixData.setCreativeType(this.creativeType);
        valmeDexSkitWorkMixData.setTemplateReferWorkId(this.templateReferWorkId);
        valmeDexSkitWorkMixData.setCreativeId(this.creativeId);
        valmeDexSkitWorkMixData.setSupportFission(this.supportFission);
        return valmeDexSkitWorkMixData;
    }

    @Override
    public int recycleViewType() {
        return this.mRecycleItemType;
    }

    /**
     * Chooses the cover by kind, in this order. Image works use resource's url. VIDEO_ADD_AUDIO2
     * tasks use a payload resource. VIDEO_LIP_SYNC tasks use the first video input's cover.
     * Everything else uses cover's url. Missing pieces give an empty string, never null.
     */
    @NotNull
    public final String coverUrl() {
        String url;
        Object apply = PatchProxy.apply(this, ValmeDexWorkItem.class, "18");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        if (isImage()) {
            VideoResource videoResource = this.resource;
            String resourceUrl = "";
            if (videoResource != null && (url = videoResource.getUrl()) != null) {
                resourceUrl = url;
            }
            return resourceUrl;
        }
        ValmeDexTaskInfo typeTaskInfo = this.taskInfo;
        // If no matching payload resource is found, control leaves this branch and reaches the
        // plain cover url at the end. The lip-sync branch returns an empty string instead.
        if (Intrinsics.areEqual(typeTaskInfo != null ? typeTaskInfo.getType() : null, ValmeDexTaskType.VIDEO_ADD_AUDIO2.getValue())) {
            ValmeDexTaskInfo audioTaskInfo = this.taskInfo;
            if (audioTaskInfo != null) {
                List<ValmeDexCallbackPayloadItem> callbackPayloads = audioTaskInfo.getCallbackPayloads();
                if (callbackPayloads != null) {
                    // The first payload named video2audio_payloads that holds an
                    // originalVideoCover resource wins. A payload with that name but no such
                    // resource lets the loop try later payloads.
                    for (ValmeDexCallbackPayloadItem valmeDexCallbackPayloadItem : callbackPayloads) {
                        if (Intrinsics.areEqual(valmeDexCallbackPayloadItem.getName(), "video2audio_payloads")) {
                            List<CallbackPayloadResource> resources = valmeDexCallbackPayloadItem.getResources();
                            if (resources != null) {
                                for (CallbackPayloadResource callbackPayloadResource : resources) {
                                    if (Intrinsics.areEqual(callbackPayloadResource.getName(), "originalVideoCover")) {
                                        String payloadUrl = callbackPayloadResource.getUrl();
                                        // A matching resource with a null url ends the search with
                                        // an empty string and does not try further payloads.
                                        return payloadUrl == null ? "" : payloadUrl;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            ValmeDexTaskInfo zenreVelTypeTaskInfo = this.taskInfo;
            // This branch is reached only for non-image works whose task type is not
            // VIDEO_ADD_AUDIO2.
            if (Intrinsics.areEqual(zenreVelTypeTaskInfo != null ? zenreVelTypeTaskInfo.getType() : null, ValmeDexTaskType.VIDEO_LIP_SYNC.getValue())) {
                ValmeDexTaskInfo zenreVelTaskInfo = this.taskInfo;
                if (zenreVelTaskInfo != null) {
                    List<ValmeDexTaskInput> inputs = zenreVelTaskInfo.getInputs();
                    if (inputs != null) {
                        // 取第一个名为 video 的输入
                        ValmeDexTaskInput valmeDexTaskInput = null;
                        for (ValmeDexTaskInput input : inputs) {
                            if (Intrinsics.areEqual(input.getName(), "video")) {
                                valmeDexTaskInput = input;
                                break;
                            }
                        }
                        if (valmeDexTaskInput != null) {
                            String cover = valmeDexTaskInput.getCover();
                            return cover == null ? "" : cover;
                        }
                    }
                }
                // Lip-sync works never fall back to cover. No inputs or no input named video both
                // give an empty string.
                return "";
            }
        }
        // The fallback for all other task types, and for VIDEO_ADD_AUDIO2 works when no payload
        // cover was found.
        VideoResource coverResource = this.cover;
        String coverResourceUrl = "";
        if (coverResource != null && (url = coverResource.getUrl()) != null) {
            coverResourceUrl = url;
        }
        return coverResourceUrl;
    }

    /**
     * The interface's way to set the same flag that setMultiSelected writes.
     */
    @Override
    public void changeSelectedStatus(boolean multiSelected) {
        this.multiSelected = multiSelected;
    }

    /**
     * Returns the raw cover resource, not the choice made by coverUrl for the task type.
     */
    @Override
    @Nullable
    public VideoResource coverRes() {
        return this.cover;
    }

    public final void setAllowPublish(boolean allowPublish) {
        this.allowPublish = allowPublish;
    }

    public final void setCover(@Nullable VideoResource videoResource) {
        this.cover = videoResource;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public final void setErrorDetail(@Nullable String errorDetail) {
        this.errorDetail = errorDetail;
    }

    public final void setFavored(boolean favored) {
        this.favored = favored;
    }

    public final void setGroupEnd(boolean isGroupEnd) {
        this.isGroupEnd = isGroupEnd;
    }

    public final void setItemSpanSize(int itemSpanSize) {
        this.itemSpanSize = itemSpanSize;
    }

    public final void setListIndex(int listIndex) {
        this.listIndex = listIndex;
    }

    public final void setManifestContent(@Nullable KwaiManifest kwaiManifest) {
        this.manifestContent = kwaiManifest;
    }

    public final void setMessage(@Nullable String message) {
        this.message = message;
    }

    public final void setMultiSelected(boolean multiSelected) {
        this.multiSelected = multiSelected;
    }

    public final void setRecycleItemType(int recycleItemType) {
        this.mRecycleItemType = recycleItemType;
    }

    public final void setResource(@Nullable VideoResource videoResource) {
        this.resource = videoResource;
    }

    public final void setShrinkId(int shrinkId) {
        this.shrinkId = shrinkId;
    }

    public final void setSmallCover(@Nullable VideoResource videoResource) {
        this.smallCover = videoResource;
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

    public final void setSupportFission(boolean supportFission) {
        this.supportFission = supportFission;
    }

    public final void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public final void setTaskInfo(@Nullable ValmeDexTaskInfo valmeDexTaskInfo) {
        this.taskInfo = valmeDexTaskInfo;
    }

    public final void setTemplateReferWorkId(@Nullable String templateReferWorkId) {
        this.templateReferWorkId = templateReferWorkId;
    }

    public final void setTodayFirst(boolean isTodayFirst) {
        this.isTodayFirst = isTodayFirst;
    }

    public final void setTrackExtraInfo(@Nullable String trackExtraInfo) {
        this.trackExtraInfo = trackExtraInfo;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }

    public final void setUserInfo(@Nullable UserInfo2 userInfo) {
        this.userInfo = userInfo;
    }

    public final void setUserPause(boolean userPause) {
        this.userPause = userPause;
    }

    public final void setViewConfig(@Nullable ValmeDexWorkViewConfig valmeDexWorkViewConfig) {
        this.viewConfig = valmeDexWorkViewConfig;
    }

    public final void setWorkId(long workId) {
        this.workId = workId;
    }

    public final void setContentType(@NotNull String contentType) {
        if (PatchProxy.applyVoidOneRefs(contentType, this, ValmeDexWorkItem.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(contentType, "<set-?>");
        this.contentType = contentType;
    }

    public final void setCreativeId(@NotNull String creativeId) {
        if (PatchProxy.applyVoidOneRefs(creativeId, this, ValmeDexWorkItem.class, "9")) {
            return;
        }
        Intrinsics.checkNotNullParameter(creativeId, "<set-?>");
        this.creativeId = creativeId;
    }

    public final void setCreativeType(@NotNull String creativeType) {
        if (PatchProxy.applyVoidOneRefs(creativeType, this, ValmeDexWorkItem.class, "10")) {
            return;
        }
        Intrinsics.checkNotNullParameter(creativeType, "<set-?>");
        this.creativeType = creativeType;
    }

    public final void setDownloadInfo(@NotNull DownloadItemList downloadItemList) {
        if (PatchProxy.applyVoidOneRefs(downloadItemList, this, ValmeDexWorkItem.class, "7")) {
            return;
        }
        Intrinsics.checkNotNullParameter(downloadItemList, "<set-?>");
        this.downloadInfo = downloadItemList;
    }

    /**
     * Stores the given map as is, so the caller's map becomes this item's map, and later changes
     * to it show here.
     */
    public final void setExtParams(@NotNull Map<String, String> map) {
        if (PatchProxy.applyVoidOneRefs(map, this, ValmeDexWorkItem.class, "11")) {
            return;
        }
        Intrinsics.checkNotNullParameter(map, "<set-?>");
        this.extParams = map;
    }

    /**
     * Stores the given list as is, so getHistoryParamContentList afterwards returns the caller's
     * own list.
     */
    public final void setHistoryParamContentList(@NotNull ArrayList<String> arrayList) {
        if (PatchProxy.applyVoidOneRefs(arrayList, this, ValmeDexWorkItem.class, "12")) {
            return;
        }
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.historyParamContentList = arrayList;
    }

    public final void setIntroduction(@NotNull String introduction) {
        if (PatchProxy.applyVoidOneRefs(introduction, this, ValmeDexWorkItem.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(introduction, "<set-?>");
        this.introduction = introduction;
    }

    public final void setPublishStatus(@NotNull String publishStatus) {
        if (PatchProxy.applyVoidOneRefs(publishStatus, this, ValmeDexWorkItem.class, "5")) {
            return;
        }
        Intrinsics.checkNotNullParameter(publishStatus, "<set-?>");
        this.publishStatus = publishStatus;
    }

    public final void setSpecialEffect(@NotNull VideoTemplate videoTemplate) {
        if (PatchProxy.applyVoidOneRefs(videoTemplate, this, ValmeDexWorkItem.class, "6")) {
            return;
        }
        Intrinsics.checkNotNullParameter(videoTemplate, "<set-?>");
        this.specialEffect = videoTemplate;
    }

    public final void setTitle(@NotNull String title) {
        if (PatchProxy.applyVoidOneRefs(title, this, ValmeDexWorkItem.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setWorkName(@NotNull String workName) {
        if (PatchProxy.applyVoidOneRefs(workName, this, ValmeDexWorkItem.class, "8")) {
            return;
        }
        Intrinsics.checkNotNullParameter(workName, "<set-?>");
        this.workName = workName;
    }

    /**
     * Overwrites this item in place, field by field, from another item, leaving reference fields
     * shared with the source. Unlisted fields keep this item's values, among them workName,
     * extParams, viewConfig, supportFission, type, templateReferWorkId, manifestContent,
     * itemSpanSize, mRecycleItemType and userPause.
     */
    public final void update(@NotNull ValmeDexWorkItem valmeDexWorkItem) {
        if (PatchProxy.applyVoidOneRefs(valmeDexWorkItem, this, ValmeDexWorkItem.class, "15")) {
            return;
        }
        // A null source throws here, before any field is assigned, so a failed call leaves this
        // item untouched.
        Intrinsics.checkNotNullParameter(valmeDexWorkItem, "workItem");
        this.workId = valmeDexWorkItem.workId;
        this.taskInfo = valmeDexWorkItem.taskInfo;
        this.contentType = valmeDexWorkItem.contentType;
        this.resource = valmeDexWorkItem.resource;
        this.cover = valmeDexWorkItem.cover;
        this.smallCover = valmeDexWorkItem.smallCover;
        this.userInfo = valmeDexWorkItem.userInfo;
        this.starNum = valmeDexWorkItem.starNum;
        this.favored = valmeDexWorkItem.favored;
        this.starred = valmeDexWorkItem.starred;
        this.title = valmeDexWorkItem.title;
        this.introduction = valmeDexWorkItem.introduction;
        this.createTime = valmeDexWorkItem.createTime;
        this.status = valmeDexWorkItem.status;
        this.deleted = valmeDexWorkItem.deleted;
        this.publishStatus = valmeDexWorkItem.publishStatus;
        this.taskId = valmeDexWorkItem.taskId;
        this.specialEffect = valmeDexWorkItem.specialEffect;
        this.downloadInfo = valmeDexWorkItem.downloadInfo;
        this.allowPublish = valmeDexWorkItem.allowPublish;
        this.listIndex = valmeDexWorkItem.listIndex;
        this.shrinkId = valmeDexWorkItem.shrinkId;
        this.multiSelected = valmeDexWorkItem.multiSelected;
        this.isGroupEnd = valmeDexWorkItem.isGroupEnd;
        this.isTodayFirst = valmeDexWorkItem.isTodayFirst;
        this.creativeType = valmeDexWorkItem.creativeType;
        this.creativeId = valmeDexWorkItem.creativeId;
        this.trackExtraInfo = valmeDexWorkItem.trackExtraInfo;
    }

    /**
     * Object.clone makes a shallow copy, allowed because the class implements Cloneable. The copy
     * shares taskInfo, the resources, extParams and historyParamContentList with this item, so
     * adding to the history list through either object changes both.
     */
    @Override
    @NotNull
    public Object clone() throws CloneNotSupportedException {
        Object apply = PatchProxy.apply(this, ValmeDexWorkItem.class, "40");
        if (apply != PatchProxyResult.class) {
            return apply;
        }
        return super.clone();
    }
}
