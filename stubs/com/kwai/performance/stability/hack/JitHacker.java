// Stands in for the native JIT code-cache guard of the stability kit, which no registry serves:
// it patches the ART JIT in native code. This host runs no ART JIT, so there is no code cache to
// protect and the call returns at once.
package com.kwai.performance.stability.hack;

public final class JitHacker {
    private JitHacker() {
    }

    public static void protectCodeCache() {
    }
}
