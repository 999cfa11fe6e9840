/*
 * Wraps a native read of the engine's effective configuration as a NativeCallHelper value
 * provider, passing the engine's own native handle on each call.
 */
package engine.bridge;

import com.kuaishou.aegon.engine.EngineImpl;

import um.NativeCallHelper;

public final class EffectiveConfigGetter implements NativeCallHelper.ValueProvider {
    public final EngineImpl engine;

    @Override
    public final Object get() {
        return this.engine.nativeGetEffectiveConfig(this.engine.nativeHandle);
    }

    public EffectiveConfigGetter(EngineImpl engine) {
        this.engine = engine;
    }
}
