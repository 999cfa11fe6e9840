/*
 * Base for an object that owns a native handle, created on construction and freed through release.
 */
package app.resource;

/** 本地resource */
public abstract class NativeResource {

    public volatile boolean released = false;

    public long nativeProcessor;

    /**
     * createNativeResource runs from here, before subclass field initializers and constructor
     * bodies, so an override must not rely on subclass state.
     */
    public NativeResource() {
        nativeProcessor = createNativeResource();
    }

    public long getNativeProcessor() {
        return nativeProcessor;
    }

    public boolean released() {
        return released;
    }

    /**
     * A later call that sees released already true does nothing.
     */
    public void release() {
        if (!released) {
            released = true;
            releaseNativeResource();
        }
    }

    public abstract long createNativeResource();

    public abstract void releaseNativeResource();

}
