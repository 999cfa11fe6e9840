package kop;

import app.context.AppContextHolder;

import kop.cache.KskConfig;

/**
 * Builds the KOP bundle cache's config: the application context.
 */
public final class KopConfigProvider {
    public static final KopConfigProvider instance = new KopConfigProvider();

    private KopConfigProvider() {
    }

    public KskConfig get() {
        return new KskConfig(AppContextHolder.getAppContext());
    }
}
