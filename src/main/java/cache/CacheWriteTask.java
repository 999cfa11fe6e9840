/*
 * Writes one value to the CacheManager from ServiceLocator with an expiry of now plus ttlMillis.
 * execute may pass the value through the CacheFilter, then may merge it with the entry currently
 * stored under the key. It then stores the result, or removes the key when the merge gives null.
 * The filter must run before the merge because the merger receives the filtered value.
 */
package cache;

import com.kwai.framework.cache.CacheManager;
import com.kwai.robust.PatchProxy;

import app.merge.ValueMerger;
import app.filter.CacheFilter;
import kotlin.jvm.internal.Intrinsics;
import service.ServiceLocator;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CacheWriteTask<T extends Serializable> extends CacheTask {
    @NotNull
    public final String cacheKey;
    @NotNull
    public final T value;
    @NotNull
    public final Class<T> valueClass;
    /**
     * Relative lifetime: at clock 1000, a ttlMillis of 60000 stores an expiry of 61000.
     */
    public final long ttlMillis;
    @Nullable
    public final CacheFilter<T> serializer;
    @Nullable
    public final ValueMerger<T> deserializer;

    public CacheWriteTask(@NotNull String key, @NotNull T data, @NotNull Class<T> clazz, long ttlMillis, @Nullable CacheFilter<T> serializer, @Nullable ValueMerger<T> deserializer) {
        super(key);
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        this.cacheKey = key;
        this.value = data;
        this.valueClass = clazz;
        this.ttlMillis = ttlMillis;
        this.serializer = serializer;
        this.deserializer = deserializer;
    }

    @Override
    public void execute() {
        if (PatchProxy.applyVoid(this, CacheWriteTask.class, "1")) {
            return;
        }
        CacheFilter<T> transformer = this.serializer;
        // Without a serializer the merger gets the raw value.
        Serializable transformed = transformer != null ? transformer.apply(this.value) : this.value;
        ValueMerger valueMerger = this.deserializer;
        // The merger receives the value now cached under cacheKey, read as valueClass, first and
        // the filtered value second.
        Serializable merged = valueMerger != null ? valueMerger.merge((Serializable) ((CacheManager) ServiceLocator.get(1596841652)).get(this.cacheKey, this.valueClass), transformed) : transformed;
        // Without a merger the transformed value is stored; a null merge result removes the entry
        // instead of writing it.
        if (merged != null) {
            ((CacheManager) ServiceLocator.get(1596841652)).put(this.cacheKey, merged, this.valueClass, System.currentTimeMillis() + this.ttlMillis);
        } else {
            ((CacheManager) ServiceLocator.get(1596841652)).remove(this.cacheKey);
        }
    }
}
