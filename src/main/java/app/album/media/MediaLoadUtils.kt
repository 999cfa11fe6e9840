/*
 * Opens a media-store cursor for an album type and reads its rows back as AlbumMedia, using the
 * shared repository's projections and row readers. queryCursor and readMedia must be given the
 * same type: readMedia picks its reader by type and, for the mixed case, by the MEDIA_TYPE column
 * that only the mixed query adds. Every query goes through MediaInterceptor.
 */
package app.album.media

import album.report.AlbumTypeMapper
import albumsdk.AlbumEventTracker
import android.database.Cursor
import android.provider.MediaStore
import com.kwai.privacykit.interceptor.MediaInterceptor
import com.velbeno.gifshow.album.repo.AlbumRepoHolder
import com.velbeno.gifshow.models.AlbumMedia
import com.velbeno.utility.KLogger

/**
 * 按相册类型 (AlbumTypeMapper) 查询媒体库：视频、图片 (live photo 也是图片) 或全部，最新修改在前。
 */
object MediaLoadUtils {

    private const val SORT_ORDER = "date_modified desc"

    fun queryCursor(type: Int): Cursor? {
        val resolver = AlbumEventTracker.context.contentResolver
        val repo = AlbumRepoHolder.repository
        // Any type other than video, image or live photo, unknown values included, falls to the
        // files-table query. That query returns image and video rows together under the video
        // projection plus MEDIA_TYPE.
        return when (type) {
            AlbumTypeMapper.TYPE_VIDEO -> MediaInterceptor.query(
                resolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, repo.videoProjection(), null, null, SORT_ORDER
            )
            AlbumTypeMapper.TYPE_IMAGE, AlbumTypeMapper.TYPE_LIVE_PHOTO -> MediaInterceptor.query(
                resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, repo.imageProjection(), null, null, SORT_ORDER
            )
            else -> MediaInterceptor.query(
                resolver,
                MediaStore.Files.getContentUri("external"),
                repo.videoProjection() + MediaStore.Files.FileColumns.MEDIA_TYPE,
                "${MediaStore.Files.FileColumns.MEDIA_TYPE}=? OR ${MediaStore.Files.FileColumns.MEDIA_TYPE}=?",
                arrayOf(
                    MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
                    MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
                ),
                SORT_ORDER
            )
        }
    }

    /** The media at the cursor's current row, read as the type's kind; null for an unreadable row. */
    fun readMedia(cursor: Cursor, type: Int): AlbumMedia? {
        val repo = AlbumRepoHolder.repository
        return when (type) {
            AlbumTypeMapper.TYPE_VIDEO -> repo.videoMediaFrom(cursor)
            AlbumTypeMapper.TYPE_IMAGE, AlbumTypeMapper.TYPE_LIVE_PHOTO -> repo.imageMediaFrom(cursor)
            else -> {
                val index = cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)
                // A cursor from the video or image query has no MEDIA_TYPE column. The index is
                // then -1 and the row is read as an image. In the mixed query, only a
                // MEDIA_TYPE_VIDEO row goes to the video reader.
                if (index >= 0 && cursor.getInt(index) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                    repo.videoMediaFrom(cursor)
                } else {
                    repo.imageMediaFrom(cursor)
                }
            }
        }
    }

    fun log(msg: String, type: Int) {
        // Adds the type's readable name and the current thread's name, so log lines from loads on
        // different threads can be told apart.
        KLogger.f("MediaLoadUtils", "$msg...type=${AlbumTypeMapper.typeName(type)}, thread=${Thread.currentThread().name}")
    }
}
