/*
 * Receives host and root view lifecycle callbacks from ListenerRegistry, where KrnLifecycleBridge
 * registers it, and forwards each one as an event with no payload through the bridge. Host
 * callbacks choose targets by the host's CatalystInstance, and view callbacks by the root view's
 * Android Context, so the two kinds reach different sets of listeners.
 */
package elvoto;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactApplicationContext;

import com.kuaishou.krn.context.KrnContext;

import app.tank.registry.ListenerCallback;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns host and root view lifecycle callbacks into native_* events for registered listeners.
 */
public final class KrnLifecycleObserver implements ListenerCallback {

    @Override
    public void onHostCreate(@NotNull ReactApplicationContext reactApplicationContext) {
        // Only native_foreground listeners on this host's CatalystInstance are reached; a null
        // instance sends nothing.
        Intrinsics.checkNotNullParameter(reactApplicationContext, "reactApplicationContext");
        (KrnLifecycleBridge.INSTANCE).sendEventToInstance(reactApplicationContext.getCatalystInstance(), "native_foreground", null);
    }

    @Override
    public void onHostDestroy(@NotNull ReactApplicationContext reactApplicationContext) {
        Intrinsics.checkNotNullParameter(reactApplicationContext, "reactApplicationContext");
        (KrnLifecycleBridge.INSTANCE).sendEventToInstance(reactApplicationContext.getCatalystInstance(), "native_background", null);
    }

    @Override
    public void onViewAttached(@NotNull ReactRootView rootView, @NotNull KrnContext context) {
        // Routing uses only the root view's Context, so every native_reentry listener registered
        // with that context receives the event, whichever React instance it belongs to.
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        Intrinsics.checkNotNullParameter(context, "context");
        (KrnLifecycleBridge.INSTANCE).sendEventToContext(rootView.getContext(), "native_reentry", null);
    }

    @Override
    public void onViewDetached(@NotNull ReactRootView rootView, @NotNull KrnContext context) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        Intrinsics.checkNotNullParameter(context, "context");
        (KrnLifecycleBridge.INSTANCE).sendEventToContext(rootView.getContext(), "native_leave", null);
    }
}
