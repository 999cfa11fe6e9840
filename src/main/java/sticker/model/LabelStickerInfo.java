/*
 * Label sticker model that adds a label type, a user id, a user head URL and text to the fields of
 * BaseStickerInfo, each mapped by Gson under its own name. When written with toJson, a labelType
 * of 0 and null or empty strings are left out, because the writer in BaseStickerInfo drops them.
 */
package sticker.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class LabelStickerInfo extends BaseStickerInfo {
    public final int getLabelType() {
        return this.labelType;
    }

    @Nullable
    public final String getText() {
        return this.text;
    }

    @Nullable
    public final String getUserHeadUrl() {
        return this.userHeadUrl;
    }

    @Nullable
    public final String getUserId() {
        return this.userId;
    }

    public final void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public final void setText(@Nullable String text) {
        this.text = text;
    }

    public final void setUserHeadUrl(@Nullable String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public final void setUserId(@Nullable String userId) {
        this.userId = userId;
    }

    /**
     * Fixed so Java serialization uses this version instead of computing one from the class
     * structure.
     */
    public static final long serialVersionUID = 1L;

    @SerializedName("labelType")
    public int labelType;

    @SerializedName("userId")
    @Nullable
    public String userId;

    @SerializedName("userHeadUrl")
    @Nullable
    public String userHeadUrl;

    @SerializedName("text")
    @Nullable
    public String text;

    @NotNull
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {}
    }
}
