package app.host;

import org.jetbrains.annotations.NotNull;

import zi2.l0_2;

/**
 * 缺省 NativeLibraryLoader。
 */
public final class DefaultNativeLibraryLoader implements NativeLibraryLoader {
    @Override
    public void loadLibrary(@NotNull String soName) {
        l0_2.p(soName, "soName");
        // The name omits the platform prefix and suffix. Throws UnsatisfiedLinkError if the
        // library cannot be found.
        System.loadLibrary(soName);
    }
}
