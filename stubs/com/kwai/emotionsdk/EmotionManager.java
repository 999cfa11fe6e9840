// Stands in for the emotion manager of the maker's emotion (sticker) SDK (com.kwai.emotionsdk),
// which no registry serves. The SDK's emotion packages come from its server, which is not reached
// here, so no package is ever loaded and the manager never becomes ready.
package com.kwai.emotionsdk;

import java.util.ArrayList;
import java.util.List;

import emoji.EmojiItem;

public class EmotionManager {
    private static final EmotionManager INSTANCE = new EmotionManager();

    private final EmotionConfig config = new EmotionConfig();

    public static EmotionManager getInstance() {
        return INSTANCE;
    }

    public EmotionConfig getConfig() {
        return config;
    }

    /** Whether the emotion packages are loaded. */
    public boolean isReady() {
        return false;
    }

    /** The emojis of the loaded packages: none, as none is loaded (a new list, which the caller may change). */
    public List<EmojiItem> getEmojiItems() {
        return new ArrayList<>();
    }
}
