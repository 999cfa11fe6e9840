/*
 * Serializable request body for a feed call, bound to JSON names through Gson. All fields are
 * nullable strings except two: sessionId, which starts as an empty string, and singleColumn, a
 * flag that defaults to false. Plain getters and setters expose the fields. The constructor and
 * setSessionId consult PatchProxy first.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeedRequestParams implements Serializable {
    public static final long serialVersionUID = 51750026779079104L;
    @NotNull
    public static final Companion Companion = new Companion(null);

    @com.google.gson.annotations.SerializedName(value = "categoryType")
    @Nullable
    public String categoryType;

    @com.google.gson.annotations.SerializedName(value = "communityTab")
    @Nullable
    public String communityTab;

    /**
     * The Java field is named data but serializes under the JSON key realTimeBehavior, so renaming
     * the field does not change the wire format.
     */
    @com.google.gson.annotations.SerializedName(value = "realTimeBehavior")
    @Nullable
    public String data;

    /**
     * Stays null until set. Because it is nullable, Gson with default settings leaves it out of
     * the output when serializing.
     */
    @com.google.gson.annotations.SerializedName(value = "pcursor")
    @Nullable
    public String pcursor;

    @com.google.gson.annotations.SerializedName(value = "sessionId")
    @NotNull
    public String sessionId;

    @com.google.gson.annotations.SerializedName(value = "singleColumn")
    public boolean singleColumn;

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public FeedRequestParams() {
        if (PatchProxy.applyVoid(this, FeedRequestParams.class, "1")) {
            return;
        }
        // sessionId starts empty rather than null, matching its @NotNull annotation, unless
        // PatchProxy.applyVoid returned true first.
        this.sessionId = "";
    }

    @Nullable
    public final String getCategoryType() {
        return this.categoryType;
    }

    @Nullable
    public final String getCommunityTab() {
        return this.communityTab;
    }

    @Nullable
    public final String getData() {
        return this.data;
    }

    @Nullable
    public final String getPcursor() {
        return this.pcursor;
    }

    @NotNull
    public final String getSessionId() {
        return this.sessionId;
    }

    public final boolean getSingleColumn() {
        return this.singleColumn;
    }

    public final void setCategoryType(@Nullable String categoryType) {
        this.categoryType = categoryType;
    }

    public final void setCommunityTab(@Nullable String communityTab) {
        this.communityTab = communityTab;
    }

    public final void setData(@Nullable String data) {
        this.data = data;
    }

    public final void setPcursor(@Nullable String pcursor) {
        this.pcursor = pcursor;
    }

    public final void setSessionId(@NotNull String sessionId) {
        // If PatchProxy.applyVoidOneRefs returns true, the setter returns without assigning and
        // the previous session id remains.
        if (PatchProxy.applyVoidOneRefs(sessionId, this, FeedRequestParams.class, "2")) {
            return;
        }
        this.sessionId = sessionId;
    }

    public final void setSingleColumn(boolean singleColumn) {
        this.singleColumn = singleColumn;
    }
}
