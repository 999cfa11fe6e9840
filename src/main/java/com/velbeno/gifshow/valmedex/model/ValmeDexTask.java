/*
 * Gson-mapped record of one task: ids, a type string, an int status, timestamps, flags and a
 * nested ValmeDexTaskInfo. Its is-queries hold no logic of their own. Type checks go to
 * ValmeDexTaskType.Companion, status checks to ValmeDexStatus.Companion and mode checks to
 * taskInfo. Each query is evaluated from the current field values on every call, so setters take
 * effect at once.
 */
package com.velbeno.gifshow.valmedex.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;
import java.util.Objects;

public final class ValmeDexTask implements Serializable {

    /**
     * Fixed serialization id; changing it breaks reading back instances serialized with the old
     * value.
     */
    public static final long serialVersionUID = 3077257795367365080L;
    public static final Companion Companion = new Companion(null);

    @com.google.gson.annotations.SerializedName("id")
    public long id;

    @com.google.gson.annotations.SerializedName("userId")
    public long userId;

    /**
     * Starts as an empty string rather than null, and setType rejects null, so the type helpers
     * receive a string whenever the value was set through this class.
     */
    @com.google.gson.annotations.SerializedName("type")
    public String type = "";

    /**
     * Raw status code with default 0; only ValmeDexStatus.Companion interprets it.
     */
    @com.google.gson.annotations.SerializedName("status")
    public int status;

    @com.google.gson.annotations.SerializedName("createTime")
    public long createTime;

    @com.google.gson.annotations.SerializedName("updateTime")
    public long updateTime;

    @com.google.gson.annotations.SerializedName("deleted")
    public boolean deleted;

    @com.google.gson.annotations.SerializedName("favored")
    public boolean favored;

    /**
     * Starts as a fresh instance and setTaskInfo rejects null, because the mode checks and
     * setSpecialEffectCaption dereference it without a check.
     */
    @com.google.gson.annotations.SerializedName("taskInfo")
    public ValmeDexTaskInfo taskInfo = new ValmeDexTaskInfo();

    public final long getCreateTime() {
        return this.createTime;
    }

    public final boolean getDeleted() {
        return this.deleted;
    }

    public final boolean getFavored() {
        return this.favored;
    }

    public final long getId() {
        return this.id;
    }

    public final int getStatus() {
        return this.status;
    }

    public final ValmeDexTaskInfo getTaskInfo() {
        return this.taskInfo;
    }

    public final String getType() {
        return this.type;
    }

    public final long getUpdateTime() {
        return this.updateTime;
    }

    public final long getUserId() {
        return this.userId;
    }

    public final boolean isAiAudioTask() {
        return ValmeDexTaskType.Companion.isAudioType(this.type);
    }

    public final boolean isAiEffect() {
        return ValmeDexTaskType.Companion.isAiEffectType(this.type);
    }

    public final boolean isAiTryon() {
        return ValmeDexTaskType.Companion.isAiTryonType(this.type);
    }

    public final boolean isFailed() {
        return ValmeDexStatus.Companion.isFailed(this.status);
    }

    public final boolean isImage() {
        return ValmeDexTaskType.Companion.isImageType(this.type);
    }

    public final boolean isValmedex1_0Mode() {
        return this.taskInfo.isValmedex1_0Mode();
    }

    public final boolean isValmedex1_5Mode() {
        return this.taskInfo.isValmedex1_5Mode();
    }

    public final boolean isRunning() {
        return ValmeDexStatus.Companion.isRunning(this.status);
    }

    public final boolean isSuccess() {
        return ValmeDexStatus.Companion.isSuccess(this.status);
    }

    public final boolean isVideo() {
        return ValmeDexTaskType.Companion.isVideoType(this.type);
    }

    /**
     * Writes into the current taskInfo object rather than into this task; a null caption throws
     * before anything changes.
     */
    public final void setSpecialEffectCaption(String specialEffectCaption) {
        Intrinsics.checkNotNullParameter(specialEffectCaption, "specialEffectCaption");
        this.taskInfo.setSpecialEffectCaption(specialEffectCaption);
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public final void setFavored(boolean favored) {
        this.favored = favored;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setTaskInfo(ValmeDexTaskInfo valmeDexTaskInfo) {
        Intrinsics.checkNotNullParameter(valmeDexTaskInfo, "<set-?>");
        this.taskInfo = valmeDexTaskInfo;
    }

    public final void setType(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.type = str;
    }

    public final void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Empty companion; neither constructor does anything.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Classifies only the given type, through its getValue string; this task's own type field is
     * not read. A null argument throws at the first check.
     */
    public final boolean isImage(ValmeDexTaskType valmeDexTaskType) {
        Intrinsics.checkNotNullParameter(valmeDexTaskType, "type");
        ValmeDexTaskType.Companion companion = ValmeDexTaskType.Companion;
        Objects.requireNonNull(companion);
        Intrinsics.checkNotNullParameter(valmeDexTaskType, "type");
        return companion.isImageType(valmeDexTaskType.getValue());
    }
}
