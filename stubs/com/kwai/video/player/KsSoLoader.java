// Stands in for the native-library loader hook of the maker's video player SDK
// (com.kwai.video.player), which no registry serves: the app hands the SDK a loader for its .so files.
package com.kwai.video.player;

public interface KsSoLoader {
    void loadLibrary(String libName) throws UnsatisfiedLinkError, SecurityException;
}
