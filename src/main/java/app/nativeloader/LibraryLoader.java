/*
 * Declares one method taking a library name; implementations decide how to load it.
 */
package app.nativeloader;

public interface LibraryLoader {

  public void loadLibrary(String libraryName);
}
