/*
 * Checks a requested version against the fixed distributed version string and loads the native
 * audio library through the given loader only when the first two dot-separated parts match
 * exactly. Otherwise it throws before anything is loaded. The default loader passes the name to
 * System.loadLibrary.
 */
package audio.processor;

public class AudioProcessor {
    public static LibraryLoader defaultLoader = new LibraryLoader() {
        @Override
        public void loadLibrary(String libraryName) {
            System.loadLibrary(libraryName);
        }
    };

    /**
     * The comparison is textual, so the prefix counts. For example, "v5.17.0" splits into v5, 17
     * and 0 and passes, while "5.17" fails because "5" is not "v5".
     */
    public static void load(String expectedVersion, LibraryLoader libraryLoader) {
        String[] expectedVersionSplits;
        String[] realVersionSplits;
        // Only a matching major and minor version clears the flag; an empty request never does.
        boolean throw_ = true;
        if (!expectedVersion.isEmpty()) {
            expectedVersionSplits = expectedVersion.split("\\.");
            realVersionSplits = "v5.17.2.20".split("\\.");
            if (expectedVersionSplits.length >= 2 && realVersionSplits.length >= 2
                    && expectedVersionSplits[0].equals(realVersionSplits[0])
                    && expectedVersionSplits[1].equals(realVersionSplits[1])) {
                throw_ = false;
            }
        }
        if (throw_) {
            throw new RuntimeException("Wrong AudioProcessor version. Contact library's owner. Check if AudioProcessor's commit matches AudioProcessor's. distributed version: v5.17.2.20+, requested version: " + expectedVersion);
        }
        libraryLoader.loadLibrary("ksaudioprocesslib");
    }

    public interface LibraryLoader {
        void loadLibrary(String libraryName);
    }
}
