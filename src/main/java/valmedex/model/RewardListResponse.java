/*
 * A BaseResponse whose nullable "data" key Gson maps to a list of RewardItem, each a serializable
 * pair of name and caption. The list may be null and is replaced whole through setData. Each
 * RewardItem starts with empty strings and refuses null in its setters, consulting PatchProxy
 * first in its constructor and setters.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RewardListResponse extends BaseResponse{

    /**
     * Gson fills each element through this class's no-arg constructor, so a reward missing "name"
     * or "caption" keeps an empty string there.
     */
    public static final class RewardItem implements Serializable {
        @SerializedName("caption")
        @NotNull
        public String caption;
        @SerializedName("name")
        @NotNull
        public String name;

        public RewardItem() {
            if (PatchProxy.applyVoid(this, RewardItem.class, "1")) {
                return;
            }
            this.name = "";
            this.caption = "";
        }

        @NotNull
        public final String getCaption() {
            return this.caption;
        }

        @NotNull
        public final String getName() {
            return this.name;
        }

        public final void setCaption(@NotNull String caption) {
            if (PatchProxy.applyVoidOneRefs(caption, this, RewardItem.class, "3")) {
                return;
            }
            // Throws on null so that getCaption can stay non-null.
            Intrinsics.checkNotNullParameter(caption, "<set-?>");
            this.caption = caption;
        }

        public final void setName(@NotNull String name) {
            if (PatchProxy.applyVoidOneRefs(name, this, RewardItem.class, "2")) {
                return;
            }
            Intrinsics.checkNotNullParameter(name, "<set-?>");
            this.name = name;
        }

    }

    @SerializedName("data")
    @Nullable
    public List<RewardItem> data;

    /**
     * Static, so Gson ignores it; it fixes the Java serialization identity of the response.
     */
    public static final long serialVersionUID = -3467216432976995108L;

    @NotNull
    public static final ValmeDexRewardCompanion Companion = new ValmeDexRewardCompanion(null);

    @Nullable
    public final List<RewardItem> getData() {
        return this.data;
    }

    /**
     * The data field is nullable, so passing null is accepted and clears the list; there is no
     * proxy call here, unlike RewardItem's setters.
     */
    public final void setData(@Nullable List<RewardItem> list) {
        this.data = list;
    }

    public static final class ValmeDexRewardCompanion {
        public ValmeDexRewardCompanion() {
        }

        public ValmeDexRewardCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
