/*
 * javax.inject Provider that builds a new KrnScrollViewManager on each get call, reading the FPS
 * listener from the stored React context at that moment rather than at construction.
 */
package app.krn.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.kwai.framework.krn.bridges.viewmanager.scrollview.KrnScrollViewManager;

import javax.inject.Provider;

public final class ScrollViewManagerProvider implements Provider {
    public final ReactApplicationContext reactContext;

    @Override
    public final Object get() {
        return new KrnScrollViewManager(this.reactContext.getFpsListener());
    }

    public ScrollViewManagerProvider(ReactApplicationContext reactApplicationContext) {
        this.reactContext = reactApplicationContext;
    }
}
