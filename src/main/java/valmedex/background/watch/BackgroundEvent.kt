package valmedex.background.watch

import java.io.Serializable

/**
 * A profile background: the path or url of its image or video, the vertical offset it is shown
 * from and its content type ("image" or "video"). Posted when the background changes, and handed
 * to the background page as its "background_model" extra.
 */
data class BackgroundEvent(
    val path: String,
    val minY: Double,
    val contentType: String
) : Serializable
