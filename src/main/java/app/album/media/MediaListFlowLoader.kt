/*
 * Reads every row of the media cursor for a type and sends growing copies of the collected list to
 * the producer as batches fill. It then sends the final list and closes the channel, so collectors
 * see the flow end.
 */
package app.album.media

import util.MainThreadRunner
import album.report.AlbumTypeMapper
import com.velbeno.gifshow.models.AlbumMedia
import com.velbeno.utility.KLogger
import kotlinx.coroutines.channels.ProducerScope

/**
 * 全量媒体列表 → ProducerScope 流式发射。
 */
internal object MediaListFlowLoader {

    suspend fun load(
        producer: ProducerScope<List<AlbumMedia>>,
        baseBatchSize: Int,
        type: Int,
        countLimit: Int,
        incrementRatio: Int
    ) {
        val startMs = System.currentTimeMillis()
        // Only the starting capacity is capped at 500; the list still grows past it.
        val tempList = ArrayList<AlbumMedia>(minOf(baseBatchSize, 500))
        var currentBatchSize = baseBatchSize

        val cursor = MediaLoadUtils.queryCursor(type)
        cursor?.use {
            // The size check runs after moveToNext, so at most countLimit items are collected, and
            // skipped rows do not count.
            while (it.moveToNext() && tempList.size < countLimit) {
                val media = MediaLoadUtils.readMedia(it, type)
                if (media != null) {
                    tempList.add(media)
                }

                // Each send is a copy of everything collected so far, not just the new rows.
                // Thresholds grow by the ratio, for example base 50 and ratio 2 send at 50, 100
                // and 200. With ratio 1 only the first threshold is ever hit.
                if (tempList.size == currentBatchSize) {
                    producer.trySend(ArrayList(tempList))
                    currentBatchSize *= incrementRatio
                    MediaLoadUtils.log("loadMediaListAsFlow LOADING: size=${tempList.size}, cost=${MainThreadRunner.elapsedSince(startMs)}ms", type)
                }
            }
        }
        // Sent even when the cursor is null, so an empty list still reaches the collector before
        // close.
        producer.trySend(tempList)
        KLogger.f("MediaLoadUtils", "loadMediaListAsFlow COMPLETE: size=${tempList.size}, cost=${MainThreadRunner.elapsedSince(startMs)}ms...type=${AlbumTypeMapper.typeName(type)}, thread=${Thread.currentThread().name}")
        producer.close()
    }
}
