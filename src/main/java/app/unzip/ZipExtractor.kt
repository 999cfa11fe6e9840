/*
 * Unpacks every entry of a zip archive into a destination directory, checks each file against the
 * CRC-32 stored in its entry, and forces the written data to disk. extractAll walks the entries.
 * It creates directory entries directly and passes each file entry's buffered stream to
 * extractEntry, which writes and verifies it. Both paths go through resolveEntryFile, which
 * rejects names whose canonical path leaves the destination. The archive is closed when extractAll
 * finishes.
 */
package app.unzip

import app.config9.LoggerHolder
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.SyncFailedException
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipException
import java.util.zip.ZipFile

object ZipExtractor {
    private const val BUFFER_SIZE = 8192

    @Throws(IOException::class)
    fun extractAll(zipFile: ZipFile, destDir: File) {
        // use closes the archive whether extraction completes or throws, so the caller hands
        // ownership of zipFile to this method.
        zipFile.use {
            try {
                val entries = zipFile.entries()
                // An archive with no entries at all is reported as an error rather than treated as
                // nothing to do.
                if (!entries.hasMoreElements()) throw ZipException("zip is empty or not zip")
                while (entries.hasMoreElements()) {
                    val entry = entries.nextElement()
                    if (entry.isDirectory) {
                        resolveEntryFile(destDir, entry.name).mkdirs()
                        continue
                    }
                    zipFile.getInputStream(entry).buffered().use {
                        extractEntry(it, destDir, entry)
                    }
                }
            } catch (e: IOException) {
                // Only IOException is logged and rethrown here; the IllegalStateException raised
                // for bad names or CRC mismatches passes through without logging.
                LoggerHolder.getLogger().warn("unzip failed", e)
                throw e
            }
        }
    }

    @Throws(IOException::class)
    fun extractEntry(inputStream: InputStream, destDir: File, entry: ZipEntry) {
        val entryName = entry.name
        // Reject entries that would be written outside destDir
        if (entryName.contains("../")) {
            throw IllegalStateException("file name can't contains ../")
        }
        val file = resolveEntryFile(destDir, entryName)
        val parentFile = file.parentFile
        if (!parentFile.exists()) parentFile.mkdirs()
        file.outputStream().use { fileStream ->
            fileStream.buffered().use {
                val buffer = ByteArray(BUFFER_SIZE)
                var cur: Int
                val crc = CRC32()
                // The also-block stores each read count in cur, so the loop can stop on -1 and
                // write exactly the bytes read. For example, a 20000-byte entry may arrive as
                // reads of 8192, 8192 and 3616, then -1.
                while (inputStream.read(buffer, 0, BUFFER_SIZE).also { number ->
                        cur = number
                    } != -1) {
                    it.write(buffer, 0, cur)
                    crc.update(buffer, 0, cur)
                }
                // The comparison runs only after the whole file has been written, so a mismatch
                // throws with the file already on disk.
                val oldCrc = entry.crc
                if (oldCrc != crc.value) {
                    throw IllegalStateException("the crc of $entryName is wrong")
                }

                // flush pushes the buffered bytes into fileStream before sync asks the OS to
                // commit them; a failed sync is logged and extraction continues.
                it.flush()
                try {
                    fileStream.fd.sync()
                } catch (e: SyncFailedException) {
                    LoggerHolder.getLogger().warn("sync $file failed", e)
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun resolveEntryFile(destDir: File, entryName: String): File {
        val file = File(destDir, entryName)
        val base = File(destDir, "").canonicalFile
        val target = file.canonicalFile
        // Appending the separator stops a sibling such as /out/dir2 from matching the prefix
        // /out/dir; a target equal to base is allowed separately.
        val prefix = if (base.path.endsWith(File.separator)) base.path else base.path + File.separator
        if (target != base && !target.path.startsWith(prefix)) {
            throw IllegalStateException("$entryName is outside of the target dir")
        }
        // The joined, non-canonical file is returned, and callers create and write that path.
        return file
    }

}
