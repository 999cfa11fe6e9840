package app.rn.lifecycle;

import plugin.Plugin;

/**
 * Adds onReady and onRefresh to what Plugin declares.
 */
public interface PageLifecycle extends Plugin {
    void onReady();

    void onRefresh();
}
