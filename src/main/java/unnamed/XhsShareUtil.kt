/*
 * Turns a shared item into an image file and returns a content URI for it. getShareFileUrl first
 * picks a cover URL: the item's own cover, or one fetched from the creative download API when crop
 * is supported and VIP is not active. It downloads that cover with getBitmapFromUrl. Without crop
 * support it composes the cover into a poster with generatePostBitmap. It then writes the result
 * as a PNG into the cache directory and wraps the file with FileProvider. Downloads run on
 * Dispatchers.IO, while the drawing runs in the caller's coroutine context.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.net.Uri
import android.text.TextPaint
import androidx.core.content.FileProvider
import androidx.palette.graphics.Palette
import app.exception.AppContext
import app.insets.ImageUrlHelper
import app.valmedex.ValmeDexApiFactory
import app.bramevio.ValmeDexUserCenter
import network.ResponseMapper
import cp.CacheDirProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData
import valmedex.model.CreativeInfo2
import valmedex.model.UploadConfig
import okhttp3.MediaType
import okhttp3.RequestBody
import app.context.AppContextHolder
import service.ServiceLocator
import json.JsonSerializer
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.resume

object XhsShareUtil {

    var enabled = false


    /**
     * Returns null instead of throwing on any exception, such as a malformed URL or a failed
     * connection, after printing the stack trace. BitmapFactory also yields null when the stream
     * is not a decodable image.
     */
    suspend fun getBitmapFromUrl(imgUrl: String): Bitmap? {
        return withContext(Dispatchers.IO) {
            try {
                val url = URL(imgUrl)
                val conn = url.openConnection() as HttpURLConnection
                try {
                    conn.doInput = true
                    conn.connect()
                    val input: InputStream = conn.inputStream
                    input.use { BitmapFactory.decodeStream(it) }
                } finally {
                    // Runs whether decoding succeeds or throws, so the connection is released on
                    // both paths.
                    conn.disconnect()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }


    /**
     * Returns the text unchanged if it fits. Otherwise it drops one trailing character at a time
     * until the prefix plus "..." fits, measuring once per step. For example, with maxWidth 100
     * and an ellipsis width of 12, it keeps the longest prefix no wider than 88.
     */
    fun ellipsizeText(text: String, paint: TextPaint, maxWidth: Int): String {
        val ellipsis = "..."
        val textWidth = paint.measureText(text)
        if (textWidth <= maxWidth) return text

        val ellipsisWidth = paint.measureText(ellipsis)
        var end = text.length
        while (end > 0) {
            val substr = text.substring(0, end)
            if (paint.measureText(substr) + ellipsisWidth <= maxWidth) {
                return substr + ellipsis
            }
            end--
        }
        // Reached when no non-empty prefix fits. The bare "..." is returned even if it is itself
        // wider than maxWidth.
        return ellipsis
    }

    /**
     * Bridges the Rx download call into a suspend function for a single creative. It resumes with
     * the response's cndUrl, which may be null, on success, and with null on error. Either null
     * lets the caller fall back to item.coverUrl.
     */
    private suspend fun fetchShareCoverUrl(item: ValmeDexShareUtil.SharedItem): String? {
        return suspendCancellableCoroutine { cont ->
            val params = UploadConfig()
            val creative = CreativeInfo2().also {
                it.creativeId = item.itemId
                it.creativeType = item.category.value
            }
            params.creatives = mutableListOf(creative)


            if (item.category == ValmeDexSkitWorkMixData.Type.TEMPLATE) {
                params.fwm = true
            } else {

                params.fwm = true
            }

            params.fileTypes = emptyList()

            val json = JsonSerializer.serialize(params)
            val body = RequestBody.create(MediaType.parse("application/json"), json)
            val disposable =
                ValmeDexApiFactory.getService().downloadCreative(body).map(ResponseMapper())
                    .subscribe({ response ->
                        val cover = response.data?.cndUrl
                        cont.resume(cover)
                    }, {
                        cont.resume(null)
                    })
            // Cancelling the coroutine disposes the Rx subscription, so the request is not kept
            // alive for a caller that has gone.
            cont.invokeOnCancellation { disposable.dispose() }
        }
    }

    suspend fun getShareFileUrl(
        item: ValmeDexShareUtil.SharedItem,
        activityRef: WeakReference<Activity>,
        supportXhsCrop: Boolean,
    ): Uri {
        // Uses item.coverUrl when crop is not supported or when VIP is active. Otherwise it asks
        // the API for a cover and falls back to item.coverUrl when that yields null.
        val url =
            if (!supportXhsCrop) {
                item.coverUrl
            } else {
                if (ValmeDexUserCenter.INSTANCE.isVipActive()) {
                    item.coverUrl
                } else {
                    fetchShareCoverUrl(item) ?: item.coverUrl
                }
            }

        // If writing the PNG fails, the error is rethrown to the caller.
        var file: File? = null

        // Without crop support, the downloaded cover is wrapped into the poster layout. With crop
        // support, the raw cover is shared as is.
        val bitmap = if (!supportXhsCrop) {
            generatePostBitmap(
                item,
                getBitmapFromUrl(url)!!,
                activityRef
            )
        } else {
            getBitmapFromUrl(url)!!
        }

        try {
            val cacheDirProvider = ServiceLocator.get(-1504323719) as CacheDirProvider
            // createTempFile gives each call a unique name with this prefix and a .png suffix, so
            // repeated shares do not overwrite each other's files.
            val tempFile = File.createTempFile("valmedex_xhs_share", ".png", cacheDirProvider.getCacheDir())
            FileOutputStream(tempFile).use { out ->
                // 将 Bitmap 压缩成 PNG 或 JPEG 格式并写入输出流
                // quality: 压缩质量，范围是 0-100，其中 100 表示最高质量（无损压缩）
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
            // Set only after the stream has closed without error, so the URI below always points
            // to a fully written file.
            file = tempFile
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
        // 检查文件是否成功生成并获取文件的URI
        val app = AppContextHolder.getContext()
        // The authority is the package name plus ".fileprovider". FileProvider rejects a file
        // outside the paths configured for that authority with an IllegalArgumentException.
        val fileUri = FileProvider.getUriForFile(
            app,
            app.getPackageName() + ".fileprovider",
            file!!
        )
        return fileUri
    }


    suspend fun generatePostBitmap(
        item: ValmeDexShareUtil.SharedItem,
        imgBitmap: Bitmap,
        activityRef: WeakReference<Activity>
    ): Bitmap {
        // Null title and introduction become empty strings, and the layout below treats an empty
        // string as absent.
        val userInfo = item.userInfo
        val userName = userInfo?.userName ?: ""
        var title = ""
        item.title?.let {
            title = it
        }
        var description = ""
        item.introduction?.let {
            description = it
        }

        val avatarUrl = userInfo?.userAvatar()
        var avatarBitmap: Bitmap? = null
        avatarUrl?.let {
            // Requests a 100x100 crop of the avatar. If it does not load, the avatar is left out
            // of the header.
            ImageUrlHelper.INSTANCE.getCroppedUrl(avatarUrl, 100, 100)?.let {
                avatarBitmap = getBitmapFromUrl(it)
            }
        }


        // 定义头像的大小
        val avatarSize = AppContext.dpToPx(18f)
        // 缩放头像到目标大小
        val scaledAvatarBitmap =
            avatarBitmap?.let { Bitmap.createScaledBitmap(it, avatarSize, avatarSize, true) }
        // 创建一个新的 Bitmap 来存储裁剪后的圆形头像
        val circularAvatarBitmap =
            Bitmap.createBitmap(avatarSize, avatarSize, Bitmap.Config.ARGB_8888)
        // A filled circle is drawn first. With SRC_IN, the avatar drawn afterwards keeps only its
        // pixels inside that circle. With no avatar, this bitmap stays blank and is skipped when
        // drawing the header.
        val canvas = Canvas(circularAvatarBitmap)
        // 创建一个 Paint 对象
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // 画一个圆
        canvas.drawCircle(
            avatarSize / 2f,
            avatarSize / 2f,
            avatarSize / 2f,
            paint
        )
        // 设置 PorterDuffXfermode，使后续绘制的图像只显示在已绘制的圆形区域内
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
        // 绘制裁剪后的头像图像
        scaledAvatarBitmap?.let { canvas.drawBitmap(it, 0f, 0f, paint) }

        val imgBitmapWidth = imgBitmap.width
        val imgBitmapHeight = imgBitmap.height

        // If the activity is gone, the raw cover is returned without a poster. Any avatar download
        // above has already been made by then.
        val currentActivityValue = activityRef.get() ?: return imgBitmap

        val palette = imgBitmap?.let { Palette.from(it).generate() }
        // A missing vibrant or muted swatch falls back to 0, a fully transparent color, which then
        // feeds the gradient.
        val bgColor = palette?.vibrantSwatch?.rgb ?: 0
        val bgColor2 = palette?.mutedSwatch?.rgb ?: 0

        // The poster canvas is a fixed 400x700 dp. A radius of 0 makes its rounded-rect fill a
        // plain rectangle.
        val bgWidth = AppContext.dpToPx(400f)
        val bgHeight = AppContext.dpToPx(700f)
        val bgRadius = AppContext.dpToPx(0f)

        val imageWidth = AppContext.dpToPx(274f)
        val imageRadius = AppContext.dpToPx(8f)
        // Keeps the cover's aspect ratio at a 274 dp width. For example, a 1080x1440 cover at 3x
        // density gives a width of 822 px and a height of 1440*822/1080 = 1096 px.
        val imageHeight = imgBitmapHeight * imageWidth / imgBitmapWidth.toFloat()

        val headerAreaHeight = AppContext.dpToPx(42f).toFloat()

        val maxTextAreaHeight = AppContext.dpToPx(67f)
        val userNameTextSize = AppContext.dpToPx(12f)
        val titleTextSize = AppContext.dpToPx(14f)
        val descriptionTextSize = AppContext.dpToPx(12f)
        val textAreaPadding = AppContext.dpToPx(12f)
        val textMaxRectWidth = AppContext.dpToPx(250f)

        val deviceDrawableLogo =
            BitmapFactory.decodeResource(currentActivityValue.resources, R.drawable.mi_share_xhs_logo)
        deviceDrawableLogo ?: return imgBitmap

        var textAreaHeight = 0f
        var firstLineY = 0f
        var secondLineY = 0f
        // The text area is 67 dp with both lines, 44 dp with one line, and 0 with none. Each
        // line's y is the top of that line, and the baseline is added later.
        if (title.isNotEmpty() && description.isNotEmpty()) {
            textAreaHeight = maxTextAreaHeight.toFloat()
            firstLineY = headerAreaHeight + imageHeight + textAreaPadding
            // The second line starts 38 dp below the image, leaving room under the 12 dp-padded
            // first line.
            secondLineY = headerAreaHeight + imageHeight + AppContext.dpToPx(38f)
        } else if (title.isNotEmpty() || description.isNotEmpty()) {
            textAreaHeight = AppContext.dpToPx(44f).toFloat()
            if (title.isNotEmpty()) {
                firstLineY = headerAreaHeight + imageHeight + textAreaPadding
            } else {
                // 只有描述时，把描述放到第一行显示
                val a = title
                // After the swap, description is empty, so only the first line is drawn, using the
                // black 14 dp title paint. secondLineY stays 0 and is never used.
                title = description
                description = a
                firstLineY = headerAreaHeight + imageHeight + textAreaPadding
            }
        } else {
            textAreaHeight = (0).toFloat()
            firstLineY = headerAreaHeight + imageHeight + textAreaPadding
        }



        val imageWidthInt = imageWidth.toInt()
        // The card height and the content bitmap height are the same sum, so the white card fills
        // the whole content bitmap.
        val newBgHeight =
            headerAreaHeight + imageHeight + textAreaHeight

        val newContentHeight =
            headerAreaHeight + imageHeight + textAreaHeight

        val textMeasureRectWidth = textMaxRectWidth

        // 创建背景 Bitmap
        val bgBitmap = Bitmap.createBitmap(bgWidth.toInt(), bgHeight.toInt(), Bitmap.Config.ARGB_8888)
        val canvas1 = Canvas(bgBitmap)
        val paint1 = Paint(Paint.ANTI_ALIAS_FLAG)

        // 绘制背景色
        // 背景渐变色
        paint1.shader = LinearGradient(
            0f,
            0f,
            0f,
            bgHeight.toFloat(),
            bgColor,
            bgColor2,
            Shader.TileMode.CLAMP
        )

        // The gradient runs vertically from the vibrant color at the top to the muted color at the
        // bottom, clamped over the full canvas.
        canvas1.drawRoundRect(
            RectF(0f, 0f, bgWidth.toFloat(), bgHeight.toFloat()),
            bgRadius.toFloat(),
            bgRadius.toFloat(),
            paint1
        )


        //内容的区域大小
        val contentBitmap = Bitmap.createBitmap(imageWidth.toInt(), newContentHeight.toInt(), Bitmap.Config.ARGB_8888)
        // The content width equals the cover width, so the cover spans the card edge to edge and
        // the image rect's left edge works out to 0.
        val canvas2 = Canvas(contentBitmap)

        // 白色后面板
        val paint2 = Paint(Paint.ANTI_ALIAS_FLAG)
        paint2.color = Color.parseColor("#FFFFFF")
        // The card is drawn before the cover, so its 8 dp rounded corners show only where the
        // header or text area reach them. With no text, the cover's bottom corners stay square.
        canvas2.drawRoundRect(
            RectF(
                0f,
                0f,
                imageWidth.toFloat(),
                newBgHeight
            ), imageRadius.toFloat(), imageRadius.toFloat(), paint2
        )

        // 绘制头像 (x, y)
        val x1 = AppContext.dpToPx(12f).toFloat()
        // Centers the avatar in the 42 dp header: (42 - 18) / 2 = 12 dp from the top.
        val y1 = (headerAreaHeight - avatarSize) / 2.0
        if (scaledAvatarBitmap != null) canvas2.drawBitmap(circularAvatarBitmap, x1, y1.toFloat(), null)


        // 绘制名称
        val paintUserName = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#000000")
            textSize = userNameTextSize.toFloat()
        }
        val textBounds = Rect()
        paintUserName.getTextBounds(userName, 0, userName.length, textBounds)
        // Converts the centre of the name's measured bounds into a baseline, so the glyphs sit
        // vertically centered in the header.
        val textCenterY = headerAreaHeight/2f + textBounds.height() / 2f -textBounds.bottom
        val userNameText = ellipsizeText(userName, paintUserName, AppContext.dpToPx(170f))
        // The name starts at 12 + 18 + 6 = 36 dp when the avatar is drawn, and at 12 dp when it is
        // not. Its width is capped at 170 dp by ellipsizing.
        val userNameX =
            if (scaledAvatarBitmap != null) {
                x1 + avatarSize + AppContext.dpToPx(6f)
            } else {
                AppContext.dpToPx(12f).toFloat()
            }
        canvas2.drawText(userNameText, userNameX, textCenterY, paintUserName)



        // XhsLogo y: (头部区域的高度 -  Drawable 的高度) / 2.0
        val y = (headerAreaHeight - deviceDrawableLogo.height) / 2.0
        // The logo is right-aligned with a 12 dp margin and vertically centered. Its pixel size is
        // whatever the resource decodes to.
        val x = contentBitmap.width - deviceDrawableLogo.width - AppContext.dpToPx(12f)
        // 绘制XhsLogo
        canvas2.drawBitmap(deviceDrawableLogo, x.toFloat(), y.toFloat(), null)

        // 中间内容区域
        val rect = RectF(
            ((contentBitmap.width - imageWidthInt) / 2).toFloat(),
            headerAreaHeight,
            (contentBitmap.width + imageWidthInt).toFloat() / 2f,
            headerAreaHeight + imageHeight
        )
        canvas2.drawBitmap(imgBitmap, null, rect, null)


        // 文字区域
        val paintTitle = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#000000")
            textSize = titleTextSize.toFloat()
        }
        val paintDescription = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#484D52")
            textSize = descriptionTextSize.toFloat()
        }


// 获取 FontMetrics
        val paint1FontMetrics = paintTitle.fontMetrics
        val paint2FontMetrics = paintDescription.fontMetrics

// 计算基线 y 坐标
        val title1Baseline = firstLineY + (-paint1FontMetrics.ascent)
        val description1Baseline = secondLineY + (-paint2FontMetrics.ascent)

        if (title.isNotEmpty()) {
            // Both text lines start 12 dp in and are ellipsized to 250 dp, inside the 274 dp card.
            val line1Text = ellipsizeText(title, paintTitle, textMeasureRectWidth)
            canvas2.drawText(line1Text, textAreaPadding.toFloat(), title1Baseline, paintTitle)
        }

        if (description.isNotEmpty()) {
            val line2Text = ellipsizeText(description, paintDescription, textMeasureRectWidth)
            canvas2.drawText(line2Text, textAreaPadding.toFloat(), description1Baseline, paintDescription)
        }

        // Centers the card horizontally at (400 - 274) / 2 = 63 dp, and centers it vertically on
        // the 700 dp canvas. A card taller than the canvas gets a negative offset and is cut off
        // at both ends.
        canvas1.drawBitmap(contentBitmap, (bgWidth - imageWidthInt) / 2f, ((bgHeight - newBgHeight) / 2), null)



        return bgBitmap
    }
}
