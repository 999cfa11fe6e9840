/*
 * User actions on feed content, such as likes, playback, comments, follows, sharing, downloads,
 * reports and search. Each constant carries a string value equal to its own name, which callers
 * read through getValue or the public field. The enum does nothing beyond holding that string.
 */
package com.velbeno.gifshow.valmedex.explore.reporter;

public enum OperationType {
    SAME_STYLE("SAME_STYLE"),
    LIKE("LIKE"),
    UNLIKE("UNLIKE"),
    PLAY("PLAY"),
    STOP("STOP"),
    COMMENT("COMMENT"),
    COMMENT_SECTION_DURATION("COMMENT_SECTION_DURATION"),
    USER_FOLLOW("USER_FOLLOW"),
    CLICK_HEAD("CLICK_HEAD"),
    SHARE("SHARE"),
    BACK("BACK"),
    PUBLISH("PUBLISH"),
    DOWNLOAD("DOWNLOAD"),
    REPORT("REPORT"),
    SHARE_FRIEND("SHARE_FRIEND"),
    SHARE_COPY("SHARE_COPY"),
    SHARE_DOWNLOAD("SHARE_DOWNLOAD"),
    SHARE_DELETE("SHARE_DELETE"),

    SHARE_CONFIRM_DELETE("SHARE_CONFIRM_DELETE"),
    SHARE_REPORT("SHARE_REPORT"),

    LONGPRESS_DOWNLOAD("LONGPRESS_DOWNLOAD"),
    LONGPRESS_REPORT("LONGPRESS_REPORT"),

    SHARE_REDNOTE("SHARE_REDNOTE"),

    SEARCH("SEARCH");

    OperationType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public final String value;
}
