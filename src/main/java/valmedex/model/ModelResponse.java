package valmedex.model;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import qj.c_2;
import zi2.w_2;

/**
 * Response wrapper whose data is never null after normal construction.
 */
public final class ModelResponse extends BasePageResponse {
    public static final long serialVersionUID = 8901234567890123456L;
    @NotNull
    public static final ModelResponse.Companion Companion = new ModelResponse.Companion(null);
    @c_2("data")
    @NotNull
    public AchievementData data;

    public static final class Companion {
        public Companion() {
        }

        public Companion(w_2 marker) {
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
