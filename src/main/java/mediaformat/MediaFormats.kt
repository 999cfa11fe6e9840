package mediaformat

import bitmap.MediaPatterns
import java.util.regex.Pattern

/** The file-name patterns of the photos and videos the album lists, compiled once. */
object MediaFormats {
  @JvmStatic
  fun photoPattern(): Pattern =
    MediaPatterns.photoPattern
      ?: Pattern.compile(".*\\.(jpg|jpeg|png|bmp|webp|heic|heif|gif)$", Pattern.CASE_INSENSITIVE)
        .also { MediaPatterns.photoPattern = it }

  @JvmStatic
  fun videoPattern(): Pattern =
    MediaPatterns.videoPattern
      ?: Pattern.compile(".*\\.(asf|avi|avs|flv|m4v|mkv|mov|mp4|mpeg|wav|wmv|jif)$", Pattern.CASE_INSENSITIVE)
        .also { MediaPatterns.videoPattern = it }
}
