/*
 * Models a multi-shot prompt as a nullable list of Shot entries, each with an index, a duration, a
 * prompt and a text stored under the "rich_prompt" key, all nullable. Both classes define value
 * equality: two prompts are equal when their shot lists are equal, and that comparison checks each
 * Shot field by field. hashCode uses the same fields, so equal objects hash alike. Every equals,
 * hashCode and toString first asks PatchProxy and returns its result when it is anything other
 * than PatchProxyResult.class.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class KlMultiShortPrompt {
    /**
     * 多镜头数据
     */
    @SerializedName("shots")
    @Nullable
    public List<KlMultiShortPrompt.Shot> shots;

    /**
     * Delegates with null, so a prompt built this way has no shot list at all rather than an empty
     * one.
     */
    public KlMultiShortPrompt() {
        this(null);
    }

    @Nullable
    public final List<KlMultiShortPrompt.Shot> getShots() {
        return this.shots;
    }

    /**
     * Stores the given list itself without copying it, so the caller's later changes to that list
     * show through getShots.
     */
    public KlMultiShortPrompt(@Nullable List<KlMultiShortPrompt.Shot> shots) {
        if (!PatchProxy.applyVoidOneRefs(shots, this, KlMultiShortPrompt.class, "1")) {
            this.shots = shots;
        }
    }

    @Override
    public boolean equals(@Nullable Object other) {
        Object result = PatchProxy.applyOneRefs(other, this, KlMultiShortPrompt.class, "6");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        if (this == other) {
            return true;
        } else if (!(other instanceof KlMultiShortPrompt)) {
            return false;
        } else {
            KlMultiShortPrompt prompt = (KlMultiShortPrompt) other;
            // Intrinsics.areEqual treats two null lists as equal and otherwise defers to
            // List.equals, which compares the shots in order.
            return Intrinsics.areEqual(this.shots, prompt.shots);
        }
    }

    @Override
    public int hashCode() {
        Object result = PatchProxy.apply(this, KlMultiShortPrompt.class, "5");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        List<KlMultiShortPrompt.Shot> shots = this.shots;
        // A null list hashes to 0, which matches equals, where two null lists count as equal.
        return shots == null ? 0 : shots.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object result = PatchProxy.apply(this, KlMultiShortPrompt.class, "4");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        // String concatenation prints "null" when there is no list.
        return "KlMultiShortPrompt(shots=" + this.shots + ")";
    }

    public static final class Shot {
        /**
         * 多镜头里的每个分镜对应的下标，数组index
         */
        @SerializedName("index")
        @Nullable
        public Integer index;
        /**
         * 阶段时长
         */
        @SerializedName("duration")
        @Nullable
        public String duration;
        /**
         * 分镜prompt
         */
        @SerializedName("prompt")
        @Nullable
        public String prompt;
        /**
         * 分镜多段rich_prompt数据
         */
        @SerializedName("rich_prompt")
        @Nullable
        public String quanoTro;

        /**
         * All four fields start null; PatchProxy receives four null arguments in their place.
         */
        public Shot() {
            if (!PatchProxy.applyVoidFourRefs(null, null, null, null, this, KlMultiShortPrompt.Shot.class, "1")) {
                this.index = null;
                this.duration = null;
                this.prompt = null;
                this.quanoTro = null;
            }
        }

        /**
         * Compares index, duration, prompt and quanoTro in order and stops at the first
         * mismatch.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            Object result = PatchProxy.applyOneRefs(other, this, KlMultiShortPrompt.Shot.class, "6");
            if (result != PatchProxyResult.class) {
                return (Boolean) result;
            }
            if (this == other) {
                return true;
            }
            if (!(other instanceof KlMultiShortPrompt.Shot)) {
                return false;
            }
            KlMultiShortPrompt.Shot shot = (KlMultiShortPrompt.Shot) other;
            if (!Intrinsics.areEqual(this.index, shot.index)) {
                return false;
            } else if (!Intrinsics.areEqual(this.duration, shot.duration)) {
                return false;
            } else if (!Intrinsics.areEqual(this.prompt, shot.prompt)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.quanoTro, shot.quanoTro);
            }
        }

        @Override
        public int hashCode() {
            Object result = PatchProxy.apply(this, KlMultiShortPrompt.Shot.class, "5");
            if (result != PatchProxyResult.class) {
                return ((Number) result).intValue();
            }
            Integer index = this.index;
            // Uses a 31-multiplier hash with 0 for null fields. Example: with index 1 and the
            // three strings null, the steps give 1*31 = 31, then 31*31 = 961, then 961*31 = 29791,
            // then 29791 + 0 = 29791.
            int hash = (index == null ? 0 : index.hashCode()) * 31;
            String text = this.duration;
            hash = (hash + (text == null ? 0 : text.hashCode())) * 31;
            text = this.prompt;
            hash = (hash + (text == null ? 0 : text.hashCode())) * 31;
            text = this.quanoTro;
            return hash + (text == null ? 0 : text.hashCode());
        }

        @Override
        @NotNull
        public String toString() {
            Object result = PatchProxy.apply(this, KlMultiShortPrompt.Shot.class, "4");
            if (result != PatchProxyResult.class) {
                return (String) result;
            }
            // Labels the "rich_prompt" value with its field name quanoTro rather than with the
            // JSON key.
            return "Shot(index=" + this.index + ", duration=" + this.duration + ", prompt=" + this.prompt + ", quanoTro=" + this.quanoTro + ")";
        }
    }
}
