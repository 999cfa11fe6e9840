/*
 * Feedback request body naming a creative by type and numeric id plus a feedback type, serialized
 * under its SerializedName keys. Both string fields start as "" and their setters reject null;
 * creativeId is a primitive long defaulting to 0. Each string setter first offers the call to
 * PatchProxy under its own key, "2" or "3", and skips the assignment when a patch handles it.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FeedbackParams implements Serializable {
  /**
   * Pins the Java serialization version of this class.
   */
  public static final long serialVersionUID = 517500267790579104L;

  @NotNull
  public static final FeedbackParamsCompanion Companion = new FeedbackParamsCompanion(null);

  @SerializedName("creativeType")
  @NotNull
  public String creativeType;

  /**
   * Primitive, so it is never null; an unset id is 0.
   */
  @SerializedName("creativeId")
  public long creativeId;

  @SerializedName("feedbackType")
  @NotNull
  public String feedbackType;

  public FeedbackParams() {
    // An early return here leaves both strings unset.
    if (PatchProxy.applyVoid(this, FeedbackParams.class, "1")) {
      return;
    }
    this.creativeType = "";
    this.feedbackType = "";
  }

  public static final class FeedbackParamsCompanion {
    public FeedbackParamsCompanion() {
    }

    public FeedbackParamsCompanion(DefaultConstructorMarker marker) {
      this();
    }
  }

  @NotNull
  public final String getCreativeType() {
    return this.creativeType;
  }

  public final void setCreativeType(@NotNull String creativeType) {
    if (PatchProxy.applyVoidOneRefs(creativeType, this, FeedbackParams.class, "2")) {
      return;
    }
    Intrinsics.checkNotNullParameter(creativeType, "<set-?>");
    this.creativeType = creativeType;
  }

  public final long getCreativeId() {
    return this.creativeId;
  }

  public final void setCreativeId(long creativeId) {
    this.creativeId = creativeId;
  }

  @NotNull
  public final String getFeedbackType() {
    return this.feedbackType;
  }

  public final void setFeedbackType(@NotNull String feedbackType) {
    if (PatchProxy.applyVoidOneRefs(feedbackType, this, FeedbackParams.class, "3")) {
      return;
    }
    Intrinsics.checkNotNullParameter(feedbackType, "<set-?>");
    this.feedbackType = feedbackType;
  }
}
