/*
 * Writes a set of files into one zip archive, each stored under its bare file name. closeQuietly
 * closes a stream and ignores any IOException; zipFiles uses it for cleanup.
 */
package page.monitor2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipFileUtils {
    /**
     * A null argument is allowed and does nothing.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Any exception is printed rather than thrown, and entries written before it may already be in
     * the archive.
     */
    public static void zipFiles(File[] files, String zipFileName) {
        BufferedInputStream bufferedInputStream = null;
        // One 4096-byte buffer is reused for every file.
        byte[] buffer = new byte[4096];
        FileOutputStream fileOutputStream = null;
        ZipOutputStream zipOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(zipFileName);
            zipOutputStream = new ZipOutputStream(new BufferedOutputStream(fileOutputStream));

            // A null array, a missing file or a directory throws inside the try. The remaining
            // files are then skipped.
            for (final File file : files) {
                FileInputStream inputStream = new FileInputStream(file);
                bufferedInputStream = new BufferedInputStream(inputStream, 4096);

                String absolutePath = file.getAbsolutePath();
                // Keeps only the text after the last slash, for example /data/x/trace.txt becomes
                // trace.txt. Two files with the same name give a duplicate entry, and
                // ZipOutputStream rejects it with an exception.
                ZipEntry zipEntry = new ZipEntry(absolutePath.substring(absolutePath.lastIndexOf("/") + 1));
                // Starting a new entry closes the previous one, so no explicit closeEntry is
                // needed.
                zipOutputStream.putNextEntry(zipEntry);

                int readBytes;
                // read returns -1 at end of file, and each chunk is written with its actual
                // length.
                while ((readBytes = bufferedInputStream.read(buffer, 0, buffer.length)) != -1) {
                    zipOutputStream.write(buffer, 0, readBytes);
                }

                bufferedInputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the input stream if the copy broke off mid-file. Closing one that is already
            // closed is harmless.
            closeQuietly(bufferedInputStream);
            // Closing the zip stream writes the central directory and flushes the buffered output.
            // Without this step the archive is incomplete.
            closeQuietly(zipOutputStream);
            closeQuietly(fileOutputStream);
        }
    }
}
