/*
 * Exposes the engine's native count of HTTP cache bytes in use as a value provider, handing the
 * native result back as an Object.
 */
package engine.bridge;

import com.kuaishou.aegon.engine.EngineImpl;

import um.NativeCallHelper;

public final class HttpCacheUsageGetter implements NativeCallHelper.ValueProvider {
    public final EngineImpl engine;

    @Override
    public final Object get() {
        return this.engine.nativeGetHttpCacheUsedBytes(this.engine.nativeHandle);
    }

    public HttpCacheUsageGetter(EngineImpl engine) {
        this.engine = engine;
    }
}
