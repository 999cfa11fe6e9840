/*
 * Serializable card with title, subtitle and image URL strings that Gson reads from the matching
 * JSON keys. All three start as empty strings, and the class offers getters but no setters.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class CardInfo implements Serializable {
    public static final long serialVersionUID = 876189953088971093L;

    /**
     * Companion holds no state; the nested Defaults class has only empty constructors.
     */
    @NotNull
    public static final Defaults Companion = new Defaults(null);

    @com.google.gson.annotations.SerializedName("imgUrl")
    @NotNull
    public String imgUrl;

    @com.google.gson.annotations.SerializedName("subtitle")
    @NotNull
    public String subtitle;

    @com.google.gson.annotations.SerializedName("title")
    @NotNull
    public String title;

    @NotNull
    public final String getImgUrl() {
        return this.imgUrl;
    }

    @NotNull
    public final String getSubtitle() {
        return this.subtitle;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public CardInfo() {
        // If the patch hook handles construction, the fields keep their null defaults instead of
        // empty strings.
        if (PatchProxy.applyVoid(this, CardInfo.class, "1")) {
            return;
        }
        this.title = "";
        this.subtitle = "";
        this.imgUrl = "";
    }

    public static final class Defaults {
        public Defaults() {
        }

        public Defaults(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
