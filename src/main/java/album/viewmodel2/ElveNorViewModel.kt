/*
 * Holds the album picker's selected media and answers the UI's questions about it. It hands the
 * AlbumSelectController interface to a SelectControllerDelegate, and overrides several of its
 * operations (submit checks, replacing, swapping and toggling items). Those overrides work on the
 * delegate's selected-list holder, then report each change through the delegate's selectNotifier.
 * LiveData fields and Rx subjects carry selection, permission and progress state to the views.
 * Media lists come from a fresh MediaLoaderFactory loader on each call, while a single lazily
 * created assetsLoader drives startPreload. The next step runs preClickNextStep (validate, report,
 * measure, deliver) and then notifyNextStep; onCleared releases the controller and disposes
 * pending work.
 */
package album.viewmodel2

import albumapi.AlbumEntry
import albumapi.AlbumMission
import app.media.AlbumHolder
import app.media.AlbumItem
import app.startup2.LogOptFlag
import app.album.loader.AlbumDataSource
import app.album.loader.MediaLoaderFactory
import app.album.loader.MediaPathUtil
import selection.SelectionState
import app.media.UnavailableMedia
import albumsdk.AlbumEventTracker
import albumselect.AlbumSelectController
import albumselect.SelectControllerDelegate
import albumselect.SelectListener
import album.preview.ShareViewInfo
import album.report.AlbumEventReporter
import album.report.AlbumInnerUtil
import album.report.ScreenUtils
import album.report.AlbumTableDataReporter
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.annotation.CheckResult
import androidx.annotation.MainThread
import androidx.annotation.UiThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import bitmap.AlbumBitmapUtil
import com.trello.rxlifecycle3.components.support.RxFragment
import com.velbeno.gifshow.album.home.AlbumFragment
import com.velbeno.gifshow.album.repo.MediaRepository
import com.velbeno.gifshow.album.vm.viewdata.DataType
import com.velbeno.gifshow.base.livedata.UpdateType
import com.velbeno.gifshow.models.AlbumMedia
import com.velbeno.utility.KLogger
import util.CollectionUtils
import util.StringUtils2
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import mediaformat.MediaFormats
import permissioncheck.PermissionChecker
import permissionrequest.PermissionConfig
import com.velbeno.gifshow.util.PermissionRequester
import albumdelegate.PreloadListener
import preview.PreviewCallback
import preview.PreviewConfig
import app.toast2.ToastFactory
import java.io.File
import java.io.Serializable
import java.util.Collections
import java.util.LinkedList

/**
 * 已选中的资源列表 View Model，
 * 通过 [selectController] 具有列表操作功能
 */
