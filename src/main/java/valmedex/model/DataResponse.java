/*
 * Extends BaseResponse with a "data" payload of type PageResponse. The constructor fills it with a
 * new empty PageResponse, so getData on a freshly built object does not return null.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

public final class DataResponse extends BaseResponse {
    public static final long serialVersionUID = -7781662759254065610L;

    @NotNull
    public static final Defaults Companion = new Defaults(null);

    @com.google.gson.annotations.SerializedName("data")
    @NotNull
    public PageResponse data;

    @NotNull
    public final PageResponse getData() {
        return this.data;
    }

    public DataResponse() {
        if (PatchProxy.applyVoid(this, DataResponse.class, "1")) {
            return;
        }
        // When Gson builds this object through the constructor and the JSON has no "data" key,
        // this empty default stays in place.
        this.data = new PageResponse();
    }

    public final void setData(@NotNull PageResponse data) {
        if (PatchProxy.applyVoidOneRefs(data, this, DataResponse.class, "2")) {
            return;
        }
        // setData rejects null before replacing the payload.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }


    public static final class Defaults {
        public Defaults() {
        }

        public Defaults(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
