/*
 * Holds one generation task as Gson reads it from the annotated JSON keys, and answers status,
 * type and mode questions by delegating rather than interpreting. The status checks pass the raw
 * status int to ValmeDexStatus.Companion, and the type checks pass the type string to
 * ValmeDexTaskType.Companion. The 1.0 and 1.5 mode checks ask the held taskInfo object. The
 * constructor, the predicates and the setters for type, taskInfo and caption first ask PatchProxy
 * with their own string key, and use its answer whenever it is not PatchProxyResult.class (or
 * applyVoid returns true), skipping their body.
 */
package com.velbeno.gifshow.valmedex.model;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A generation task record holding ids, a type string, a status code and details in taskInfo. The
 * predicates below leave all interpretation to ValmeDexTaskType, ValmeDexStatus and taskInfo.
 */
public final class ValmeDexTaskRecord implements Serializable {

    /**
     * Java serialization compares this value when reading a stored record; changing it makes
     * records written earlier fail to deserialize.
     */
    public static final long serialVersionUID = 3077257795367365080L;

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Gson fills these public fields by the annotated keys after the no-argument constructor runs,
     * so a key missing from the JSON leaves the constructor's value, for example type keeps its
     * empty default.
     */
    @com.google.gson.annotations.SerializedName("id")
    public long id;

    @com.google.gson.annotations.SerializedName("userId")
    public long userId;

    @com.google.gson.annotations.SerializedName("type")
    @NotNull
    public String type;

    /**
     * Read by the two mode checks and written by setSpecialEffectCaption; the getter and setter
     * pass this exact object in and out without copying.
     */
    @com.google.gson.annotations.SerializedName("taskInfo")
    @NotNull
    public ValmeDexTaskInfo taskInfo;

    @com.google.gson.annotations.SerializedName("favored")
    public boolean favored;

    @com.google.gson.annotations.SerializedName("createTime")
    public long createTime;

    @com.google.gson.annotations.SerializedName("updateTime")
    public long updateTime;

    /**
     * No range is checked here; isRunning, isSuccess and isFailed all hand this int to
     * ValmeDexStatus.Companion unchanged.
     */
    @com.google.gson.annotations.SerializedName("status")
    public int status;

    @com.google.gson.annotations.SerializedName("deleted")
    public boolean deleted;

    public ValmeDexTaskRecord() {
        // When applyVoid returns true the constructor stops here, before the defaults below, so
        // type and taskInfo stay null in that case.
        if (PatchProxy.applyVoid(this, ValmeDexTaskRecord.class, "1")) {
            return;
        }
        // Non-null defaults let the type checks, the mode checks and setSpecialEffectCaption run
        // on a record that was never filled from JSON.
        this.type = "";
        this.taskInfo = new ValmeDexTaskInfo();
    }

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

    @NotNull
    public final ValmeDexTaskInfo getTaskInfo() {
        return this.taskInfo;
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

    public final boolean isAiAudioTask() {
        // Key "10" names this method to PatchProxy; any result other than PatchProxyResult.class
        // is unboxed as a Boolean and returned in place of the type check.
        Object apply = PatchProxy.apply(this, ValmeDexTaskRecord.class, "10");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        return ValmeDexTaskType.Companion.isAudioType(this.type);
    }

    public final boolean isAiEffect() {
        Object apply = PatchProxy.apply(this, ValmeDexTaskRecord.class, "9");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        return ValmeDexTaskType.Companion.isAiEffectType(this.type);
    }

    public final boolean isAiTryon() {
        Object apply = PatchProxy.apply(this, ValmeDexTaskRecord.class, "11");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        return ValmeDexTaskType.Companion.isAiTryonType(this.type);
    }

    /**
     * The meaning of each status code lives in ValmeDexStatus. This record only passes on its raw
     * status.
     */
    public final boolean isFailed() {
        Object apply = PatchProxy.apply(this, ValmeDexTaskRecord.class, "6");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        return ValmeDexStatus.Companion.isFailed(this.status);
    }

    public final boolean isImage() {
        Object apply = PatchProxy.apply(this, ValmeDexTaskRecord.class, "8");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        return ValmeDexTaskType.Companion.isImageType(this.type);
    }

    /**
     * Unlike the type checks, the answer comes from taskInfo, so swapping taskInfo through
     * setTaskInfo can change it while type and status stay the same.
     */
    public final boolean isValmedex1_0Mode() {
        Object apply = PatchProxy.apply(this, ValmeDexTaskRecord.class, "15");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        return this.taskInfo.isValmedex1_0Mode();
    }

    public final boolean isValmedex1_5Mode() {
        Object apply = PatchProxy.apply(this, ValmeDexTaskRecord.class, "14");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        return this.taskInfo.isValmedex1_5Mode();
    }

    public final boolean isRunning() {
        Object apply = PatchProxy.apply(this, ValmeDexTaskRecord.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        return ValmeDexStatus.Companion.isRunning(this.status);
    }

    public final boolean isSuccess() {
        Object apply = PatchProxy.apply(this, ValmeDexTaskRecord.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        return ValmeDexStatus.Companion.isSuccess(this.status);
    }

    public final boolean isVideo() {
        Object apply = PatchProxy.apply(this, ValmeDexTaskRecord.class, "7");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        return ValmeDexTaskType.Companion.isVideoType(this.type);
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

    /**
     * This writes into the current taskInfo object. Any other holder of the same ValmeDexTaskInfo
     * sees the new caption, and a later setTaskInfo replaces it.
     */
    public final void setSpecialEffectCaption(@NotNull String specialEffectCaption) {
        if (PatchProxy.applyVoidOneRefs(specialEffectCaption, this, ValmeDexTaskRecord.class, "12")) {
            return;
        }
        this.taskInfo.setSpecialEffectCaption(specialEffectCaption);
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setTaskInfo(@NotNull ValmeDexTaskInfo valmeDexTaskInfo) {
        // The stored object is the caller's own, and getTaskInfo returns it again, so later
        // changes made through either reference show up in this record.
        if (PatchProxy.applyVoidOneRefs(valmeDexTaskInfo, this, ValmeDexTaskRecord.class, "3")) {
            return;
        }
        this.taskInfo = valmeDexTaskInfo;
    }

    public final void setType(@NotNull String type) {
        if (PatchProxy.applyVoidOneRefs(type, this, ValmeDexTaskRecord.class, "2")) {
            return;
        }
        this.type = type;
    }

    public final void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Judges the given enum's value, not this record's type field, so two records with different
     * types give the same answer for the same argument.
     */
    public final boolean isImage(@NotNull ValmeDexTaskType type) {
        Object applyOneRefs = PatchProxy.applyOneRefs(type, this, ValmeDexTaskRecord.class, "13");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        ValmeDexTaskType.Companion companion = ValmeDexTaskType.Companion;
        // A second proxy check runs under the companion's own key "5" before isImageType sees the
        // enum's string value; either proxy can decide the result.
        Object companionResult = PatchProxy.applyOneRefs(type, companion, ValmeDexTaskType.Companion.class, "5");
        if (companionResult != PatchProxyResult.class) {
            return ((Boolean) companionResult).booleanValue();
        }
        return companion.isImageType(type.getValue());
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {}
    }
}
