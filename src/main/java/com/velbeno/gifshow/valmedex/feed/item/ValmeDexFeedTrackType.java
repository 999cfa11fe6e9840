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

    ASSETS("ASSETS"),
    ASSET_DETAIL("ASSET_DETAIL"),
    HISTORY_UPLOAD("HISTORY_UPLOAD"),
    MOTION("MOTION"),
    OMNI("OMNI"),
    APP_CATEGORY_TAB("APP_CATEGORY_TAB"),
    CLIPBOARD_PICK("CLIPBOARD_PICK"),
    OPERATIONS_ACTIVITY("OPERATIONS_ACTIVITY"),
    SEARCH_RESULT_ALL("SEARCH_RESULT_ALL"),
    SEARCH_RESULT_MATERIAL("SEARCH_RESULT_MATERIAL"),
    SEARCH_RESULT_SKIT("SEARCH_RESULT_SKIT"),
    SEARCH_RESULT_USER("SEARCH_RESULT_USER");

    public static final Companion Companion = new Companion(null);

    /** Static form of Companion.isHomeTrackType, for Kotlin callers. */
    public static boolean isHomeTrackType(String trackType) {
        return Companion.isHomeTrackType(trackType);
    }

    /**
     * Whether the feed is shown inside the home page (its explore tab, the one slide feed the home
     * activity holds), whose own seek bar, drag gesture and pager serve it.
     */
    public static boolean isHomePage(String trackType) {
        return Companion.isExploreTrack(trackType);
    }

    /** Static form of Companion.isExploreTrack, for Kotlin callers. */
    public static boolean isExploreTrack(String trackType) {
        return Companion.isExploreTrack(trackType);
    }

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

        /**
         * True for the four HOME constants and the category tab. Null gives false.
         */
        public final boolean isHomeTrackType(String trackType) {
            if (trackType == null) {
                return false;
            }
            return SetsKt.setOf(new String[]{HOME_RECO.getValue(), HOME_VIDEO.getValue(), HOME_IMAGE.getValue(), HOME_SKIT.getValue(), APP_CATEGORY_TAB.getValue()}).contains(trackType);
        }

        /**
         * True for the feeds shown inside the home screen's tabs (home and explore), which sit
         * above the app's bottom bar. Null gives false.
         */
        public final boolean hasBottomBar(String trackType) {
            return isHomeTrackType(trackType) || isExploreTrack(trackType);
        }

        /**
         * True only for the explore recommend feed, the feed whose tracking the skit card opens its
         * works with (SkitWorkCardComponent's launcher). Null gives false.
         */
        public final boolean supportsSkitCard(String trackType) {
            return EXPLORE_RECO.getValue().equals(trackType);
        }

    }
}
