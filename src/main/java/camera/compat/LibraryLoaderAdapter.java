/*
 * Adapts a NativeLibraryLoader.LibraryLoader to AudioProcessor.LibraryLoader by forwarding each
 * loadLibrary call unchanged.
 */
package camera.compat;

import audio.processor.AudioProcessor;
import app.camera2.NativeLibraryLoader;

public final class LibraryLoaderAdapter implements AudioProcessor.LibraryLoader {
    public final NativeLibraryLoader.LibraryLoader loader;

    public LibraryLoaderAdapter(NativeLibraryLoader.LibraryLoader loader) {
        this.loader = loader;
    }

    @Override
    public void loadLibrary(String libName) {
        this.loader.loadLibrary(libName);
    }
}
