package com.kwai.kds.player;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * The player package's native module, bound to the page's React context; its views are the
 * package's KwaiPlayerView manager's.
 */
public class KwaiPlayerModule extends ReactContextBaseJavaModule {

    public KwaiPlayerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "KwaiPlayerModule";
    }
}
