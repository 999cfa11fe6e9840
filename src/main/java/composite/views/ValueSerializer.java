/*
 * Writes a value into an AccessorRegistry: serialize makes a fresh registry, asks init for the
 * serializer to use (by default this one) and calls its writeTo.
 */
package composite.views;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;

public interface ValueSerializer<T> {
    void writeTo(AccessorRegistry accessorRegistry, T t4);

    default ValueSerializer<T> init() {
        return this;
    }

    default AccessorRegistry serialize(T t4) {
        AccessorRegistry accessorRegistry = new AccessorRegistry();
        init().writeTo(accessorRegistry, t4);
        return accessorRegistry;
    }
}
