// Stands in for the stability kit's reflection helper, which no registry serves: a failed
// reflective step of a hack comes back as an exception for the hack to throw and record.
package com.kwai.performance.stability.hack;

public final class HackHelper {
    private HackHelper() {
    }

    public static RuntimeException wrapThrowable(Throwable error) {
        return error instanceof RuntimeException ? (RuntimeException) error : new RuntimeException(error);
    }
}
