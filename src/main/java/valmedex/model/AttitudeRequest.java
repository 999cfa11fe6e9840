/*
 * Request body that Gson serializes as an attitudeType string plus a list of taskIds. The
 * constructor starts both fields non-null, with an empty string and an empty list, and both
 * setters throw on null through the Intrinsics checks.
 */
package valmedex.model;

import com.google.gson.annotations.SerializedName;
import com.kwai.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AttitudeRequest implements Serializable {

  @NotNull
  public static final Companion Companion = new Companion(null);
  /**
   * A fixed UID means Java serialization does not compute one from the class shape, so adding a
   * field does not by itself make older streams unreadable.
   */
  public static final long serialVersionUID = 6287125299982534975L;
  @SerializedName("attitudeType")
  @NotNull
  public String attitudeType;

  @SerializedName("taskIds")
  @NotNull
  public ArrayList<Long> taskIds;

  @NotNull
  public final String getAttitudeType() {
    return this.attitudeType;
  }

  @NotNull
  public final ArrayList<Long> getTaskIds() {
    return this.taskIds;
  }

  /**
   * A true result from PatchProxy.applyVoid ends the constructor before either default is
   * assigned. Otherwise taskIds starts empty, and callers can fill it in place through getTaskIds.
   */
  public AttitudeRequest() {
    if (PatchProxy.applyVoid(this, AttitudeRequest.class, "1")) {
      return;
    }
    this.taskIds = new ArrayList<>();
    this.attitudeType = "";
  }

  public final void setAttitudeType(@NotNull String str) {
    if (PatchProxy.applyVoidOneRefs(str, this, AttitudeRequest.class, "3")) {
      return;
    }
    Intrinsics.checkNotNullParameter(str, "<set-?>");
    this.attitudeType = str;
  }

  public final void setTaskIds(@NotNull ArrayList<Long> arrayList) {
    if (PatchProxy.applyVoidOneRefs(arrayList, this, AttitudeRequest.class, "2")) {
      return;
    }
    Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
    // The caller's list is stored by reference and not copied, so later edits to that list change
    // this request too.
    this.taskIds = arrayList;
  }


  /**
   * Companion holds no state, and the static field is built through the constructor that takes
   * DefaultConstructorMarker.
   */
  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
    }
  }
}
