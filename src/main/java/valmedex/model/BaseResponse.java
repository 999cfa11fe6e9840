/*
 * Common envelope for server replies: a status code, an optional error detail, a message and a
 * paging cursor, with subclasses adding a typed "data" field. Gson fills the fields by their
 * SerializedName keys; isSuccess reads only status. The two string fields start as "" and their
 * setters refuse null, so they stay non-null unless a patch takes over the constructor.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class BaseResponse implements Serializable {
  /**
   * Fixes the Java serialization version; changing it makes previously serialized instances fail
   * to deserialize.
   */
  public static final long serialVersionUID = 5237888749276305917L;

  @NotNull
  public static final BaseResponseCompanion Companion = new BaseResponseCompanion(null);

  @SerializedName("status")
  public int status;

  @SerializedName("error")
  @Nullable
  public ErrorDetail errorDetail;

  @SerializedName("message")
  @NotNull
  public String message;

  @SerializedName("pcursor")
  @NotNull
  public String pcursor;

  public BaseResponse() {
    // When PatchProxy handles construction, the body returns early and message and pcursor are
    // never set to "".
    if (PatchProxy.applyVoid(this, BaseResponse.class, "1")) {
      return;
    }
    this.message = "";
    this.pcursor = "";
  }

  public static final class BaseResponseCompanion {
    public BaseResponseCompanion() {
    }

    public BaseResponseCompanion(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Error payload read from the JSON key "error"; both parts may be null.
   */
  public static final class ErrorDetail implements Serializable {
    @SerializedName("detail")
    @Nullable
    public String detail;

    @SerializedName("brief")
    @Nullable
    public String brief;

    public ErrorDetail() {
      // The nulls passed to the patch mirror the default field values.
      if (!PatchProxy.applyVoidTwoRefs(null, null, this, ErrorDetail.class, "1")) {
        this.detail = null;
        this.brief = null;
      }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
      Object result = PatchProxy.applyOneRefs(obj, this, ErrorDetail.class, "6");
      if (result != PatchProxyResult.class) {
        return ((Boolean) result).booleanValue();
      }
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof ErrorDetail)) {
        return false;
      }
      ErrorDetail errorDetail = (ErrorDetail) obj;
      if (!Intrinsics.areEqual(this.detail, errorDetail.detail)) {
        return false;
      }
      return Intrinsics.areEqual(this.brief, errorDetail.brief);
    }

    @Override
    public int hashCode() {
      Object result = PatchProxy.apply(this, ErrorDetail.class, "5");
      if (result != PatchProxyResult.class) {
        return ((Number) result).intValue();
      }
      String detail = this.detail;
      // The hash is detail's hash times 31 plus brief's, with null counted as 0; detail null and
      // brief "a" give 0 + 97 = 97.
      int detailPart = (detail == null ? 0 : detail.hashCode()) * 31;
      String brief = this.brief;
      return detailPart + (brief != null ? brief.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
      Object result = PatchProxy.apply(this, ErrorDetail.class, "4");
      if (result != PatchProxyResult.class) {
        return (String) result;
      }
      return "ErrorDetail(detail=" + ((Object) this.detail) + ", brief=" + ((Object) this.brief) + ')';
    }
  }

  public final int getStatus() {
    return this.status;
  }

  public final void setStatus(int status) {
    this.status = status;
  }

  @Nullable
  public final ErrorDetail getErrorDetail() {
    return this.errorDetail;
  }

  public final void setErrorDetail(@Nullable ErrorDetail errorDetail) {
    this.errorDetail = errorDetail;
  }

  @NotNull
  public final String getMessage() {
    return this.message;
  }

  public final void setMessage(@NotNull String message) {
    if (PatchProxy.applyVoidOneRefs(message, this, BaseResponse.class, "2")) {
      return;
    }
    // Throws when message is null, keeping the NotNull contract; the patch check runs before it.
    Intrinsics.checkNotNullParameter(message, "<set-?>");
    this.message = message;
  }

  @NotNull
  public final String getPcursor() {
    return this.pcursor;
  }

  public final void setPcursor(@NotNull String pcursor) {
    if (PatchProxy.applyVoidOneRefs(pcursor, this, BaseResponse.class, "3")) {
      return;
    }
    Intrinsics.checkNotNullParameter(pcursor, "<set-?>");
    this.pcursor = pcursor;
  }

  /**
   * Success means exactly status 200; any other code, including other 2xx values, counts as
   * failure.
   */
  public boolean isSuccess() {
    return this.status == 200;
  }
}
