package com.velbeno.gifshow.valmedex.feed.item;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.collections.SetsKt;

public enum ValmeDexFeedTrackType {
    NONE(""),
    EXPLORE_FOLLOW("EXPLORE_FOLLOW"),
    EXPLORE_RECO("EXPLORE_RECO"),
    EXPLORE_MATERIAL("EXPLORE_MATERIAL"),
    EXPLORE_SKIT("EXPLORE_SKIT"),
    HOME_RECO("HOME_RECO"),
    HOME_VIDEO("HOME_VIDEO"),
    HOME_IMAGE("HOME_IMAGE"),
    HOME_SKIT("HOME_SKIT"),
    /**
     * The constant name differs from its value RESULT_NOTIFY, so match incoming strings by value,
     * not by name.
     */
    GENERATE_FINISH("RESULT_NOTIFY"),
    MY_PUBILSH("MY_PUBILSH"),
    MY_LIKE("MY_LIKE"),

    APP_PROFILE_SLIDE("APP_PROFILE_SLIDE"),

    ASSETS("ASSETS");

    public static final Companion Companion = new Companion(null);

    public final String getValue() {
        return value;
    }

    public final String value;

    ValmeDexFeedTrackType(String value) {
        this.value = value;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {

        }

        /**
         * Compares the raw value string against the four EXPLORE constants only. Null and every
         * other value, including NONE's, give false.
         */
        public final boolean isExploreTrack(String trackType) {
            if (trackType == null) {
                return false;
            }
            return SetsKt.setOf(new String[]{EXPLORE_FOLLOW.getValue(), EXPLORE_RECO.getValue(), EXPLORE_MATERIAL.getValue(), EXPLORE_SKIT.getValue()}).contains(trackType);
        }

    }
}
