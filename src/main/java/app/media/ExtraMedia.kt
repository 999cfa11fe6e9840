/*
 * Holds a media item's file path, cover path, duration and pixel size as a Java-serializable data
 * object.
 */
package app.media

import java.io.Serializable

data class ExtraMedia (
        var mPath: String? = null,
        var mCoverPath: String? = null,
        var mDuration: Long = 0L,
        var width: Int = 0,
        var height: Int = 0

): Serializable
