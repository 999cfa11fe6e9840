// Stands in for the popup manager of the maker's popup library (com.kwai.library.widget.popup),
// which no registry serves. It keeps the app's config: the handler the manager works on and, per
// type of a popup's config object, the PopupFactory that gives the popup's visibility flag. The
// stand-in queues no popups.
package com.kwai.library.widget.popup.common;

import android.content.Context;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

import app.popup3.PopupFactory;

public final class PopupManager {

    private static Context sContext;
    private static Config sConfig;

    private PopupManager() {
    }

    public static void init(Context context, Config config) {
        sContext = context;
        sConfig = config;
    }

    public static class Config {
        public final Map<Class<?>, PopupFactory> factoryMap = new HashMap<>();
        public Handler handler;

        public Config setHandler(Handler handler) {
            this.handler = handler;
            return this;
        }
    }
}
