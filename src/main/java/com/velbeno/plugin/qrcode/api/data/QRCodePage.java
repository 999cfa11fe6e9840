/*
 * Scanner tab kinds, each with an index, a type value and a display name, plus a lookup by type
 * value.
 */
package com.velbeno.plugin.qrcode.api.data;

import util.StringUtils2;

import app.exception.AppContext;

public enum QRCodePage {
    AR(0, "AR", "AR"),
    QR_CODE_SCAN(1, "NORMAL", AppContext.getString2(2131843256)),
    COMMODITY_SEARCH(2, "GOODS", AppContext.getString2(2131842943)),
    EMPTY(-1, "EMPTY", AppContext.getString2(2131843256));

    public int mIndex;
    public String mName;
    public String mTypeValue;

    /**
     * Returns null for empty input or when no entry's type value matches. For example, GOODS gives
     * COMMODITY_SEARCH.
     */
    public static QRCodePage ofTabType(String tabType) {
        if (StringUtils2.isEmpty(tabType)) {
            return null;
        }
        QRCodePage[] pages = values();
        for (QRCodePage page : pages) {
            if (StringUtils2.isEqual(tabType, page.mTypeValue)) {
                return page;
            }
        }
        return null;
    }

    /**
     * Arguments run index, type value, name, which differs from the field order.
     */
    private QRCodePage(int index, String typeValue, String name) {
        this.mTypeValue = typeValue;
        this.mIndex = index;
        this.mName = name;
    }
}
