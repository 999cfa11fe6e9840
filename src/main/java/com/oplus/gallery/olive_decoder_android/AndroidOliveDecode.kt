/*
 * Gives Android callers an OLiveDecode built from either a content Uri or a file path, plus a
 * check for whether the device supports Olive.
 */
package com.oplus.gallery.olive_decoder_android

import android.content.Context
import android.net.Uri
import com.oplus.gallery.olive_decoder.OLiveDecode
import com.oplus.gallery.olive_decoder.OLiveDecodeImpl
import com.oplus.gallery.olive_decoder.source.FilePathSource
import com.oplus.gallery.olive_decoder_android.source.UriDataSource
import java.io.IOException
import java.io.InputStream

interface AndroidOliveDecode : OLiveDecode {
    fun cleanCacheFiles()

    @Throws(IOException::class)
    fun getTranscodeVideoStream(deleteAfterClosed: Boolean = false): InputStream?

    companion object {
        @JvmStatic
        fun create(context: Context, uri: Uri): AndroidOliveDecode {
            // Only the data source differs between the two factories; both wrap an OLiveDecodeImpl
            // in AndroidOliveDecoderImpl with the Context.
            return AndroidOliveDecoderImpl(context, OLiveDecodeImpl(UriDataSource(context, uri)))
        }

        @JvmStatic
        fun create(context: Context, filePath: String): AndroidOliveDecode {
            return AndroidOliveDecoderImpl(context, OLiveDecodeImpl(FilePathSource(filePath)))
        }

        @JvmStatic
        fun isDeviceSupportOlive(context: Context): Boolean {
            // A null packageManager yields false, so the check reports no support instead of
            // throwing.
            return context.packageManager?.hasSystemFeature("oplus.software.gallery.olive") ?: false
        }
    }
}
