package com.velbeno.gifshow.valmedex.search.history;

import org.jetbrains.annotations.NotNull;

/**
 * What SearchKeywordView shows after a rebuild; desc is the "type" value of the history report.
 */
public enum SearchKeywordViewStatus {
    COLLAPSE("COLLAPSE"),
    HISTORY_QUERIES("HISTORY_QUERIES"),
    EXPAND("EXPAND");

    @NotNull
    public final String desc;

    SearchKeywordViewStatus(String desc) {
        this.desc = desc;
    }

    @NotNull
    public final String getDesc() {
        return this.desc;
    }
}