open class ElveNorViewModel(
  holder: AlbumHolder,
  selectControllerDelegate: SelectControllerDelegate,
) :
  ViewModel(),
  AlbumSelectController by selectControllerDelegate {

  /**
   * Same object the class delegates to, kept so the overrides can reach members such as
   * selectNotifier, albumHolder and the selected-list holder directly.
   */
  private val selectController: SelectControllerDelegate = selectControllerDelegate

  /**
   * Read by this class's own flows. The overridden controller operations read
   * selectController.albumHolder instead, so assigning a new holder here does not change their
   * limits.
   */
  var albumHolder: AlbumHolder = holder

  @JvmField
  var isActive: Boolean = false

  var needRefresh: Boolean = true

  var isSelectionEnabled: Boolean = false

  // 写入选中状态时同步到 limitOptions
  val selectStateLive: MutableLiveData<Boolean> =
    object : MutableLiveData<Boolean>(holder.limitOptions.isPickOnly) {
      // Maps null to false before notifying observers, so isPickOnlyMode already returns the new
      // value inside observer callbacks. The initial value comes from the constructor's holder,
      // but writes go to whatever albumHolder holds at that moment.
      override fun setValue(value: Boolean?) {
        albumHolder.limitOptions.isPickOnly = value ?: false
        super.setValue(value)
      }
    }

  /**
   * Has no value until one is set, so getQMediaList passes a null album path to its filter before
   * then.
   */
  val selectInfoLive: MutableLiveData<SelectionState> by lazy {
    MutableLiveData<SelectionState>()
  }

  val pickingLive: MutableLiveData<Boolean> = MutableLiveData(false)

  val nextEnabledLive: MutableLiveData<Boolean> = MutableLiveData(holder.fragmentOptions.nextEnabledByDefault)

  val shareEnabledLive: MutableLiveData<Boolean> = MutableLiveData(false)

  val selectedCountLive: MutableLiveData<Int> = MutableLiveData()

  val titleLive: MutableLiveData<String> = MutableLiveData()

  val selectionVisibleLive: MutableLiveData<Boolean> = MutableLiveData(false)

  var countSubject: io.reactivex.subjects.PublishSubject<Int> = io.reactivex.subjects.PublishSubject.create()
  var shareInfoSubject: io.reactivex.subjects.PublishSubject<ShareViewInfo> = io.reactivex.subjects.PublishSubject.create()

  @JvmField
  var positionSubject: io.reactivex.subjects.PublishSubject<Int> = io.reactivex.subjects.PublishSubject.create()

  /**
   * Starts explicitly with null rather than a progress number.
   */
  val progressLive: MutableLiveData<Float> = MutableLiveData<Float>(null)

  @JvmField
  var mission: AlbumMission? = null

  @JvmField
  var albumEntries: List<AlbumEntry>? = null

  @JvmField
  var pendingIndex: Int? = null

  /** The media type of the first tab selected in this session. */
  var lastSelectedIndex: Int? = null

  /** The host's handler of picks, toggles and previews, given by the fragment that shows this album. */
  @JvmField
  var comportmentDelegate: albumdelegate.PreloadListener? = null

  /** Options the album's pages read; they carry the host's delegate as well. */
  @JvmField
  val options: Options = Options()

  /**
   * Has its own delegate slot; nothing in this class copies comportmentDelegate into it.
   */
  class Options {
    @JvmField
    var comportmentDelegate: albumdelegate.PreloadListener? = null
  }

  /**
   * Returns the message half of the delegate's check status; preClickNextStep treats any non-null
   * result as a reason to refuse the item. Only status codes -9 and -8 cause reportSelectMaskVideo
   * to be sent with the item's duration.
   */
  fun checkSelectable(item: AlbumItem): String? {
    val status = selectController.getCheckStatus(item)
    when (status.first) {
      -9, -8 -> {
        AlbumEventReporter.reportSelectMaskVideo(false, item.duration)
      }
      else -> {}
    }
    // Only for logging. The return value below is the raw message, so an empty string still goes
    // back to the caller unchanged.
    if (!StringUtils2.isEmpty(status.second)) {
      KLogger.i(
        TAG,
        "checkSelectable: item=$item, path=${item.path}, checkStatus=$status not empty",
      )
    }
    return status.second
  }

  @JvmField
  var eventSubject: io.reactivex.subjects.PublishSubject<Any> = io.reactivex.subjects.PublishSubject.create()

  /**
   * The single item used in pick mode when nothing is selected; preClickNextStep falls back to it.
   */
  fun setPickedItem(item: AlbumItem?) {
    mPickedItem = item
  }

  var mPickedItem: AlbumItem? = null
    private set

  /**
   * Writes straight into the notifier's listener collection; this method does nothing to stop the
   * same listener being added twice.
   */
  override fun addSelectListener(listener: SelectListener) {
    selectController.selectNotifier.listeners.add(listener)
  }

  override fun removeSelectListener(listener: SelectListener) {
    selectController.selectNotifier.listeners.remove(listener)
  }

  fun isPickOnlyMode(): Boolean {
    return albumHolder.limitOptions.isPickOnly
  }

  /**
   * Answers whether one more item may be added. It counts only entries that are not
   * UnavailableMedia, then checks count limits first and duration limits second. Example:
   * maxSelectCount 3 with two images and one video gives size 3 >= 3, so the result is false.
   */
  override fun canSubmit(): Boolean {
    val holderOfController = selectController.albumHolder
    val selectedItems = selectController.getSelectedListHolder().list
      ?.filter { it !is UnavailableMedia }
    // oldSize counts images and oldDuration counts videos; they go to the checker in (oldDuration,
    // oldSize) order.
    val oldSize = selectedItems?.count { item ->
      item.dataType == DataType.IMAGE
    } ?: 0
    val oldDuration = selectedItems?.count { item ->
      item.dataType == DataType.VIDEO
    } ?: 0
    // Any one of three things blocks: the count checker says the maximum is reached, the preload
    // listener's picker is open, or the count has reached maxSelectCount.
    val have =
      holderOfController.limitOptions.selectCountChecker
        ?.doIReachMaxSelectCount(oldDuration, oldSize) == true ||
        selectController.preloadListener?.isPickerOpen() == true ||
        (selectedItems?.size ?: 0) >= holderOfController.limitOptions.maxSelectCount
    if (have) {
      return false
    }
    val duration = selectController.getSelectedDuration()
    // With the threshold, maxDuration 60000 and 59500 already selected leaves 500 < 1000, so
    // submission is refused. Without it, 59500 is not > 60000, so it is allowed.
    val limit = if (holderOfController.fragmentOptions.useDurationThreshold) {
      holderOfController.limitOptions.maxDuration - duration < 1000f
    } else {
      duration > holderOfController.limitOptions.maxDuration
    }
    return !limit
  }

  /**
   * Runs only when unavailable media is hidden. It drops each selected item that
   * mediaCheckDelegate reports as bad, and returns true if at least one was removed.
   */
  override fun filterUnExistSelectedFiles(): Boolean {
    var removed = false
    if (!selectController.albumHolder.fragmentOptions.showUnavailableMedia) {
      // filter builds a separate list, so removing entries from the holder does not disturb this
      // loop.
      selectController.getSelectedListHolder().list
        ?.filter { selectController.albumHolder.limitOptions.mediaCheckDelegate.isBadMediaInfo(it) }
        ?.takeIf { it.isNotEmpty() }
        ?.forEach {
          // The index is read before the removal so that notifyItemRemoved gets the position the
          // item held.
          val index = selectController.getSelectIndex(it)
          selectController.getSelectedListHolder().remove(it)
          selectController.selectNotifier.notifyItemRemoved(it, index)
          KLogger.i("AlbumSelectControllerImpl", "filterUnExistSelectedFiles: remove $it")
          removed = true
        }
    }
    return removed
  }

  val checkedMap = HashMap<String, Boolean>()

  @MainThread
  override fun setSelectedList(inputList: List<AlbumItem>?) {
    KLogger.i(
      "AlbumSelectControllerImpl",
      "setSelectedList CALLED: size=${inputList?.size}, list=$inputList",
    )
    val mediaList: MutableList<AlbumItem> =
      if (selectController.albumHolder.fragmentOptions.showUnavailableMedia) {
        inputList?.toMutableList() ?: ArrayList()
      } else {
        // 去掉无效资源和重复路径
        val checkDelegate = selectController.albumHolder.limitOptions.mediaCheckDelegate
        val pathSet = HashSet<String?>(inputList?.size ?: 0)
        val uniqueList = LinkedList<AlbumItem>()
        // Iterates a copy of the input list.
        inputList?.toList()?.forEach {
          if (checkDelegate.isBadMediaInfo(it)) {
            return@forEach
          }
          if (!pathSet.contains(it.path)) {
            uniqueList.add(it)
          } else {
            KLogger.i("AlbumInnerUtil", "removeDuplicate: duplicate ${it.path}")
          }
          // Adding after the check is harmless for repeats. Because the set takes null, several
          // items with a null path keep only the first.
          pathSet.add(it.path)
        }
        uniqueList
      }
    // Fire-and-forget sync of the AlbumMedia entries. It runs before the repository lookup below,
    // so it sends the incoming objects.
    if (selectController.albumHolder.fragmentOptions.syncSelectedToRepo) {
      MediaRepository.updateSelectedMedias(mediaList.filterIsInstance<AlbumMedia>()).subscribe()
    }
    // Each entry is replaced in place by the repository's media with the same path when one
    // exists; entries with no match stay as given.
    mediaList.forEachIndexed { index, item ->
      val resourceQMedia = AlbumEventTracker.mediaRepository.findMediaByPath(item.path)
      KLogger.i(
        "AlbumSelectControllerImpl",
        "setSelectedList: findQMediaFromDecodedProduct path=${item.path}, resourceQMedia=$resourceQMedia",
      )
      if (resourceQMedia != null) {
        mediaList[index] = resourceQMedia
      }
    }
    // The holder is replaced before the notification so that listeners read the new list.
    selectController.getSelectedListHolder().replaceAll(mediaList)
    selectController.selectNotifier.notifySelectedListSet(mediaList)
    KLogger.i(
      "AlbumSelectControllerImpl",
      "setSelectedList DONE: size=${mediaList.size}, mediaList=$mediaList",
    )
  }

  /**
   * Swaps two positions in the holder's list in place, then records lastIndex = from, anchorIndex
   * = to and a SWAP update type so observers can animate the move. Example: swap(0, 2) on [a, b,
   * c] gives [c, b, a].
   */
  override fun swapSelectItem(
    fromIndex: Int,
    toIndex: Int,
  ) {
    // Debug logging is gated on LogOptFlag.logOptFlag being non-zero.
    if (LogOptFlag.logOptFlag != 0) {
      KLogger.d(
        "AlbumSelectControllerImpl",
        "swapSelectItem() called with: from = [$fromIndex], to = [$toIndex]",
      )
    }
    if (fromIndex >= 0 && toIndex < selectController.getSelectedListHolder().size) {
      val listHolder = selectController.getSelectedListHolder()
      listHolder.value?.let { value ->
        Collections.swap(value.list, fromIndex, toIndex)
        value.lastIndex = fromIndex
        value.anchorIndex = toIndex
        value.updateType = UpdateType.SWAP
      }
      // refresh republishes the mutated value so LiveData observers of the holder see the swap;
      // notifyItemSwapped then tells the select listeners.
      listHolder.refresh()
      selectController.selectNotifier.notifyItemSwapped(fromIndex, toIndex)
    } else {
      KLogger.w("AlbumSelectControllerImpl", "swapSelectItem: wrong args")
    }
  }

  /**
   * Exposed as read-only. It is written only by checkPermission's success callbacks, through a
   * cast.
   */
  val permissionLive: LiveData<Boolean> = MutableLiveData<Boolean>()

  /**
   * Non-null while a permission request is in flight. Both callbacks and onCleared reset it.
   */
  private var permissionDisposable: Disposable? = null

  /**
   * @param activity 做权限检查的 Activity
   * @return true 已拥有权限. false 没有权限，没有权限的情况下会在内部做权限申请，申请的结果在[permissionLive]更新回调
   */
  @CheckResult
  fun checkPermission(activity: FragmentActivity?): Boolean {
    KLogger.i(TAG, "start request permission")
    activity ?: run {
      KLogger.i(TAG, "checkPermission: activity is null")
      return false
    }
    // Granted permission wins before any option is read.
    if (PermissionChecker.hasPermission(activity)) {
      KLogger.i(TAG, "requestPermission hasPermission")
      return true
    }
    if (!albumHolder.fragmentOptions.requestPermission) {
      KLogger.i(TAG, "checkPermission: requestPermission == false")
      return false
    }
    //Had requested
    if (permissionDisposable != null) {
      KLogger.i(TAG, "checkPermission: mPermissionDisposable not null")
      return false
    }
    KLogger.i(TAG, "checkPermission: ")
    // The two branches differ only in which requester they call. Both ask for the same permissions
    // and handle the result the same way.
    if (albumHolder.fragmentOptions.useCustomPermissionRequester) {
      val observable =
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
          KLogger.i(TAG, "Permission checkPermission Build.VERSION.SDK_INT > 32")
          val permissionArray = arrayOf<String>(
            if (!PermissionConfig.useReadStoragePermission) {
              Manifest.permission.WRITE_EXTERNAL_STORAGE
            } else {
              Manifest.permission.READ_EXTERNAL_STORAGE
            },
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES,
          )
          PermissionRequester.requestPermissions(activity, permissionArray)
        } else {
          KLogger.i(TAG, "Permission checkPermission Build.VERSION.SDK_INT < 32")
          PermissionRequester.requestPermission(
            activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
          )
        }
      // The result is handled on the main scheduler. The in-flight marker is cleared before
      // permissionLive receives the granted flag. A failure clears the marker and is rethrown
      // wrapped in RuntimeException.
      permissionDisposable = observable.observeOn(AlbumEventTracker.schedulers.mainScheduler)
        .subscribe({
          KLogger.i(TAG, "Permission granted is " + it.granted)
          permissionDisposable = null
          (permissionLive as MutableLiveData<Boolean>).value = it.granted
        }, {
          permissionDisposable = null
          throw RuntimeException(it)
        })
    } else {
      val observable =
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
          KLogger.i(TAG, "Permission checkPermission Build.VERSION.SDK_INT > 32")
          val permissionArray = arrayOf<String>(
            if (!PermissionConfig.useReadStoragePermission) {
              Manifest.permission.WRITE_EXTERNAL_STORAGE
            } else {
              Manifest.permission.READ_EXTERNAL_STORAGE
            },
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES,
          )
          AlbumEventTracker.permission.requestPermissionFromActivity(activity, *permissionArray)
        } else {
          KLogger.i(TAG, "Permission checkPermission Build.VERSION.SDK_INT < 32")
          AlbumEventTracker.permission.requestPermissionFromActivity(
            activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
          )
        }
      permissionDisposable = observable
        .observeOn(AlbumEventTracker.schedulers.mainScheduler)
        .subscribe({
          KLogger.i(TAG, "Permission granted is " + it.granted)
          permissionDisposable = null
          (permissionLive as MutableLiveData<Boolean>).value = it.granted
        }, {
          permissionDisposable = null
          throw RuntimeException(it)
        })
    }
    // Reached after a request starts, so false here means "pending"; the answer arrives later in
    // permissionLive.
    return false
  }

  /**
   * Turns a captured file's path (intent.dataString) into a media item. A path counts as a photo
   * when it is not excluded, does not match the video pattern and does match the photo pattern. It
   * counts as a video under the mirror rule. Anything else is ignored. The item is then either
   * picked at once (pick-only mode with pickCapturedMedia) or toggled into the selection.
   */
  fun addPhotoFromIntent(intent: Intent) {
    if (intent.dataString == null) {
      return
    }
    if (LogOptFlag.logOptFlag != 0) {
      KLogger.d(
        TAG,
        "addPhotoToListIfNeed, path=${intent.dataString}",
      )
    }
    // Each list holds one pattern, so the isNotEmpty fallbacks below always take the matchesAny
    // branch.
    val photoPatterns = arrayListOf(MediaFormats.photoPattern())
    val videoPatterns = arrayListOf(MediaFormats.videoPattern())
    val path = intent.dataString!!
    val photo: AlbumMedia? = if (
      !MediaPathUtil.isExcludedFile(path, null) &&
      !MediaPathUtil.matchesAny(path, videoPatterns) &&
      (if (photoPatterns.isNotEmpty()) MediaPathUtil.matchesAny(path, photoPatterns) else true)
    ) {
      getPhotoByIntent(intent)
    } else {
      val videoPath = intent.dataString!!
      if (MediaPathUtil.isExcludedFile(videoPath, null) ||
        MediaPathUtil.matchesAny(videoPath, photoPatterns) ||
        !(if (videoPatterns.isNotEmpty()) MediaPathUtil.matchesAny(videoPath, videoPatterns) else true)
      ) {
        return
      }
      getVideoByIntent(intent)
    }
    photo?.let {
      if (isPickOnlyMode() &&
        albumHolder.fragmentOptions.pickCapturedMedia
      ) {
        notifyPickResult(photo)
        if (LogOptFlag.logOptFlag != 0) {
          KLogger.d(
            TAG,
            "addPhotoToListIfNeed, notifyPickResult= $photo",
          )
        }
      } else {
        toggleSelect(photo)
        if (LogOptFlag.logOptFlag != 0) {
          KLogger.d(
            TAG,
            "addPhotoToListIfNeed, toggleSelectItem= $photo",
          )
        }
      }
    }
  }

  /**
   * Builds a media item for the file. Its id comes from File.hashCode, which is derived from the
   * path, so the same path always gets the same id. Width and height come from intent extras and
   * default to 0; notifyPickResult later measures any side that is still 0.
   */
  private fun getPhotoByIntent(intent: Intent): AlbumMedia? {
    if (intent.dataString == null) {
      KLogger.v("QMediaUtil", "getPhotoByIntent, intent.dataString is null")
      return null
    }
    val file = File(intent.dataString!!)
    return AlbumMedia(
      file.hashCode().toLong(),
      file.absolutePath,
      0L,
      MediaPathUtil.getCreateTime(file.lastModified(), file.absolutePath),
      0,
    ).apply {
      mWidth = intent.getIntExtra("image_width", 0)
      mHeight = intent.getIntExtra("image_height", 0)
    }
  }

  /**
   * Same construction as getPhotoByIntent except the last constructor argument is 1 instead of 0,
   * and no size extras are read.
   */
  private fun getVideoByIntent(intent: Intent): AlbumMedia? {
    if (intent.dataString == null) {
      KLogger.v("QMediaUtil", "getVideoByIntent, intent.dataString is null")
      return null
    }
    val file = File(intent.dataString!!)
    return AlbumMedia(
      file.hashCode().toLong(),
      file.absolutePath,
      0L,
      MediaPathUtil.getCreateTime(file.lastModified(), file.absolutePath),
      1,
    )
  }

  /**
   * Creates the shared loader at most once and attaches assetsListener only at creation; onCleared
   * removes the listener again.
   */
  open fun initAssetsLoader() {
    if (assetsLoader == null) {
      assetsLoader = MediaLoaderFactory.create(
        albumHolder.loaderType,
        null,
        albumHolder.limitOptions,
        albumHolder.fragmentOptions,
      )
        .also { it.addListener(assetsListener) }
      KLogger.i(
        TAG,
        "initLoaderIfNeed: assetsLoader=$assetsLoader",
      )
    }
  }

  private var assetsLoader: AlbumDataSource? = null

  /**
   * Receives the list handed onward by notifyPickResult and preClickNextStep.
   */
  val selectedHolder: AlbumTableDataReporter =
    AlbumTableDataReporter()

  /**
   * Only AlbumMedia items are acted on; anything else is ignored. The item is stored as a
   * one-element list, its size is filled in if either side is ≤ 0 and it has a path, then the host
   * callback gets it. A failed measurement is logged and the callback still runs.
   */
  fun notifyPickResult(item: AlbumItem) {
    if (item is AlbumMedia) {
      selectedHolder.setSelectedList(listOf(item))
      val albumMedia = (item as? AlbumMedia)?.takeIf { it.mWidth <= 0 || it.mHeight <= 0 }
        ?.takeIf { !StringUtils2.isEmpty(it.path) }
      albumMedia?.let {
        try {
          // Sizes are written into the item itself, so the list just stored in selectedHolder sees
          // them too.
          AlbumBitmapUtil.getImageSize(it.path).apply {
            it.mWidth = width
            it.mHeight = height
          }.run {
            KLogger.i(TAG, "notifyPickResult: getDimension: $this for $albumMedia")
          }
        } catch (e: Exception) {
          KLogger.e(
            TAG,
            "notifyPickResult: getDimension failed for $albumMedia",
            e,
          )
        }
      }
      albumHolder.albumCallback?.onPickResult(item, albumHolder.fragmentOptions.callbackExtra)
    }
  }

  var sortModeLive: MutableLiveData<Int> = MutableLiveData(0)

  /**
   * The Single is cold: QMediaPositionFinder runs once per subscription on the io scheduler, and
   * the result is delivered on the main scheduler.
   */
  fun loadSortedMediasAsync(mediaId: String?, adapterList: List<AlbumItem>): Single<Int> {
    val subject = Single.fromCallable(
      QMediaPositionFinder(
        adapterList,
        mediaId,
      ),
    )
    return with(AlbumEventTracker) {
      subject.subscribeOn(
        schedulers.ioScheduler,
      ).observeOn(schedulers.mainScheduler)
    }
  }

  @JvmOverloads
  @MainThread
  fun checkItemSelectable(type: Int, index: Int, tabId: String? = null) =
    getQMediaAt(type, index, tabId)?.let { checkSelectable(it) }

  @JvmOverloads
  @MainThread
  fun notifyPickResultAt(type: Int, index: Int, tabId: String? = null) {
    getQMediaAt(type, index, tabId)?.let { notifyPickResult(it) }
  }

  @JvmOverloads
  @MainThread
  fun getQMediaAt(type: Int, index: Int, tabId: String? = null) =
    getQMediaList(type, tabId).takeIf { index in 0..(it.size - 1) }?.let { it[index] }

  @JvmOverloads
  @MainThread
  fun toggleSelect(type: Int, index: Int, tabId: String? = null) {
    KLogger.i(TAG, "toggleSelect() called with: type = [$type] index = [$index]")
    getQMediaAt(type, index, tabId)?.let { toggleSelect(it) }
  }

  @JvmOverloads
  @MainThread
  fun getQMediaList(type: Int, tabId: String? = null): List<AlbumMedia> {
    KLogger.i(TAG, "getQMediaList: type=$type")
    return getAllMedias(tabId, type).filter {
      when (type) {
        0 -> it.type == 1 || it.type == 2

        1 -> it.type == 0

        2, 3 -> true

        4 -> it.type == 0 && it.isLivePhoto

        else -> false
      } && QMediaUtil.isMatchFilter(it, selectInfoLive.value?.albumPath)
    }
  }

  @JvmOverloads
  @MainThread
  open fun getAllMedias(tabId: String?, loaderType: Int? = null): List<AlbumMedia> {
    val type = loaderType
      ?: if (!tabId.isNullOrEmpty() && tabId != "tab_all") {
        3
      } else {
        albumHolder.loaderType
      }
    KLogger.i(TAG, "getAllMedias: loaderType=$type")
    return MediaLoaderFactory.create(
      type,
      tabId,
      albumHolder.limitOptions,
      albumHolder.fragmentOptions,
    )
      .loadPageSync(0, Int.MAX_VALUE)
      .filterIsInstance<AlbumMedia>()
  }

  @UiThread
  @CheckResult
  override fun toggleSelectAt(index: Int): Boolean {
    val item = selectController.getSelectedListHolder().get(index) ?: return false
    if (selectController.getSelectedListHolder().removeAt(index)) {
      KLogger.i("AlbumSelectControllerImpl", "removeSelectItem: has exist remove it")
      selectController.selectNotifier.notifyItemRemoved(item, index)
      selectController.albumHolder.mainFragmentListeners.forEach {
        it?.onSelectItemRemoved(item)
      }
      return true
    } else {
      KLogger.w("AlbumSelectControllerImpl", "removeSelectItem: cant find item $item")
    }
    return false
  }

  @MainThread
  override fun toggleSelect(item: AlbumItem): Boolean {
    KLogger.i("AlbumSelectControllerImpl", "toggleSelect() called with: item = [$item]")
    return if (!selectController.removeSelectItem(item)) {
      KLogger.i("AlbumSelectControllerImpl", "toggleSelect: add it")
      selectController.addSelectItem(item)
    } else {
      false
    }
  }

  /**
   * Checks off the main thread whether selected files still exist, and acts on the answer back on
   * the main thread. While an earlier check is still running the call does nothing and the
   * callback is not invoked. Items whose path is reported missing are removed; when unavailable
   * media is shown, a placeholder with the same duration is appended. Example: with
   * preSelectedDataCount 3 and one missing file, hidden placeholders give size 2 and (false,
   * false), while shown placeholders give (true, true).
   */
  fun ifAnyFileNotFoundShowToast(
    rxFragment: RxFragment,
    selectedList: List<AlbumItem>,
    preSelectedDataCount: Int,
    callback: (showToast: Boolean, shouldRefreshSelectedList: Boolean) -> Unit,
  ) {
    absentCheckDisposable?.takeUnless { it.isDisposed } ?: run {
      if (LogOptFlag.logOptFlag != 0) {
        KLogger.d(TAG, "ifAnyFileNotFoundShowToast: ${selectedList.size}")
      }
      var shouldRefreshSelectedList = false
      val selectedMediaList = selectedList.filterIsInstance<AlbumMedia>()
        .mapNotNull { if (it !is UnavailableMedia) it else null }
      // Bound to the fragment's lifecycle, so if the fragment is destroyed first, neither callback
      // runs.
      absentCheckDisposable =
        with(AlbumEventTracker) {
          Single.fromCallable(
            AbsentFileFinder(selectedMediaList),
          ).subscribeOn(schedulers.ioScheduler).observeOn(schedulers.mainScheduler)
        }.compose(rxFragment.bindToLifecycle())
          .subscribe({ absentFileNameList ->
            if (!CollectionUtils.isEmpty(absentFileNameList)) {
              selectedList.forEach {
                if (absentFileNameList.contains(it.path)) {
                  removeSelectItem(it)
                  if (albumHolder.fragmentOptions.showUnavailableMedia) {
                    addSelectItem(UnavailableMedia(it.duration))
                    shouldRefreshSelectedList = true
                  }
                }
              }
            }
            callback((getSelectedList()?.size ?: 0) == preSelectedDataCount, shouldRefreshSelectedList)
            absentCheckDisposable?.dispose()
            absentCheckDisposable = null
          }, {
            callback((getSelectedList()?.size ?: 0) == preSelectedDataCount, shouldRefreshSelectedList)
            KLogger.e(
              TAG,
              "ifAnyFileNotFoundShowToast: ",
              it,
            )
            absentCheckDisposable?.dispose()
            absentCheckDisposable = null
          })
    }
  }

  /**
   * Non-null and not disposed while a file check is running; ifAnyFileNotFoundShowToast uses this
   * to refuse overlapping checks.
   */
  private var absentCheckDisposable: Disposable? = null

  /**
   * Uses selectedCountLive's value as the list type and titleLive's value as the tab id; the !!
   * throws if selectedCountLive has no value. The argument is a position in the selected list, and
   * the result is -1 when that item is not in the media list or the selection is null.
   */
  fun findSelectedIndex(type: Int): Int {
    val mediaList = getQMediaList(selectedCountLive.value!!, titleLive.value)
    return mediaList.indexOf(getSelectedList()?.get(type))
  }

  /**
   * Only onUpdated does anything; loads and item changes are ignored.
   */
  val assetsListener: AlbumDataSource.AlbumDataListener =
    object : AlbumDataSource.AlbumDataListener {
      override fun onUpdated(assets: List<AlbumItem>) {
        sortModeLive.value = assets.size
      }

      override fun onLoaded(force: Boolean, assets: List<AlbumItem>) {
        return
      }

      override fun onItemChanged(assetsDataProducer: AlbumItem?) {
        return
      }
    }

  /**
   * Releases the controller and detaches the listener, then disposes any preload and permission
   * subscriptions so their callbacks no longer write to this view model.
   */
  override fun onCleared() {
    super.onCleared()
    KLogger.i(TAG, "onCleared called")
    selectController.release()
    assetsLoader?.let {
      it.removeListener(assetsListener)
    }
    loadingDisposable?.dispose()
    loadingDisposable = null
    permissionDisposable?.dispose()
    permissionDisposable = null
  }

  /**
   * Skips if a preload is still running. Otherwise it makes sure the loader exists and loads a
   * page from the loader's own offset and limit. When the stream ends, the subscriber marks itself
   * disposed, so isLoading becomes false again.
   */
  open fun startPreload() {
    if (isLoading()) {
      KLogger.i(
        TAG,
        "is preloading, return",
      )
      return
    }
    initAssetsLoader()
    loadingDisposable = assetsLoader!!.let { it.loadPage(it.offset, it.limit, "") }
      .observeOn(io.reactivex.schedulers.Schedulers.io())
      .doOnComplete(DisposeTask(this))
      .doOnDispose { KLogger.d(TAG, "preload data on dispose") }
      .subscribe()
  }

  @JvmField
  var preloadListener: PreloadListener? = null

  /**
   * With useCustomPreview, only requestFrom and prevData reach preloadListener and the other
   * arguments are dropped; otherwise everything goes to the delegate. onPreviewOpened is called in
   * both cases, even when preloadListener is null.
   */
  override fun startPreview(
    fromFragment: Fragment,
    requestFrom: Int,
    prevData: List<AlbumItem>?,
    mediaInfo: Int,
    options: ShareViewInfo?,
    data: PreviewConfig?,
    data2: PreviewCallback?,
  ) {
    if (albumHolder.limitOptions.useCustomPreview) {
      preloadListener?.onPreview(requestFrom, prevData)
    } else {
      selectController.startPreview(
        fromFragment,
        requestFrom,
        prevData,
        mediaInfo,
        options,
        data,
        data2,
      )
    }
    albumHolder.albumCallback?.onPreviewOpened()
  }

  /** The picked items, in the order they were picked; null before the selection holds a list. */
  fun getSelectedItems(): List<AlbumItem>? = getSelectedList()

  override fun hasVideoSelected(): Boolean {
    // Null list counts as no video.
    return selectController.getSelectedListHolder().list?.any { it.isVideoType() } ?: false
  }

  /**
   * Set by startPreload, disposed in onCleared; isLoading reads it.
   */
  @JvmField
  internal var loadingDisposable: Disposable? = null

  open fun isLoading(): Boolean {
    return loadingDisposable?.takeUnless { it.isDisposed } != null
  }

  override fun getFirstSelectedPath(): String? {
    // Null for both a null and an empty selection.
    return selectController.getSelectedListHolder().list?.firstOrNull()?.path
  }

  /**
   * Returns (null, false) whenever the flow ends here: refused, toast shown or result already
   * delivered. Otherwise it returns the list and whether editing should follow. shouldEdit starts
   * true only when no video is selected.
   */
  fun preClickNextStep(fragment: Fragment): Pair<List<AlbumItem>?, Boolean> {
    var selectedList: List<AlbumItem> = getSelectedList() ?: ArrayList()
    KLogger.i(
      TAG,
      "preClickNextStep: selectedList = [$selectedList]",
    )
    var shouldEdit = !hasVideoSelected()
    val mediaType: String
    val mediaSource: String
    if (albumHolder.pickOptions.enablePick) {
      mediaType =
        if (mPickedItem != null) "PHOTO_PREVIEW" else ""
      mediaSource =
        if (mPickedItem != null) "PRODUCE_NEXT_EDIT" else ""
      // In pick mode with an empty selection, the picked item alone becomes the selection. It must
      // first pass checkSelectable and the availability check, and editing then follows unless it
      // is a video.
      if (selectedList.isEmpty() && mPickedItem != null) {
        val unavailableAlert = checkSelectable(mPickedItem!!)
        if (unavailableAlert != null) {
          ToastFactory.make(unavailableAlert)
          return Pair(null, false)
        }
        selectedList = arrayListOf(mPickedItem!!)
        if (!selectedList.all { AlbumInnerUtil.isMediaAvailable(it) }) {
          ToastFactory.makeFromRes(2131832319)
          return Pair(null, false)
        }
        shouldEdit = mPickedItem!!.dataType != DataType.VIDEO
      }
    } else {
      mediaType = ""
      mediaSource = ""
    }

    val selectedMediaList = selectedList.filter { it !is UnavailableMedia }
    // Placeholders are excluded, so a selection holding only UnavailableMedia reports "unabled".
    val status = if (selectedMediaList.isEmpty()) "unabled" else "abled"
    AlbumEventReporter.reportElementClick(
      406,
      "click_next",
      null,
      HashMap<String, String>().apply {
        put("button_type", status.takeIf { it.isNotEmpty() } ?: "abled")
        // is_full_screen is added only when the full-screen panel option is on and the fragment is
        // an AlbumFragment.
        if (albumHolder.uiOptions.enableFullScreenPanel) {
          if (fragment is AlbumFragment) {
            put(
              "is_full_screen",
              (fragment.getSelectedPanel()?.isFullScreen == true).toString(),
            )
          }
        }
      },
      mediaType,
      mediaSource,
    )
    val minSelectedCount = albumHolder.limitOptions.minSelectedCount
    if (LogOptFlag.logOptFlag != 0) {
      KLogger.d(
        TAG,
        "minSelectedCount=$minSelectedCount, selectedMediaList.size=${selectedMediaList.size}",
      )
    }
    // Placeholders do not count toward the minimum: with minSelectedCount 2, one image plus one
    // UnavailableMedia gives 1 < 2 and a toast. The alert comes from limitOptions, then uiOptions,
    // then a string chosen by loader type 0, 1 or other.
    if (selectedMediaList.size < minSelectedCount) {
      // check min video/ min image count
      val alert = albumHolder.limitOptions.minSelectAlert ?: albumHolder.uiOptions.selectMinAlert ?: when (
        albumHolder.loaderType
      ) {
        0 -> ScreenUtils.getStringById(2131822270)
        1 -> ScreenUtils.getStringById(2131832306)
        else -> ScreenUtils.getStringById(2131832307)
      }
      KLogger.i(
        TAG,
        "preClickNextStep: isReachMinSelectedCount false, alert=$alert",
      )
      ToastFactory.make(alert)
      return Pair(null, false)
    } else {
      // Entries that are not AlbumMedia become null, so positions stay aligned with selectedList.
      selectedHolder.setSelectedList(
        selectedList
          .map { if (it is AlbumMedia) it else null },
      )
      // Fills in missing dimensions the same way notifyPickResult does, item by item; a failure is
      // logged and the loop continues.
      selectedList.forEach {
        (it as? AlbumMedia)
          ?.takeIf { it.mWidth <= 0 || it.mHeight <= 0 }
          ?.takeIf { !StringUtils2.isEmpty(it.path) }?.let {
            try {
              AlbumBitmapUtil.getImageSize(it.path).apply {
                it.mWidth = width
                it.mHeight = height
              }.run {
                KLogger.i(TAG, "notifyPickResult: getDimension: $this for $it")
              }
            } catch (e: Exception) {
              KLogger.e(
                TAG,
                "notifyPickResult: getDimension failed for $it",
                e,
              )
            }
          }
      }

      // Direct return goes to the host callback when there is one. Otherwise the list goes into
      // the activity result under "album_data_list" and the activity finishes; either way the
      // caller gets (null, false).
      if (albumHolder.activityOptions.returnResultDirectly) {
        if (albumHolder.albumCallback != null) {
          albumHolder.albumCallback?.onSelectResult(
            selectedList as List<AlbumMedia>?,
            fragment.activity,
          )
        } else {
          val currentActivity = fragment.activity
          currentActivity?.let {
            val intent = Intent().apply {
              putExtra(
                "album_data_list",
                selectedList as Serializable,
              )
            }
            currentActivity.setResult(
              Activity.RESULT_OK,
              intent,
            )
            currentActivity.finish()
          }
        }
        return Pair(null, false)
      } else {
        return Pair(selectedList, shouldEdit)
      }
    }
  }

  /**
   * Proceeds only when preClickNextStep returned a list. The edit reason is passed only while the
   * fragment is still added, and an empty string otherwise.
   */
  fun notifyNextStep(fragment: Fragment) {
    val result = preClickNextStep(fragment)
    if (result.first == null) return
    val notStartEditingReason: String =
      albumHolder.activityOptions.editReason?.takeIf { fragment.isAdded } ?: ""
    albumHolder.albumCallback?.onNextStep(
      result.first as List<AlbumMedia>?,
      result.second,
      albumHolder.fragmentOptions.callbackExtra,
      albumHolder.activityOptions.sourceType,
      notStartEditingReason,
    )
  }

  companion object {
    private const val TAG = "ElveNorViewModel"
  }
}
