/*
 * Loads the app's native libraries once per process, in a fixed order. Every load goes through one
 * replaceable LibraryLoader, including the loads requested by the FFmpeg and audio loaders.
 */
package app.camera2;

import app.startup2.LogOptFlag;

import audio.processor.AudioProcessor;

import camera.compat.LibraryLoaderAdapter;

import com.kwai.video.ksffmpegandroid.KSFFmpegAARDistribution;

public class NativeLibraryLoader {
    /**
     * Set only after every load below returns, so a load that throws leaves it false and the next
     * call starts over from the first library.
     */
    public static volatile boolean initialized = false;
    /**
     * Replace this before loadNativeLibraries runs. Each load, including those done for the audio
     * and FFmpeg helpers, goes through whichever loader is current.
     */
    public static volatile LibraryLoader loader = new SystemLibraryLoader();

    public interface LibraryLoader {
        void loadLibrary(String libName);
    }

    public static void loadNativeLibraries() {
        if (initialized) {
            return;
        }

        // These two load before the rest, so they are already in the process when the later
        // libraries are loaded.
        loadLibrary2("c++_shared");
        loadLibrary2("protobuf-lite");

        KSFFmpegAARDistribution.checkAbiAndLoadFFmpeg("be94419", new KSFFmpegAARDistribution.SoLoader() {
            @Override
            public void loadLibrary(String name) {
                NativeLibraryLoader.loadLibrary2(name);
            }
        });

        // The adapter lets the audio processor load its own libraries through the same loader.
        LibraryLoaderAdapter loaderAdapter = new LibraryLoaderAdapter(loader);
        AudioProcessor.load("v5.17.2.20", loaderAdapter);

        loadLibrary2("yuv");

        loadLibrary2("turbojpeg");

        loadLibrary2("daenerys");

        initialized = true;
    }

    public static void loadLibrary2(String libName) {
        loader.loadLibrary(libName);
    }

    public static class SystemLibraryLoader implements LibraryLoader {

        /**
         * Default loader: System.loadLibrary maps the name to lib<name>.so and throws
         * UnsatisfiedLinkError if it cannot be found.
         */
        @Override
        public void loadLibrary(String libName) {
            if (LogOptFlag.logOptFlag != 0) {
                System.loadLibrary(libName);
            } else {
                System.loadLibrary(libName);
            }
        }
    }
}
