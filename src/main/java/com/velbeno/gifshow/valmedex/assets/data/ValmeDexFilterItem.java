/*
 * A filter option that Gson reads and writes through its SerializedName keys and that also serves
 * as a list item model. Its uiItemType both picks the row's view type and sets its span, while
 * selected and defaultSelected are kept as separate flags.
 */
package com.velbeno.gifshow.valmedex.assets.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

import listitem.ItemModel;

import java.io.Serializable;

public final class ValmeDexFilterItem
        implements ItemModel,
        Serializable {
    public static final Companion Companion = new Companion(null);

    @SerializedName("selected")
    public boolean selected;

    /**
     * It has no SerializedName, so its JSON key comes from Gson's field naming instead of a fixed
     * name; reportName works the same way.
     */
    public boolean defaultSelected;

    @SerializedName("uiType")
    public int uiItemType;

    /**
     * Stores a FilterType code rather than the enum itself, and defaults to NONE's value, 0.
     */
    @SerializedName("type")
    public int filterType = FilterType.NONE.getValue();

    @SerializedName("name")
    public String filterName = "";

    @SerializedName("value")
    public String filterValue = "";

    public String reportName = "";

    public final boolean getDefaultSelected() {
        return defaultSelected;
    }

    public final String getFilterName() {
        return filterName;
    }

    public final int getFilterType() {
        return filterType;
    }

    public final String getFilterValue() {
        return filterValue;
    }

    public final String getReportName() {
        return reportName;
    }

    public final boolean getSelected() {
        return selected;
    }

    public final int getUiItemType() {
        return uiItemType;
    }

    public final void setDefaultSelected(boolean defaultSelected) {
        this.defaultSelected = defaultSelected;
    }

    public final void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setUiItemType(int uiItemType) {
        this.uiItemType = uiItemType;
    }

    public final void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public final void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }

    public final void setReportName(String reportName) {
        this.reportName = reportName;
    }

    @Override
    public long itemId() {
        // Every filter item reports -1, so items cannot be told apart by their id.
        return -1L;
    }

    @Override
    public int recycleViewType() {
        // The same int that sets the span is returned as the view type, so items sharing a
        // uiItemType share a view type.
        return uiItemType;
    }

    @Override
    public int itemSpanSize() {
        // A uiItemType of 1 returns span 3; any other type, such as the default 0, returns 1.
        return uiItemType == 1 ? 3 : 1;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Codes skip 1: NONE is 0, then COLLECT 2 through TASK_TYPE 4, and filterType holds these
     * ints.
     */
    public enum FilterType {
        NONE(0),
        COLLECT(2),
        ASSERT_TYPE(3),
        TASK_TYPE(4);

        public final int value;

        public final int getValue() {
            return value;
        }

        FilterType(int value) {
            this.value = value;
        }
    }
}
