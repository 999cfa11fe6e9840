// Stands in for the entry of the maker's emotion (sticker) SDK (com.kwai.emotionsdk), which no
// registry serves: init starts it once; its packages come from its server, which is not reached
// here, so the emotion manager never becomes ready.
package com.kwai.emotionsdk;

public final class EmotionSdk {

    private static final EmotionSdk INSTANCE = new EmotionSdk();

    private boolean initialized;

    public static EmotionSdk getInstance() {
        return INSTANCE;
    }

    public void init() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
