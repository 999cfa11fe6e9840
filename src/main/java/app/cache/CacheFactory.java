/*
 * Entry points for the cache builders. read() creates a CacheReader and write() creates a
 * CacheWriter for a key and a Serializable class; the caller configures the builder and finishes
 * with get() or save().
 */
package app.cache;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class CacheFactory {

    @NotNull
    public static final CacheFactory INSTANCE = new CacheFactory();

    @NotNull
    public final <T extends Serializable> CacheReader<T> read(@NotNull String key, @NotNull Class<T> clazz) {
        // If PatchProxy returns anything other than the PatchProxyResult.class sentinel, that
        // value is returned and the normal body is skipped. The same guard opens the other methods
        // here.
        Object applyTwoRefs = PatchProxy.applyTwoRefs(key, clazz, this, CacheFactory.class, "1");
        if (applyTwoRefs != PatchProxyResult.class) {
            return (CacheReader) applyTwoRefs;
        }
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        return new CacheReader<>(key, clazz);
    }

    @NotNull
    public final <T extends Serializable> CacheWriter<T> write(@NotNull String key, @NotNull T data, @NotNull Class<T> clazz) {
        Object applyThreeRefs = PatchProxy.applyThreeRefs(key, data, clazz, this, CacheFactory.class, "2");
        if (applyThreeRefs != PatchProxyResult.class) {
            return (CacheWriter) applyThreeRefs;
        }
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        return new CacheWriter<>(key, data, clazz);
    }
}
