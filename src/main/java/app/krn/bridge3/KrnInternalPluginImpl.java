/*
 * Answers engine status queries and forwards bundle-name and error calls. Availability is fixed at
 * true, while the debug and fallback flags read engine switches. Crash reporting counts as enabled
 * once any React instance has reached READY.
 */
package app.krn.bridge3;

import android.view.View;

import com.kuaishou.krn.instance.JsFramework;
import com.kuaishou.krn.instance.KrnReactInstanceState;
import com.kwai.library.widget.emptyview.KwaiEmptyStateView;

import java.util.Collection;
import java.util.Iterator;

import org.jetbrains.annotations.Nullable;

import app.bridge4.ElvoTo;
import app.bridge4.ServiceLocatorProxy;
import com.kuaishou.krn.context.KrnContext;
import app.krn.emptyview.KrnEmptyStateBinder;
import app.krn.engine.KrnEngineManager;
import com.kuaishou.krn.instance.KrnReactInstance;
import app.lifecycle.BaseLifecycleCallback;

public class KrnInternalPluginImpl implements ElvoTo {
    /**
     * Empty body, so the callback is not stored.
     */
    @Override
    public void setLifecycleCallback(@Nullable BaseLifecycleCallback baseLifecycleCallback) {

    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean isDebugEnabled() {
        return KrnEngineManager.INSTANCE.getSwitches().getRuntime().isEnabled();
    }

    @Override
    public boolean isCrashReportEnabled() {
        // Only instances of the React framework are checked.
        Iterable<KrnReactInstance> instances = KrnEngineManager.INSTANCE.getInstanceManager().getInstances(JsFramework.REACT);
        // A Collection can be tested for emptiness directly. Any other Iterable skips this check
        // and goes to the loop, which also returns false when there is nothing to iterate.
        if ((instances instanceof Collection) && ((Collection) instances).isEmpty()) {
            return false;
        }
        Iterator<KrnReactInstance> iterator = instances.iterator();
        while (iterator.hasNext()) {
            // The scan stops at the first instance in READY or a later state. For example, one
            // loading instance followed by one ready instance gives true.
            if (iterator.next().getState().isAtLeast(KrnReactInstanceState.READY)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isFallbackEnabled() {
        return KrnEngineManager.INSTANCE.getSwitches().getFallbackConfig().isEnabled();
    }

    @Override
    public void setBundleName(@Nullable String bundleName) {
        // The name, possibly null, goes straight to the proxy's log.
        ServiceLocatorProxy.INSTANCE.log(bundleName);
    }

    @Override
    public void reportError(@Nullable View view, @Nullable Throwable errorMessage, @Nullable Object krnContext) {
        // Nothing happens unless both the view and the context have the expected types, so null
        // for either one is ignored. The error, which may be null, is passed along unchanged.
        if (view instanceof KwaiEmptyStateView && krnContext instanceof KrnContext) {
            KrnEmptyStateBinder.INSTANCE.bind((KwaiEmptyStateView) view, errorMessage, (KrnContext) krnContext);
        }
    }
}
