package com.velbeno.gifshow.util;

import com.kwai.ksvideorendersdk.NorsaTraSoLoader;
import com.velbeno.utility.KLogger;

/**
 * The app's loader of the editor engine's native libraries (through ReLinker once the engine has
 * given it a context); each load is logged.
 */
public final class NorsaTraLibraryLoader extends NorsaTraSoLoader.DefaultHandler {
    public static final NorsaTraLibraryLoader INSTANCE = new NorsaTraLibraryLoader();

    private NorsaTraLibraryLoader() {
    }

    @Override
    public void loadLibrary(String libName) {
        KLogger.info("NorsaTraLibraryLoader", "load " + libName);
        super.loadLibrary(libName);
    }
}
