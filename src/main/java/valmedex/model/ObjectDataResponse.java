package valmedex.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qj.c_2;
import zi2.w_2;

/**
 * Response whose "data" has no fixed type. Callers must check for null and cast.
 */
public final class ObjectDataResponse  extends BasePageResponse {
    public static final long serialVersionUID = -733262883435453981L;
    @NotNull
    public static final ObjectDataResponse.Companion Companion = new ObjectDataResponse.Companion((w_2) null);
    @c_2("data")
    @Nullable
    public Object data;

    @Nullable
    public final Object getData() {
        return this.data;
    }

    /**
     * Accepts null, and has no PatchProxy call or check.
     */
    public final void setData(@Nullable Object data) {
        this.data = data;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(w_2 marker) {
        }
    }
}
