/*
 * Response wrapper extending BaseResponse whose JSON data field is parsed into an
 * AiSpiritualConfig; getData returns null when the payload had no data.
 */
package valmedex.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ObjectDataResponse2 extends BaseResponse {
    public static final long serialVersionUID = 6567458691349424437L;
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Gson fills this field from the data key as a nested object.
     */
    @com.google.gson.annotations.SerializedName(value = "data")
    @Nullable
    public AiSpiritualConfig data;

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    @Nullable
    public final AiSpiritualConfig getData() {
        return this.data;
    }
}
