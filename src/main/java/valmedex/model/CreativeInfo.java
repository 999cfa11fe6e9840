/*
 * Serializable Gson model of six string fields describing a creative entry, each defaulting to an
 * empty string so absent JSON keys read as "" rather than null. Every setter first offers the call
 * to PatchProxy under its own key and assigns only if no patch handled it; getters return the
 * fields unchanged.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape and adding or removing
 * members breaks reading previously serialized copies.
 */
public final class CreativeInfo implements Serializable {

  /**
   * The getters and setters wrap public fields, so code and Gson can also write them directly,
   * bypassing the PatchProxy check.
   */
  @SerializedName("activityId")
  @org.jetbrains.annotations.NotNull()
  public String activityId;
  @SerializedName("creativeId")
  @org.jetbrains.annotations.NotNull()
  public String creativeId;
  @SerializedName("creativeType")
  @org.jetbrains.annotations.NotNull()
  public String creativeType;
  @SerializedName("introduction")
  @org.jetbrains.annotations.NotNull()
  public String introduction;
  @SerializedName("templateId")
  @org.jetbrains.annotations.NotNull()
  public String templateId;
  @SerializedName("title")
  @org.jetbrains.annotations.NotNull()
  public String title;

  @org.jetbrains.annotations.NotNull()
  public final String getActivityId() {
    return activityId;
  }

  @org.jetbrains.annotations.NotNull()
  public final String getCreativeId() {
    return creativeId;
  }

  @org.jetbrains.annotations.NotNull()
  public final String getCreativeType() {
    return creativeType;
  }

  @org.jetbrains.annotations.NotNull()
  public final String getIntroduction() {
    return introduction;
  }

  @org.jetbrains.annotations.NotNull()
  public final String getTemplateId() {
    return templateId;
  }

  @org.jetbrains.annotations.NotNull()
  public final String getTitle() {
    return title;
  }

  public final void setActivityId(@org.jetbrains.annotations.NotNull()
  java.lang.String activityId) {
    if (PatchProxy.applyVoidOneRefs(activityId, this, CreativeInfo.class, "7")) {
      return;
    }
    this.activityId = activityId;
  }

  public final void setCreativeId(@org.jetbrains.annotations.NotNull()
  java.lang.String creativeId) {
    if (PatchProxy.applyVoidOneRefs(creativeId, this, CreativeInfo.class, "2")) {
      return;
    }
    this.creativeId = creativeId;
  }

  public final void setCreativeType(@org.jetbrains.annotations.NotNull()
  java.lang.String creativeType) {
    if (PatchProxy.applyVoidOneRefs(creativeType, this, CreativeInfo.class, "3")) {
      return;
    }
    this.creativeType = creativeType;
  }

  public final void setIntroduction(@org.jetbrains.annotations.NotNull()
  java.lang.String introduction) {
    if (PatchProxy.applyVoidOneRefs(introduction, this, CreativeInfo.class, "6")) {
      return;
    }
    this.introduction = introduction;
  }

  public final void setTemplateId(@org.jetbrains.annotations.NotNull()
  java.lang.String templateId) {
    if (PatchProxy.applyVoidOneRefs(templateId, this, CreativeInfo.class, "4")) {
      return;
    }
    this.templateId = templateId;
  }

  public final void setTitle(@org.jetbrains.annotations.NotNull()
  java.lang.String title) {
    if (PatchProxy.applyVoidOneRefs(title, this, CreativeInfo.class, "5")) {
      return;
    }
    this.title = title;
  }

  public CreativeInfo() {
    super();
    // A handled PatchProxy call returns before the defaults, so the fields keep Java's null
    // instead of empty strings.
    if (PatchProxy.applyVoid(this, CreativeInfo.class, "1")) {
      return;
    }
    // Gson runs this no-argument constructor, so keys missing from the payload keep these empty
    // strings; a key sent as JSON null still overwrites them with null.
    creativeId = "";
    creativeType = "";
    templateId = "";
    title = "";
    introduction = "";
    activityId = "";
  }
}
