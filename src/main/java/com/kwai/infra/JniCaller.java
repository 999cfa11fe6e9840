package com.kwai.infra;

/**
 * Runs the calls into the native trace library, so every JNI call of Span, Segment and
 * TraceManager goes through one place.
 */
public final class JniCaller {

    /** A native call with no result. */
    public interface VoidCall {
        void call();
    }

    /** A native call that returns a value (handles come back boxed). */
    public interface ObjectCall {
        Object call();
    }

    private JniCaller() {
    }

    public static void voidCall(VoidCall call) {
        call.call();
    }

    public static Object objectCall(ObjectCall call) {
        return call.call();
    }
}
