package app.filter;

import java.io.Serializable;

/**
 * Applied to a cached value as it is read or written; what it returns is what the caller gets or
 * what is stored.
 */
public interface CacheFilter<T extends Serializable> {
    T apply(T value);

    /**
     * Builds a filter with the default settings, which hands values through unchanged.
     */
    final class Builder<T extends Serializable> {
        public Builder() {
        }

        public CacheFilter<T> build() {
            return new DefaultCacheFilter<>();
        }
    }
}
