/*
 * Serializable holder for a single dstId string bound to the JSON key dstId. It starts as an empty
 * string, and its setter throws on null.
 */
package valmedex.model;

import com.google.gson.annotations.SerializedName;
import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ReplyTarget implements Serializable {

  @SerializedName("dstId")
  @NotNull
  public String dstId;

  public ReplyTarget() {
    if (PatchProxy.applyVoid(this, ReplyTarget.class, "1")) {
      return;
    }
    // An empty string rather than null, so readers can call string methods on dstId without a null
    // check, except when PatchProxy skipped this assignment.
    this.dstId = "";
  }

  @NotNull
  public final String getDstId() {
    return this.dstId;
  }

  public final void setDstId(@NotNull String str) {
    if (PatchProxy.applyVoidOneRefs(str, this, ReplyTarget.class, "2")) {
      return;
    }
    Intrinsics.checkNotNullParameter(str, "<set-?>");
    // Any string is accepted, including an empty one; only null is refused.
    this.dstId = str;
  }
}
