// Stands in for the Accessor of the maker's injection library (com.smile.gifshow.annotation),
// which no registry serves. An Accessor reads, and where it can writes, one value of a bound
// object; presenters reach it through an AccessorRegistry by key or by class.
package com.smile.gifshow.annotation.provider.v2;

import kcmp.tag.ValueRef;

public abstract class Accessor<T> implements ValueRef<T> {

    @Override
    public abstract T get();

    /** Replaces the value; an accessor that does not override this is read-only. */
    @Override
    public void set(T value) {
        throw new UnsupportedOperationException(getClass().getName() + " is read-only");
    }
}
