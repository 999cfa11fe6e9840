/*
 * Tags the source a home work item came from, each constant holding a fixed string that is
 * returned by getValue.
 */
package com.velbeno.gifshow.valmedex.home.list;

public enum ValmeDexHomeWorkFromType {
    NONE(""),
    HOME_LIST("home_list"),
    SEARCH("search"),
    GENERATE("generate_list"),
    OPERATIONS("operations_activity");

    public final String value;

    public final String getValue() {
        return this.value;
    }

    ValmeDexHomeWorkFromType(String str) {
        this.value = str;
    }
}
