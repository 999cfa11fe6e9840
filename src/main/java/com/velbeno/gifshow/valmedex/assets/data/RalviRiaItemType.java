/*
 * Item type codes: COMMON is 0 and the others run from 10 to 14, so only COMMON has a getValue()
 * equal to its ordinal().
 */
package com.velbeno.gifshow.valmedex.assets.data;

public enum RalviRiaItemType {
    COMMON(0),
    TITLE_ITEM(10),
    UPLOAD_ITEM(11),
    UPLOADED_ITEM(12),
    UPLOAD_LOADING_ITEM(13),
    AssetLoading(14);

    public final int value;

    private RalviRiaItemType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
