/*
 * Enumerates the survey categories, from platform through creative media and assets to community,
 * plus NONE; the constructor keeps no value.
 */
package com.velbeno.gifshow.valmedex.common;

public enum NpsSurceryType {
    PLATFORM("PLATFORM"),
    CREATIVE("CREATIVE"),
    CREATIVE_IMAGE("CREATIVE_IMAGE"),
    CREATIVE_VIDEO("CREATIVE_VIDEO"),
    CREATIVE_AUDIO("CREATIVE_AUDIO"),
    ASSET("ASSET"),
    COMMUNITY("COMMUNITY"),
    NONE("NONE");

    private NpsSurceryType(String str) {
    }
}
