package com.kwai.video.norsatra2.model;

import java.lang.ref.PhantomReference;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Frees the native object behind a Java wrapper once the wrapper is collected: register ties the
 * wrapper to its handle, and the handle goes to the static native_destroy(long) of the wrapper's
 * class when the wrapper is no longer reachable.
 */
public final class NativeObjectManager {
    private static final ReferenceQueue<Object> sQueue = new ReferenceQueue<>();
    private static final Set<NativeRef> sRefs = Collections.synchronizedSet(new HashSet<>());

    private NativeObjectManager() {
    }

    public static void register(Object owner, long nativeRef) {
        releaseCollected();
        if (owner == null || nativeRef == 0) {
            return;
        }
        sRefs.add(new NativeRef(owner, nativeRef));
    }

    /** Destroys the native objects of the wrappers collected since the last call. */
    public static void releaseCollected() {
        Reference<?> ref;
        while ((ref = sQueue.poll()) != null) {
            NativeRef nativeRef = (NativeRef) ref;
            sRefs.remove(nativeRef);
            nativeRef.destroy();
        }
    }

    private static final class NativeRef extends PhantomReference<Object> {
        private final Class<?> ownerClass;
        private final long nativeRef;

        NativeRef(Object owner, long nativeRef) {
            super(owner, sQueue);
            this.ownerClass = owner.getClass();
            this.nativeRef = nativeRef;
        }

        void destroy() {
            try {
                Method destroy = ownerClass.getDeclaredMethod("native_destroy", long.class);
                destroy.setAccessible(true);
                destroy.invoke(null, nativeRef);
            } catch (Throwable ignored) {
                // A class without native_destroy, or one whose library is not loaded, keeps its
                // native object.
            }
        }
    }
}
