package app.media

import album2.MediaInfoFilter
import album2.SelectionLimiter
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.velbeno.gifshow.models.AlbumMedia
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The options of one album session, in groups, with the host's callback and the listeners of the
 * main album fragment. The view models and the select controller of the session read it.
 */
class AlbumHolder @JvmOverloads constructor(
  val fragmentOptions: FragmentOptions = FragmentOptions(),
  val limitOptions: LimitOptions = LimitOptions(),
  val activityOptions: ActivityOptions = ActivityOptions(),
  val uiOptions: UiOptions = UiOptions(),
  val pickOptions: PickOptions = PickOptions(),
) {
  var albumCallback: AlbumCallback? = null

  /** Which media the loader lists: 0 images and videos, 1 images, 2 videos, 3 a tab, 4 live photos. */
  var loaderType: Int = 0

  val mainFragmentListeners: MutableList<MainFragmentListener?> = CopyOnWriteArrayList()

  class FragmentOptions {
    var nextEnabledByDefault: Boolean = false
    var useDurationThreshold: Boolean = false
    var showUnavailableMedia: Boolean = false
    var syncSelectedToRepo: Boolean = false
    var requestPermission: Boolean = true
    var useCustomPermissionRequester: Boolean = false
    var pickCapturedMedia: Boolean = false
    var callbackExtra: Bundle? = null
  }

  class LimitOptions {
    var isPickOnly: Boolean = false
    var maxSelectCount: Int = Int.MAX_VALUE
    var minSelectedCount: Int = 1
    var maxDuration: Long = Long.MAX_VALUE
    var minDuration: Long = 0L
    var maxFileSize: Long = Long.MAX_VALUE
    var minWidth: Int = 0
    var minHeight: Int = 0
    var minSelectAlert: String? = null
    var maxSelectAlert: String? = null
    var maxDurationAlert: String? = null
    var minDurationAlert: String? = null
    var maxSizeAlert: String? = null
    var useCustomPreview: Boolean = false

    /** The host's own count limit, if any, checked besides [maxSelectCount]. */
    var selectCountChecker: SelectionLimiter? = null

    /** Tells bad media (no path, or the file is gone) from usable ones. */
    var mediaCheckDelegate: MediaInfoFilter = MediaInfoFilter { it.path.isNullOrEmpty() || !File(it.path).exists() }
  }

  class ActivityOptions {
    var returnResultDirectly: Boolean = false
    var editReason: String? = null
    var sourceType: String? = null
  }

  class UiOptions {
    var enableFullScreenPanel: Boolean = false
    var selectMinAlert: String? = null
  }

  class PickOptions {
    var enablePick: Boolean = false
  }

  /** What the host of the album is told. */
  interface AlbumCallback {
    fun onPickResult(media: AlbumMedia, extra: Bundle?)

    fun onPreviewOpened()

    fun onSelectResult(list: List<AlbumMedia>?, activity: FragmentActivity?)

    fun onNextStep(list: List<AlbumMedia>?, shouldEdit: Boolean, extra: Bundle?, sourceType: String?, notStartEditingReason: String)
  }

  /** Listens to the main album fragment. */
  interface MainFragmentListener {
    fun onSelectItemRemoved(item: AlbumItem)
  }
}
