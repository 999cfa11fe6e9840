/*
 * Zip extraction helpers. unzip delegates to ZipFileUnzipper, and extractEntry writes one entry's
 * stream to a file under the target directory. It rejects paths that resolve outside that
 * directory and content whose CRC32 differs from the entry's recorded value.
 */
package app.zip

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.SyncFailedException
import java.util.zip.CRC32
import java.util.zip.ZipEntry

object ZipUtil {

    @Throws(IOException::class)
    fun unzip(zipFile: File, destDir: File) {
        ZipFileUnzipper().unzip(zipFile, destDir)
    }

    @Throws(IOException::class)
    fun extractEntry(`in`: InputStream, destDir: File, entry: ZipEntry) {
        val fileName = entry.name
        val file = File(destDir, fileName)
        if (!isInside(destDir, file)) {
            throw IllegalStateException("file name can't point outside the target folder")
        }
        val fileDir = file.parentFile
        // Parent folders are created for nested entries such as a/b/c.txt, even when no directory
        // entry came first.
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }
        file.outputStream().use { fos ->
            fos.buffered().use { out ->
                val bytes = ByteArray(8192)
                var count: Int = 0
                val crc32 = CRC32()
                // Each read fills at most 8192 bytes. Only the count actually read is written and
                // added to the CRC.
                while (`in`.read(bytes, 0, bytes.size).also { count = it } != -1) {
                    out.write(bytes, 0, count)
                    crc32.update(bytes, 0, count)
                }
                val crc = crc32.value
                // The check runs after all bytes are written, so a mismatch throws with the file
                // already on disk.
                if (entry.crc != crc) {
                    throw IllegalStateException("the crc of $fileName is wrong")
                }
                // Flush must come before the sync, or bytes still held in the buffer would not
                // reach the file descriptor being synced.
                out.flush()
                try {
                    fos.fd.sync()
                } catch (ignore: SyncFailedException) {
                    // sync failed, but still ok
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun isInside(destDir: File, file: File): Boolean {
        val base = File(destDir, "").canonicalFile.toPath()
        return file.canonicalFile.toPath().startsWith(base)
    }

    interface Unzipper {
        @Throws(IOException::class)
        fun unzip(zipFile: File, destDir: File)
    }
}
