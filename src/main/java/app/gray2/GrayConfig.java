/*
 * Immutable gray-mode settings that Gson fills from the JSON keys enableGray, grayAllPages,
 * grayPageList and grayWeakness, the last one landing in graySaturation. isGrayPage answers
 * whether one page name is listed. It reads only the page list, so callers combine it with the two
 * flags themselves. equals and hashCode both cover all four fields, so configs with the same
 * values compare equal and hash alike. The no-argument constructor gives both flags off and a null
 * list and saturation.
 */
package app.gray2;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GrayConfig {

    @SerializedName("enableGray")
    public final boolean enableGray;

    @SerializedName("grayAllPages")
    public final boolean grayAllPages;

    @SerializedName("grayPageList")
    @Nullable
    public final List<String> grayPageList;

    /**
     * Filled from the key grayWeakness, not from a key named after the field; null when no value
     * is given.
     */
    @SerializedName("grayWeakness")
    @Nullable
    public final Float graySaturation;


    public GrayConfig() {
        this(false, false, null, null);
    }

    public final boolean isEnableGray() {
        return this.enableGray;
    }

    @Nullable
    public final Float getGraySaturation() {
        return this.graySaturation;
    }

    @Override
    @NotNull
    public String toString() {
        // The hex part comes from the value-based hashCode below, so equal configs print the same
        // hex.
        return "GrayConfig(hashCode=" + Integer.toHexString(hashCode()) + ",enableGray=" + this.enableGray + ",grayAllPages=" + this.grayAllPages + ",grayPageList=" + this.grayPageList + ",graySaturation=" + this.graySaturation + ')';
    }

    public final boolean isGrayPage(@Nullable String page) {
        List<String> list = this.grayPageList;
        // True only when the list is non-null and non-empty, the page is non-null and non-empty,
        // and the list contains it. For example, a list of ["home"] gives true for "home" and
        // false for "". An empty page name is false even if the list holds "".
        return (((list == null || list.isEmpty()) ? 1 : 0) == 0 && ((page == null || page.length() == 0) ? 1 : 0) == 0) && this.grayPageList.contains(page);
    }

    public GrayConfig(boolean enableGray, boolean grayAllPages, @Nullable List<String> grayPageList, @Nullable Float graySaturation) {
        this.enableGray = enableGray;
        this.grayAllPages = grayAllPages;
        this.grayPageList = grayPageList;
        this.graySaturation = graySaturation;
    }


    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof GrayConfig) {
                GrayConfig grayConfig = (GrayConfig) obj;
                // Intrinsics.areEqual treats two nulls as equal, so configs with a null list or a
                // null saturation on both sides still match.
                if (this.enableGray != grayConfig.enableGray || this.grayAllPages != grayConfig.grayAllPages || !Intrinsics.areEqual(this.grayPageList, grayConfig.grayPageList) || !Intrinsics.areEqual(this.graySaturation, grayConfig.graySaturation)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as ((enableGray*31 + grayAllPages)*31 + listHash)*31 +
        // saturationHash. With enableGray true, grayAllPages false and both others null: (31+0)*31
        // = 961, then 961*31 = 29791.
        int boolValue = (this.enableGray ? 1 : 0) * 31;
        int allPagesValue = this.grayAllPages ? 1 : 0;
        int partialHash = (boolValue + allPagesValue) * 31;
        List<String> list = this.grayPageList;
        int hashCode = (partialHash + (list != null ? list.hashCode() : 0)) * 31;
        Float saturation = this.graySaturation;
        return hashCode + (saturation != null ? saturation.hashCode() : 0);
    }
}
