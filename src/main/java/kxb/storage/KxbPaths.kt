/*
 * Builds the kxb_v2 storage paths under the application's directories. Temp and download paths go
 * in the cache directory, and root and per-platform install paths go in the files directory. Temp
 * and version directories get random UUID names, so repeated calls give distinct paths.
 */
package kxb.storage

import app.bundle2.KxbManager
import com.kwai.kxb.PlatformType
import java.io.File
import java.util.Locale
import java.util.UUID

object KxbPaths {

    fun newUuid() = UUID.randomUUID().toString()

    fun createTempDir(): File {
        return ensureChildDir(File(KxbManager.instance.application.cacheDir, "kxb_v2/tmp"), newUuid())
    }

    fun rootDir(): File {
        return File(KxbManager.instance.application.filesDir, "kxb_v2")
    }

    /**
     * The platform string is inserted as given, whereas installDir lowercases the enum name.
     */
    fun downloadDir(platform: String): File {
        return File(KxbManager.instance.application.cacheDir, "kxb_v2/download/$platform")
    }

    fun installDir(platformType: PlatformType): File {
        return File(
            KxbManager.instance.application.filesDir,
            "kxb_v2/install/${platformType.name.lowercase(Locale.ENGLISH)}"
        )
    }

    /**
     * Only the parent is created on disk. The returned child File is not created here.
     */
    fun ensureChildDir(parent: File, name: String): File {
        if (!parent.exists()) {
            parent.mkdirs()
        }
        return File(parent, name)
    }

    /**
     * Example: bundleVersion 12 yields install/<platform>/<id>/12_<uuid>.
     */
    fun newVersionDir(platformType: PlatformType, id: String, bundleVersion: Int): File {
        return ensureChildDir(
            File(
                installDir(platformType),
                id
            ), "${bundleVersion}_${newUuid()}"
        )
    }
}
