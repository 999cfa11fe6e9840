/*
 * Three follow-feed states, each carrying a string value identical to its constant name, read
 * through getValue.
 */
package com.velbeno.gifshow.valmedex.explore.reporter;

public enum ExploreFollowType {
    NORMAL_CONTENT("NORMAL_CONTENT"),
    NO_FOLLOWING("NO_FOLLOWING"),
    FOLLOWING_VIEWED("FOLLOWING_VIEWED");

    ExploreFollowType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public final String value;
}
