/*
 * File store that does nothing: a read yields an empty byte array, and writing and closing ignore
 * their arguments.
 */
package app.support;

import app.io.FileStore;

import java.io.Closeable;
import java.io.File;

public class NoOpFileStore implements FileStore {
  @Override
  public byte[] readBytes(File file) {
    return new byte[0];
  }

  @Override
  public void closeQuietly(Closeable closeable) {}

  @Override
  public void writeBytes(String filename, byte[] bytes) {}
}
