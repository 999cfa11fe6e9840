/*
 * Receiver of lifecycle events from a React Native host: creation and destruction of the host with
 * its application context, and attaching and detaching of a root view with its KrnContext.
 */
package app.tank.registry;

import com.kuaishou.krn.context.KrnContext;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.ReactRootView;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata
public interface ListenerCallback {
    void onHostCreate(@NotNull ReactApplicationContext context);

    void onHostDestroy(@NotNull ReactApplicationContext context);

    void onViewAttached(@NotNull ReactRootView rootView, @NotNull KrnContext context);

    void onViewDetached(@NotNull ReactRootView rootView, @NotNull KrnContext context);
}
