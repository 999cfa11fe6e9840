/*
 * A zero-argument function whose invoke call returns a new empty map from service class to
 * service. AbstractBridgeContext passes this single INSTANCE to lazy, yet each context still gets
 * its own map.
 */
package app.bridge.context;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ServiceMapHolder extends Lambda<HashMap<Class<? extends vx.Service>, vx.Service>> implements Function0<HashMap<Class<? extends vx.Service>, vx.Service>> {
    public static final ServiceMapHolder INSTANCE = new ServiceMapHolder();

    public ServiceMapHolder() {
        super(0);
    }

    @Override // yi2.Function0
    @NotNull
    public final HashMap<Class<? extends vx.Service>, vx.Service> invoke() {
        return new HashMap<>();
    }
}
