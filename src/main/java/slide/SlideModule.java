package slide;

import app.bridge2.BridgeModule;

/** The bridge module a page in a sliding KRN sheet reaches its sheet through. */
public interface SlideModule extends BridgeModule {
    @Override
    default String getModuleName() {
        return "slide";
    }
}
