/*
 * Declares a single callback that loads a native library by name.
 */
package audio.processor;

public interface NativeLoader {
    void loadLibrary(String name);
}
