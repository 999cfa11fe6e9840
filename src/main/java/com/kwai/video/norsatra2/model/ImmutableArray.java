package com.kwai.video.norsatra2.model;

/**
 * A read-only array of model objects.
 */
public class ImmutableArray<T> {
    private final T[] items;

    public ImmutableArray(T[] items) {
        this.items = items.clone();
    }

    /** A copy of the items, as an array of their own type. */
    public T[] toNormalArray() {
        return items.clone();
    }
}
