/*
 * Same single-method shape as LibraryLoader: one call taking the name of a library to load.
 */
package app.nativeloader;

public interface LibraryLoaderFallback {

  public void loadLibrary(String libraryName);
}
