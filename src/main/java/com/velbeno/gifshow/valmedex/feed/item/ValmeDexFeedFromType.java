/*
 * Where a feed was opened from, as a string value. NONE carries the empty string and the others
 * carry lowercase list names.
 */
package com.velbeno.gifshow.valmedex.feed.item;

public enum ValmeDexFeedFromType {
    NONE(""),
    HOME_LIST("home_list"),
    MY_LIKE_LIST("my_like_list");

    ValmeDexFeedFromType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public final String value;
}
