/*
 * Serializable Gson model carrying one flag read from the JSON key showAiSpiritual; the flag stays
 * false when the key is absent.
 */
package valmedex.model;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class AiSpiritualConfig implements Serializable {
    public static final long serialVersionUID = 3643324703040201303L;
    @NotNull
    public static final Companion Companion = new Companion(null);

    @com.google.gson.annotations.SerializedName(value = "showAiSpiritual")
    public boolean showAiSpiritual;

    public static final class Companion {
        public Companion() {
        }

        /**
         * The static Companion field calls this overload, passing null for the
         * DefaultConstructorMarker.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public final boolean getShowAiSpiritual() {
        return this.showAiSpiritual;
    }
}
