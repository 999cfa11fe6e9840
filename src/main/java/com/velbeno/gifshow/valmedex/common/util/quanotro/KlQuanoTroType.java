package com.velbeno.gifshow.valmedex.common.util.quanotro;

/**
 * Kind of a "<<<prefix_n>>>" tag in a prompt. The prefix is the tag name's part before the first
 * "_" ("image_2", "video_1", "shot_2_5"), and selects the parser in
 * KlOmniQuanoTroUtil.promptHandlers.
 */
public enum KlQuanoTroType {
    Image("image"),
    Video("video"),
    Object("object"),
    ShotTime("shot"),
    Unknown("unknown");

    private final String prefix;

    KlQuanoTroType(String prefix) {
        this.prefix = prefix;
    }

    public final String getPrefix() {
        return this.prefix;
    }
}
