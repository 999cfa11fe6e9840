/*
 * Caches the first result of a wrapped factory so that later get calls return the same object
 * without calling the factory again. UNINITIALIZED marks the empty state. get uses double-checked
 * locking on the volatile value field, and once a value is stored it drops the factory reference.
 */
package app.core3;

import javax.inject.Provider;

public final class ScopedProvider<T> implements Provider<T> {

    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> factory;
    public volatile Object value = UNINITIALIZED;

    public ScopedProvider(Provider<T> factory) {
        this.factory = factory;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object value = this.value;
        if (value == UNINITIALIZED) {
            synchronized (this) {
                value = this.value;
                if (value == UNINITIALIZED) {
                    value = factory.get();
                    // The lock is reentrant, so if factory.get called back into this get on the
                    // same thread, value may already hold an object; a different object there
                    // throws rather than being overwritten.
                    checkRecursion(this.value, value);
                    this.value = value;
                    factory = null;
                }
            }
        }

        return (T) value;
    }

    public static Object checkRecursion(Object currentValue, Object newValue) {
        if (currentValue != UNINITIALIZED && currentValue != newValue)
            throw new IllegalStateException("Scoped provider was invoked recursively returning " +
                    "different results: " + currentValue + " & " + newValue + ". This is likely " +
                    "due to a circular dependency.");

        return newValue;
    }

}
