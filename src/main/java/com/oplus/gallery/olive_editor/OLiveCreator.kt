/*
 * Chooses a writer that attaches video data to an image file: create returns a MotionPhotoCreator
 * for JPEG paths and null for any other path. Callers then pass setVideoData the video stream and
 * an output path.
 */
package com.oplus.gallery.olive_editor

import android.content.Context
import com.adobe.xmp.XMPException
import com.oplus.gallery.olive_editor.creator.MotionPhotoCreator
import com.oplus.gallery.olive_editor.util.JpegExtensions
import app.startup2.LogOptFlag
import java.io.IOException
import java.io.InputStream

interface OLiveCreator {
    @Throws(XMPException::class, IOException::class)
    fun setVideoData(
        srcData: InputStream,
        mimeType: String = "video/mp4",
        size: Long = 0L,
        outPath: String
    ): Int

    companion object {
        @JvmStatic
        fun create(context: Context, filePath: String): OLiveCreator? {
            // Case-sensitive suffix test on the whole path, checked against each entry in
            // jpegExtensions.
            val isJpegFile = JpegExtensions.jpegExtensions.any {
                filePath.endsWith(it)
            }
            if (isJpegFile) {
                return MotionPhotoCreator(context, filePath)
            }
            LogOptFlag.logOptFlag
            return null
        }
    }
}
