package monitorbase;

/**
 * Loads a native library by its short name ("plt-base" for libplt-base.so).
 */
public final class NativeLibLoader {
    private NativeLibLoader() {
    }

    public static void load(String name) {
        System.loadLibrary(name);
    }
}
