/*
 * Extracts every entry of a zip archive into a target directory. File entries go to
 * ZipUtil.extractEntry, which checks paths and CRCs, while directory entries are created here
 * after the same path check. The archive is closed even when extraction throws.
 */
package app.zip

import java.io.File
import java.io.IOException
import java.util.zip.ZipException
import java.util.zip.ZipFile

class ZipFileUnzipper internal constructor() : ZipUtil.Unzipper {
    @Throws(IOException::class)
    override fun unzip(zipFile: File, destDir: File) {
        val zipfile = ZipFile(zipFile)
        try {
            val entries = zipfile.entries()
            // An archive with no entries is rejected with ZipException instead of extracting
            // nothing.
            if (!entries.hasMoreElements()) {
                throw ZipException("zip is empty or not zip")
            }
            while (entries.hasMoreElements()) {
                val entry = entries.nextElement()
                if (!entry.isDirectory) {
                    zipfile.getInputStream(entry).buffered().use { stream ->
                        ZipUtil.extractEntry(stream, destDir, entry)
                    }
                } else {
                    val fileName = entry.name
                    val dir = File(destDir, fileName)
                    if (!isInside(destDir, dir)) {
                        throw IllegalStateException("file name can't point outside the target folder")
                    }
                    dir.mkdirs()
                }
            }
        } finally {
            zipfile.close()
        }
    }

    @Throws(IOException::class)
    private fun isInside(destDir: File, file: File): Boolean {
        // Canonical paths resolve '..' segments, and Path.startsWith compares whole components. So
        // with base /out, /out/a passes but /outer fails.
        val base = File(destDir, "").canonicalFile.toPath()
        return file.canonicalFile.toPath().startsWith(base)
    }
}
