package app.filter;

import java.io.Serializable;

/**
 * The filter readers and writers start with: values pass through unchanged.
 */
public final class DefaultCacheFilter<T extends Serializable> implements CacheFilter<T> {
    @Override
    public T apply(T value) {
        return value;
    }
}
