/*
 * Removes the video track from a file with Media3 Transformer, writes the AAC audio to a
 * timestamp-named .m4a under filesDir/audio_extract, then rewrites the file's ftyp major brand to
 * "M4A ". extractAudioAndSaveToLocal drives the flow: createOutputPath, through getOrCreateDir,
 * picks the target, and the coroutine suspends until ExportCompletionListener or a caught start
 * exception resumes it. setMajorBrand then patches the file on Dispatchers.Default. The path is
 * returned only when the export succeeded and the patch threw nothing; otherwise the result is
 * null.
 */
package app.valmedex.audio

import android.content.Context
import androidx.media3.transformer.Transformer
import androidx.media3.transformer.EditedMediaItem
import app.context.AppContextHolder
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import androidx.media3.common.MediaItem
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 提取视频中的音频并保存到本地
 */
object ValmeDexAudioExtractor {
    /**
     * Returns context.filesDir/name, creating it and any missing parents first.
     */
    fun getOrCreateDir(context: Context, name: String): File {
        val proxyResult = PatchProxy.applyTwoRefs(
            context, name, this, ValmeDexAudioExtractor::class.java, "3"
        )
        if (proxyResult != PatchProxyResult::class.java) {
            return proxyResult as File
        }
        val dir = File(context.filesDir, name)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    fun createOutputPath(context: Context): String {
        val proxyResult = PatchProxy.applyOneRefs(
            context, this, ValmeDexAudioExtractor::class.java, "4"
        )
        if (proxyResult != PatchProxyResult::class.java) {
            return proxyResult as String
        }
        // 以当前日期时间命名文件
        val sdf = SimpleDateFormat("yy-M-d_HH:mm:ss", Locale.getDefault())
        val fileName =
            sdf.format(System.currentTimeMillis()) + ".m4a"     // 音频扩展名
        val audioDir = getOrCreateDir(context, "audio_extract")
        return File(audioDir, fileName).absolutePath
    }

    /**
     * 修改 MP4/M4A 文件开头 ftyp box 的 major_brand。
     *
     * @param path  M4A 文件路径
     * @param brand 新的 major_brand（必须为 4 个 ASCII 字符，例如 **"M4A "**）
     */
    fun setMajorBrand(path: String, brand: String) {
        if (PatchProxy.applyVoidTwoRefs(path, brand, this, ValmeDexAudioExtractor::class.java, "6")) {
            return
        }
        // Exactly four characters are required because the bytes overwrite the four-byte
        // major_brand field in place, and ASCII encoding keeps one byte per character.
        require(brand.length == 4) { "major_brand must be 4 characters" }

        RandomAccessFile(path, "rw").use { raf ->
            val header = ByteArray(1024)       // 读取文件头
            raf.read(header)

            // 找到 "ftyp" 4CC 的起始下标
            var idx = 0
            // Only the first 1024 bytes are scanned, and stopping at 1016 keeps idx+3 inside the
            // buffer. In a standard header the box size fills bytes 0-3 and "ftyp" sits at idx 4,
            // so the brand is written at offset 8. Bytes not filled by a short read stay zero, so
            // a tiny file ends in the IOException.
            while (idx < 1016 && !(header[idx] == 'f'.code.toByte() &&
                        header[idx + 1] == 't'.code.toByte() &&
                        header[idx + 2] == 'y'.code.toByte() &&
                        header[idx + 3] == 'p'.code.toByte())
            ) {
                idx++
            }
            if (idx >= 1016) throw IOException("'ftyp' box not found in file header")

            // ftyp: size(4) + "ftyp"(4) + major_brand(4) …… the major_brand starts idx + 4
            raf.seek((idx + 4).toLong())
            raf.write(brand.toByteArray(StandardCharsets.US_ASCII))
        }
    }


    /**
     * 将视频中的音频导出为 M4A (AAC) 文件并返回路径。
     *
     * @param videoPath 视频文件路径
     * @param context   用于获取输出目录的 Context
     * @return 成功返回音频绝对路径，失败返回 null
     */
    suspend fun extractAudioAndSaveToLocal(videoPath: String, context: Context): String? {
        /* ---------- 准备路径 ---------- */
        val outputPath = createOutputPath(context)
        // Set from the Default-dispatcher block whenever setMajorBrand throws, which also covers
        // the case where the export failed and left no valid file.
        var hasError = false
        /* ---------- 挂起等待导出完成 ---------- */
        val exportSucceeded = suspendCoroutine<Boolean> { cont ->
            val mediaItem = EditedMediaItem.Builder(MediaItem.fromUri(videoPath))
                .setRemoveVideo(true)
                .build()

            val transformer = Transformer.Builder(AppContextHolder.getContext())
                .setAudioMimeType("audio/mp4a-latm")
                .build()

            try {
                transformer.start(mediaItem, outputPath)
                transformer.addListener(
                    ExportCompletionListener(cont)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                cont.resume(false)
            }
        }

        withContext(Dispatchers.Default) {
            try {
                setMajorBrand(outputPath, "M4A ")
            }catch (ex:Exception){
                hasError = true
            }
        }
        /* ---------- 根据结果返回 ---------- */
        return if (exportSucceeded && !hasError){
            outputPath
        } else {
            null
        }
    }
}
