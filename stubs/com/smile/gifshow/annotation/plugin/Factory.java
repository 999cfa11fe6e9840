// Stands in for the Factory of the maker's plugin and injection library
// (com.smile.gifshow.annotation.plugin), which no registry serves. A factory makes the instance
// that the service locator hands out for one registered class.
package com.smile.gifshow.annotation.plugin;

public abstract class Factory<T> {

    public abstract T newInstance();
}
