/*
 * Wraps an AchievementData payload under the JSON key "data" in a BaseResponse subclass. The
 * constructor creates an empty AchievementData, so getData is non-null even when the key is
 * absent. There is no setter.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ModelResponse extends BaseResponse {
    public static final long serialVersionUID = 8901234567890123456L;
    @NotNull
    public static final ModelResponse.Companion Companion = new ModelResponse.Companion(null);
    @SerializedName("data")
    @NotNull
    public AchievementData data;

    /**
     * Holds no members; the DefaultConstructorMarker argument is ignored.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @NotNull
    public final AchievementData getData() {
        return this.data;
    }

    public ModelResponse() {
        if (!PatchProxy.applyVoid(this, ModelResponse.class, "1")) {
            this.data = new AchievementData();
        }
    }
}
