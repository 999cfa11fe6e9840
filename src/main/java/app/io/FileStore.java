package app.io;

import java.io.Closeable;
import java.io.File;

/**
 * Reads and writes whole files as bytes.
 */
public interface FileStore {
    byte[] readBytes(File file);

    void closeQuietly(Closeable closeable);

    void writeBytes(String filename, byte[] bytes);
}
