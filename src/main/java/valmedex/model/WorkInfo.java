/*
 * Serializable Gson model of four string fields identifying and describing a work, each defaulting
 * to an empty string so absent JSON keys read as "" rather than null. Getters return the fields as
 * stored; each setter consults PatchProxy under its own key and assigns only when no patch handled
 * the call.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape and adding or removing
 * members breaks older serialized copies.
 */
public final class WorkInfo implements Serializable {

  @SerializedName("activityId")
  @org.jetbrains.annotations.NotNull()
  public String activityId;
  @SerializedName("introduction")
  @org.jetbrains.annotations.NotNull()
  public String introduction;
  @SerializedName("title")
  @org.jetbrains.annotations.NotNull()
  public String title;
  /**
   * Filled from the JSON key workId; the fields are public, so Gson or callers can bypass the
   * setters.
   */
  @SerializedName("workId")
  @org.jetbrains.annotations.NotNull()
  public String workId;

  @org.jetbrains.annotations.NotNull()
  public final java.lang.String getActivityId() {
    return activityId;
  }

  @org.jetbrains.annotations.NotNull()
  public final java.lang.String getIntroduction() {
    return introduction;
  }

  @org.jetbrains.annotations.NotNull()
  public final java.lang.String getTitle() {
    return title;
  }

  @org.jetbrains.annotations.NotNull()
  public final java.lang.String getWorkId() {
    return workId;
  }

  public WorkInfo() {
    super();
    // A handled PatchProxy call skips the defaults below, leaving all four fields null.
    if (PatchProxy.applyVoid(this, WorkInfo.class, "1")) {
      return;
    }
    workId = "";
    title = "";
    introduction = "";
    activityId = "";
  }

  public final void setActivityId(@org.jetbrains.annotations.NotNull()
  java.lang.String activityId) {
    if (PatchProxy.applyVoidOneRefs(activityId, this, WorkInfo.class, "5")) {
      return;
    }
    this.activityId = activityId;
  }

  public final void setIntroduction(@org.jetbrains.annotations.NotNull()
  java.lang.String introduction) {
    if (PatchProxy.applyVoidOneRefs(introduction, this, WorkInfo.class, "4")) {
      return;
    }
    this.introduction = introduction;
  }

  public final void setTitle(@org.jetbrains.annotations.NotNull()
  java.lang.String title) {
    if (PatchProxy.applyVoidOneRefs(title, this, WorkInfo.class, "3")) {
      return;
    }
    this.title = title;
  }

  public final void setWorkId(@org.jetbrains.annotations.NotNull()
  java.lang.String workId) {
    if (PatchProxy.applyVoidOneRefs(workId, this, WorkInfo.class, "2")) {
      return;
    }
    this.workId = workId;
  }
}
