package app.valmedex;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

import valmedex.model.BaseResponse;

/**
 * The device's experiment answer for the home page: the tab it opens on, in data.property.tabIndex.
 */
public final class TabIndexEvent extends BaseResponse {
    @SerializedName("data")
    @Nullable
    public DefaultTabData data;

    /**
     * The tab index the server set, or null when data or its property is missing.
     */
    @Nullable
    public final Integer resolveIndex() {
        DefaultTabData tabData = this.data;
        DefaultTabProperty property = tabData != null ? tabData.property : null;
        return property != null ? property.tabIndex : null;
    }
}
