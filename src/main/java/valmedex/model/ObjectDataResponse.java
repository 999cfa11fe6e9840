/*
 * Carries an untyped "data" payload on top of BaseResponse; no constructor sets it, so it starts
 * null, and the setter accepts null.
 */
package valmedex.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ObjectDataResponse  extends BaseResponse {
    public static final long serialVersionUID = -733262883435453981L;
    @NotNull
    public static final ObjectDataResponse.Companion Companion = new ObjectDataResponse.Companion((DefaultConstructorMarker) null);
    @SerializedName("data")
    @Nullable
    public Object data;

    @Nullable
    public final Object getData() {
        return this.data;
    }

    public final void setData(@Nullable Object data) {
        this.data = data;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
