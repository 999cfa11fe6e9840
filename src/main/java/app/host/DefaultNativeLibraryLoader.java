/*
 * Loads a native library by passing its name unchanged to System.loadLibrary, after the Kotlin
 * null check on the name.
 */
package app.host;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * 缺省 NativeLibraryLoader。
 */
public final class DefaultNativeLibraryLoader implements NativeLibraryLoader {
    @Override
    public void loadLibrary(@NotNull String soName) {
        Intrinsics.checkNotNullParameter(soName, "soName");
        System.loadLibrary(soName);
    }
}
