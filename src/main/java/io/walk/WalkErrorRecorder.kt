/*
 * Tracks the current path during a directory walk and collects the errors raised along it.
 * resolvePath must be called on entering a directory and exitDirectory on leaving it. Errors are
 * counted without limit, but only the first maxErrors are kept, wrapped in a FileSystemException
 * that names the path.
 */
package io.walk

import java.nio.file.FileSystemException
import java.nio.file.Path

class WalkErrorRecorder(private val maxErrors: Int = MAX_ERROR_COUNT) {
    private var currentPath: Path? = null
        set(value) {
            field = value
        }

    val exceptions: MutableList<Exception> = ArrayList()

    var errorCount: Int = 0
        private set

    var path: Path?
        get() = currentPath
        set(value) {
            currentPath = value
        }

    fun resolvePath(name: Path) {
        // While the path is null it stays null.
        currentPath = currentPath?.resolve(name)
    }

    fun exitDirectory(name: Path) {
        // Throws IllegalArgumentException unless name is the last segment, so each exit must match
        // an earlier resolve.
        require(name == currentPath?.fileName)
        currentPath = currentPath?.parent
    }

    fun recordException(exception: Exception) {
        // Counting runs past the cap: with 70 errors and the default of 64, errorCount is 70 but
        // the list holds 64.
        errorCount++
        if (exceptions.size < maxErrors) {
            val ex =
                if (currentPath != null) {
                    FileSystemException(currentPath.toString()).apply { initCause(exception) }
                } else {
                    exception
                }
            exceptions.add(ex)
        }
    }

    companion object {
        const val MAX_ERROR_COUNT = 64
    }
}
