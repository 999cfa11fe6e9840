/*
 * Queries the media cursor for one album type and returns its row count together with the first
 * row that reads as media. The cursor is closed by use, and a summary is logged only when the log
 * flag is non-zero.
 */
package app.album.media

import util.MainThreadRunner
import album.report.AlbumTypeMapper
import app.startup2.LogOptFlag
import com.velbeno.gifshow.models.AlbumMedia
import com.velbeno.utility.KLogger

/**
 * 统计总数 + 首张媒体。
 */
object MediaCountFirstLoader {

    suspend fun load(type: Int): Pair<Int, AlbumMedia?> {
        val startMs = System.currentTimeMillis()
        // A null cursor returns (0, null) without logging.
        val cursor = MediaLoadUtils.queryCursor(type) ?: return Pair(0, null)
        return cursor.use {
            val totalCount = it.count
            val firstMedia = if (it.moveToFirst()) {
                var media = MediaLoadUtils.readMedia(it, type)
                // Rows that readMedia turns into null are skipped, so firstMedia is null only when
                // no row reads, while totalCount still counts every row.
                while (media == null && it.moveToNext()) {
                    media = MediaLoadUtils.readMedia(it, type)
                }
                media
            } else null

            if (LogOptFlag.logOptFlag != 0) {
                KLogger.a("MediaLoadUtils", buildString {
                    append("loadMediaCountAndFirst: type=${AlbumTypeMapper.typeName(type)}")
                    append(", count=$totalCount")
                    append(", firstMedia=$firstMedia")
                    append(", cost=${MainThreadRunner.elapsedSince(startMs)}ms")
                })
            }
            Pair(totalCount, firstMedia)
        }
    }
}
