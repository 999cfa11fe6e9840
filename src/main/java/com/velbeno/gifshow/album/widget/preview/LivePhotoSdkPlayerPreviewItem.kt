/*
 * Shows one live photo as a page of an album preview: a still cover image is drawn first, and the
 * player view loads and plays the motion part when the page is selected. bind attaches the
 * inflated view and a player controller, and onSelected or bind starts initPlayer, which
 * subscribes to the load and marks the item LOADING. Play and pause requests act only when
 * playerStatus is LOADED, and onPagePaused and onUserPaused can block them further. onMediaChanged
 * swaps the previewed item and redraws the cover. unbind and clearSelected stop the player through
 * releasePlayer2, which resets it on the io scheduler.
 */
package com.velbeno.gifshow.album.widget.preview

import albumpreview.PreviewListener
import app.preview.PreviewState
import albumsdk.AlbumEventTracker
import album.report.AlbumInnerUtil
import album.report.HandlerHelper
import album.report.ScreenUtils
import android.app.Activity
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import animator.NoopAnimatorListener
import com.kwai.kling.R
import com.kwai.library.widget.popup.common.Popup
import com.kwai.library.widget.popup.common.PopupInterface
import com.kwai.library.widget.popup.dialog.KSDialog
import com.velbeno.gifshow.album.imageloader.CompatImageView
import com.velbeno.gifshow.album.preview.PreviewHost
import com.velbeno.gifshow.album.preview.PreviewLoader
import com.velbeno.gifshow.album.viewbinder.AbsPreviewItemViewBinder
import com.velbeno.gifshow.models.AlbumMedia
import com.velbeno.utility.KLogger
import app.util3.DateFormatter
import app.util3.ErrorLogger
import app.util3.UriUtils
import fileutil.FileUtils2
import app.imagedisplay.BitmapCallback
import app.imagedisplay.CompatImageLoader
import app.imagedisplay.DisplayOptions
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import app.livephoto.preview.GestureTouchListener
import app.livephoto.preview.LivePhotoGestureListener
import app.livephoto.preview.LivePhotoInitTask
import app.livephoto.preview.LivePhotoLoadedTask
import livephoto.LivePhotoPendingTask
import livephoto.LivePhotoPreviewLoader
import app.livephoto.preview.LivePhotoResetCallable
import livephoto.RefreshPreviewTask
import app.startup2.LogOptFlag
import util.MainThreadRunner
import ui.anim.ViewAnimator
import app.media.AlbumItem
import app.media.MediaItem
import album.viewmodel2.ElveNorViewModel

/**
 * Preview page for a live photo, driven by the host through the PreviewHost.Listener callbacks and
 * the base class's select, bind and release hooks.
 */
open class LivePhotoSdkPlayerPreviewItem
(
    index: Int,
    media: MediaItem,
    listener: PreviewListener?,
    holder: PreviewState?
) : MediaPreviewExtensionBaseItem(), PreviewHost.Listener {

    private var index: Int = index
    private var media: MediaItem = media
    // Starts equal to media; onMediaChanged replaces it, and a failed load in initPlayer sets it
    // back to media.
    private var preview: MediaItem = media
    private var listener: PreviewListener? = listener
    private var holder: PreviewState? = holder

    override fun getViewModel(): PreviewState? {
        return holder
    }

    override fun getIndex(): Int {
        return index
    }

    override fun getMedia(): AlbumItem {
        return media
    }

    override fun getPreviewItem(): AlbumItem {
        return preview
    }

    // Last task from createLoadTask, kept so the loader's result is tied to this item.
    private var task: LivePhotoPreviewLoader.LoadTask? = null
    private var viewModel: ElveNorViewModel? = null

    private var binder: AbsPreviewItemViewBinder? = null
    private var playerView: KsAlbumVideoPlayerView? = null
    private var rootView: ViewGroup? = null

    // One of the EMPTY (0), LOADING (1) or LOADED (2) values. unbind sets EMPTY and initPlayer
    // sets LOADING once it has subscribed.
    private var playerStatus = ALBUM_LIVE_PHOTO_PLAYER_EMPTY
    private var disposable: io.reactivex.disposables.Disposable? = null
    private var errorDialog: KSDialog? = null

    // onUserPaused and onPagePaused both stop previewPlay2 from starting playback; onPagePaused
    // follows activity pause and resume.
    private var onUserPaused = false
    private var onPagePaused = false
    private var isLongPressing = false

    private var needPlayAfterInit = true

    override fun getItemType() = 2

    override fun getBinder(): AbsPreviewItemViewBinder? {
        return binder
    }

    fun getVideoPlayerView(): KsAlbumVideoPlayerView? {
        return playerView
    }

    override fun setIndex(index: Int) {
        this.index = index
    }

    override fun hasLocalFile(): Boolean {
        // Checks the preview item's path rather than the original media, so an edited preview
        // without a local file gives false.
        return FileUtils2.isFileExist(File(getPreviewItem().path))
    }

    override fun setViewModel(elveNorViewModel: ElveNorViewModel) {
        viewModel = elveNorViewModel
    }

    override fun setBinder(viewBinder: AbsPreviewItemViewBinder) {
        binder = viewBinder
    }

    override fun getView(): View? {
        return rootView
    }

    override fun createLoadTask(): PreviewLoader.TaskInfo? {
        // Without a source path no task can be built, so null tells the loader there is nothing to
        // queue for this index.
        if (TextUtils.isEmpty(getPreviewItem().pathWithExtraMedia)) {
            KLogger.c(
                TAG,
                "add task illegal task info, index=$index, media=${getMedia()}, preview=${getPreviewItem()}"
            )
            return null
        }
        // The task takes the source path and an absolute path in the preview cache directory for
        // this item; loadCallback gets the result.
        val loadTask = LivePhotoPreviewLoader.LoadTask(
            index,
            getPreviewItem().pathWithExtraMedia,
            AlbumInnerUtil.getPreviewCacheFile(getPreviewItem()).absolutePath
        )
        task = loadTask
        loadTask.callback = loadCallback
        return task
    }

    override fun bind(view: View) {
        // The binder sees the view before anything else reads its children.
        binder?.onViewCreated(view)
        rootView = view as ViewGroup
        val playerView: KsAlbumVideoPlayerView? =
            view.findViewById(R.id.ksa_preview_video)
        this.playerView = playerView
        if (playerView != null) {
            // Stores the view's own keep-screen-on flag as it is at bind time; setKeepScreenOn
            // leaves the view alone when it was already on.
            keepScreenOn = playerView.keepScreenOn
            playerView.playerController = VideoPlayerController.create(this.playerView, getPreviewItem() as MediaItem)
            KLogger.f(
                TAG,
                "bind: mVideoSDKPlayerView=$playerView, controller=${playerView.playerController}"
            )
        }
        showDefaultCover()
        // The EMPTY check stops a second init when bind runs on an item that is already selected
        // and loading.
        if (isSelected && playerStatus == ALBUM_LIVE_PHOTO_PLAYER_EMPTY) {
            initPlayer()
        }
        tryShowPreviewBubble()
    }

    override fun onSelected() {
        KLogger.f(TAG, "selectItem() CALLED")
        super.onSelected()
        // While this flag is true, previewPlay2 returns without playing. Selecting the item
        // resets it to false, as clearSelected does.
        onUserPaused = false
        initPlayer()
        binder?.seekBar?.progress = 0
        binder?.timeText?.text = DateFormatter.formatDuration(0L)
    }

    override fun unbind() {
        super.unbind()
        KLogger.f(TAG, "unbind")
        // Pending bubble and delayed-release callbacks are removed first, so they cannot run
        // against the view being torn down.
        HandlerHelper.getInstance().removeCallbacks(hideBubbleRunnable)
        MainThreadRunner.remove(pendingRunnable)
        // Resetting to EMPTY makes any later previewPlay2 or previewPause2 calls return without
        // acting.
        playerStatus = ALBUM_LIVE_PHOTO_PLAYER_EMPTY
        handleLongPressEnd()
        // Runs while playerView is still set, because setKeepScreenOn inside it needs the view;
        // the field is cleared only afterwards.
        releasePlayer2()
        playerView = null
        disposable?.dispose()
        binder?.onDestroy()
        rootView = null
        errorDialog = null
    }

    override fun onPageChanged(isSelected: Boolean, isPreSelected: Boolean) {
    } // do nothing

    fun setKeepScreenOn(keepOn: Boolean) {
        val playerView = this.playerView ?: return
        if (keepScreenOn) { // the view already kept the screen on when bound, leave it untouched
            return
        }
        playerView.keepScreenOn = keepOn
    }

    override fun setCoverAlpha(visibility: Int, alpha: Float) {
        // The cover alpha and visibility go to the binder's loading view, not to the player's
        // cover view.
        binder?.loadingView?.setVisibility(visibility)
        binder?.loadingView?.alpha = alpha
    }

    override fun releaseDelayed(delayMillis: Long) {
        // pendingRunnable is the same instance that unbind removes, so unbinding before the delay
        // runs out cancels the release.
        MainThreadRunner.postDelayed(pendingRunnable, delayMillis)
    }

    override fun onActivityResumed() {
        KLogger.f(TAG, "onActivityResumed: ")
        val playerView = this.playerView
        if (playerView == null) {
            KLogger.f(TAG, "onActivityResumed: mVideoSDKPlayerView is null")
            return
        }
        onPagePaused = false
        // Plays straight away without checking playerStatus or onUserPaused, unlike previewPlay2.
        playerView.onHostResumed()
        playerView.play()
    }

    override fun onActivityPaused2() {
        KLogger.f(TAG, "onActivityPaused() called")
        val playerView = playerView
        if (playerView == null) {
            KLogger.f(TAG, "onActivityPaused: mVideoPlayerView is null")
            return
        }
        // While set, previewPlay2 refuses to play until onActivityResumed clears it.
        onPagePaused = true
        playerView.onHostPaused()
        playerView.pause()
    }

    override fun refreshPreviewItem() {
        val playerView = this.playerView
        if (playerView == null) {
            KLogger.c(TAG, "refreshPreviewItem: mVideoPlayerView is null")
            return
        }
        KLogger.f(TAG, "refreshPreviewItem CALLED: media=${getMedia()}, preview=${getPreviewItem()}")
        showCover(RefreshPreviewTask(this@LivePhotoSdkPlayerPreviewItem))
    }

    override fun isPrepared(): Boolean {
        return playerView != null
    }

    override fun previewPlayWhenReady(playWhenReady: Boolean) {
        if (playerStatus != ALBUM_LIVE_PHOTO_PLAYER_LOADED) {
            KLogger.f(
                TAG,
                "previewPlay: mPlayerStatus=$playerStatus is not LOADED, needPlayAfterInit=$playWhenReady, return"
            )
            // Before loading ends, the request is only stored in needPlayAfterInit; once LOADED,
            // the call goes to previewPlay2, which checks the pause flags again.
            needPlayAfterInit = playWhenReady
            return
        }
        previewPlay2()
    }

    override fun previewPause2() {
        // Only a loaded player is paused; the long-press state is ended too, so the cover fades
        // back in.
        if (playerStatus != ALBUM_LIVE_PHOTO_PLAYER_LOADED) {
            KLogger.f(TAG, "previewPause: is unbind ignore this")
            return
        }
        KLogger.f(TAG, "previewPause() called mIndex=$index")
        playerView?.pause()
        handleLongPressEnd()
    }

    override fun previewPlay2() {
        if (playerStatus != ALBUM_LIVE_PHOTO_PLAYER_LOADED) {
            KLogger.f(
                TAG,
                "previewPlay: mPlayerStatus=$playerStatus is not LOADED, return"
            )
            return
        }
        if (onPagePaused || onUserPaused) {
            KLogger.f(
                TAG,
                "previewPlay: now is paused state cancel play mOnPagePaused=$onPagePaused mOnUserPaused=$onUserPaused"
            )
            return
        }
        KLogger.f(TAG, "previewPlay() called mIndex=$index")
        playerView?.play()
    }

    override fun isPlaying(): Boolean {
        // A missing view counts as not playing.
        return this.playerView != null && this.playerView!!.isPlaying()
    }

    override fun clearSelected() {
        KLogger.f(TAG, "unSelectItem() CALLED")
        super.clearSelected()
        // 资源释放
        releasePlayer2()
        onUserPaused = false
    }

    override fun onMediaChanged(item: AlbumItem?, refresh: Boolean) {
        KLogger.f(
            TAG,
            "updatePreviewData CALLED: receive data=$item, refresh=$refresh, isCurrent=$isSelected, preview=${getPreviewItem()}, media=${getMedia()}"
        )
        val lastPreview = getPreviewItem()
        // null means "back to the original": preview becomes media. A MediaItem replaces preview,
        // and any other AlbumItem type leaves it unchanged.
        if (item == null) {
            preview = this.media
        }
        if (item is MediaItem) {
            preview = item
        }
        // Acts only on a real change. For example, moving from an edited item back to the original
        // with refresh=true redraws the cover at once when the page is selected. Otherwise it only
        // schedules hideBubbleRunnable after 200 ms.
        if (refresh && lastPreview != getPreviewItem()) {
            if (isSelected) {
                HandlerHelper.getInstance().removeCallbacks(hideBubbleRunnable)
                refreshPreviewItem()
            } else {
                HandlerHelper.getInstance().postDelayed(hideBubbleRunnable, 200L)
            }
        }
    }

    fun initPlayer() {
        KLogger.f(TAG, "initPlayer: mIndex=$index, mPlayerStatus=$playerStatus")
        // Needs a bound view; before bind, or after unbind, it only logs.
        if (this.playerView == null) {
            KLogger.l(TAG, "initPlayer: mVideoSDKPlayerView is null")
            return
        }
        getBinder()?.seekBar?.visibility = View.GONE
        getBinder()?.timeText?.visibility = View.GONE
        getBinder()?.titleText?.visibility = View.GONE
        val view = playerView ?: return
        // Turns off the view's own status handling and status display, so this class's seek bar
        // and text, hidden above, stay under its control.
        view.enablePlayerStatusChanged = false
        view.enablePlayerStatusShow = false
        view.init()
        try {
            // Touches on the player view go through a GestureDetector whose listener is tied to
            // this item; long presses end in handleLongPressEnd.
            val gestureDetector =
                GestureDetector(playerView?.context, LivePhotoGestureListener(this@LivePhotoSdkPlayerPreviewItem))
            playerView?.setOnTouchListener(GestureTouchListener(gestureDetector, this@LivePhotoSdkPlayerPreviewItem))
            val selectableVideo = getPreviewItem() as MediaItem
            // The subscription is kept so unbind can dispose it. LivePhotoInitTask and
            // LivePhotoLoadedTask receive the init and loaded stages, and the lambda handles
            // failure.
            this@LivePhotoSdkPlayerPreviewItem.disposable = view.playerController?.subscribeLoad(
                selectableVideo,
                LivePhotoInitTask(this@LivePhotoSdkPlayerPreviewItem),
                LivePhotoLoadedTask(this@LivePhotoSdkPlayerPreviewItem),
                { throwable: Throwable? ->
                    showErrorDialog()
                    ErrorLogger.logThrowable(throwable)
                    // The exception is reported with the given throwable, or with a new empty
                    // Throwable when none is passed, so every failure gets logged.
                    throwable?.apply {
                        AlbumEventTracker.instance.errorReporter.logException(TAG, "videoSDKPlayerView loadLivePhoto error", throwable, 1)
                    } ?: kotlin.run {
                        AlbumEventTracker.instance.errorReporter.logException(TAG, "videoSDKPlayerView loadLivePhoto error", Throwable(), 1)
                    }
                    // Fallback: if an edited preview fails to load, onMediaChanged(null, true)
                    // sets preview back to the original media and, when selected, redraws its
                    // cover.
                    if (getPreviewItem() != getMedia()) {
                        KLogger.c(
                            TAG,
                            "initPlayer: preview=${getPreviewItem()} loadLivePhoto FAILED, try to reload media=${getMedia()}"
                        )
                        onMediaChanged(null, true)
                    }
                })
            // Set right after subscribing. If building the subscription throws, the catch below
            // only logs and the status stays as it was.
            playerStatus = ALBUM_LIVE_PHOTO_PLAYER_LOADING
        } catch (throwable2: Exception) {
            ErrorLogger.logThrowable(throwable2)
        }
    }

    fun showCoverFade() {
        KLogger.f(TAG, "showCoverFade, coverView=${playerView?.coverView}")
        ViewAnimator.fade(
            playerView?.coverView,
            true,
            FADEIN_ANIMATION_DURATION_MILLIS,
            1f,
            NoopAnimatorListener()
        )
    }

    fun showErrorDialog() {
        // At most one error dialog at a time; the onDismiss listener clears the field so a later
        // failure can show a new one.
        if (errorDialog != null && errorDialog!!.isShowing()) {
            KLogger.f(TAG, "showErrorDialog: dialog is showing")
            return
        }
        playerView?.also {
            // The dialog is built from the player view's context, which must be an Activity for
            // the cast to succeed.
            val builder = com.kwai.library.widget.popup.dialog.DialogStyles.applyDefault(KSDialog.Builder(it.context as Activity))
            builder.setTitle(2131832348)
            builder.setPositiveText(2131832284)
            errorDialog = builder.show(object : PopupInterface.OnVisibilityListener {
                override fun onDismiss(popup: Popup, i: Int) {
                    errorDialog = null
                }
            }) as KSDialog
            KLogger.c(
                TAG,
                "showErrorDialog: tips=${ScreenUtils.getString(2131832348)}"
            )
        }
    }

    override fun showDefaultCover() {
        showCover(PostMaskPresenter.DEFAULT)
    }

    /**
     * 获取缩略图,并显示
     */
    fun showCover(runnable: Runnable) {
        KLogger.f(TAG, "showCover, coverView=${playerView?.coverView}")
        // Without a player view there is no cover view to draw into, and the runnable is never
        // called.
        val boundView: CompatImageView = playerView?.coverView ?: return
        // For an AlbumMedia flagged as a live photo with a still-image path, that still image is
        // used; every other item uses its own path.
        var previewPath = getPreviewItem().path
        val item = getPreviewItem()
        val albumMedia = if (item is AlbumMedia) item else null
        if (albumMedia != null) {
            val livePhotoImagePath = (if (albumMedia.isLivePhoto) albumMedia else null)?.livePhotoImagePath
            if (livePhotoImagePath != null) {
                previewPath = livePhotoImagePath
            }
        }
        KLogger.f(TAG, "showCover: path=$previewPath")
        val imageUri = UriUtils.fromFile(File(previewPath))
        // If no URI can be made from the path, no image is loaded and the runnable does not run,
        // but the visibility check below still runs.
        if (imageUri != null) {
            // 回调可能会执行多次，这里需要使用标志原子布尔只执行一次
            val ALREADY_SHOW_COVER = AtomicBoolean(false)
            val optionsBuilder = DisplayOptions.Builder()
            // The cover image is requested with circle crop enabled.
            optionsBuilder.setCircleCrop(true)
            val options = optionsBuilder.build()
            CompatImageLoader.instance.display(boundView, imageUri, options, null, object : BitmapCallback {
                override fun onFailure() {
                    AlbumEventTracker.instance.errorReporter.logException(EXCEPTION_TAG, "showCover loadImage error", Throwable(), 1)
                    if (ALREADY_SHOW_COVER.compareAndSet(false, true)) runnable.run()
                }

                override fun onBitmapReady(bitmap: Bitmap?) {
                    if (LogOptFlag.logOptFlag != 0) {
                        KLogger.a(TAG, "showCover: onImageLoadSuccess, bitmap=$bitmap")
                    }
                    if (ALREADY_SHOW_COVER.compareAndSet(false, true)) runnable.run()
                }
            })
        }
        // keep the cover hidden while the player is playing and its view is shown
        val currentPlayerView = playerView
        // Returns without changing visibility only when the inner player view is VISIBLE and the
        // player is playing (or the view is gone). In every other case the cover is made visible.
        if (currentPlayerView == null || currentPlayerView.isPlaying()) {
            if (playerView?.playerView?.visibility == View.VISIBLE) return
        }
        boundView.visibility = View.VISIBLE
        KLogger.f(TAG, "showCover: is not playing, set cover visible")
    }

    fun handleLongPressEnd() {
        if (LogOptFlag.logOptFlag != 0) KLogger.a(TAG, "handleLongPressEnd CALLED")
        // The cover fades back in over FADEIN_ANIMATION_DURATION_MILLIS (500 ms) to alpha 1, so
        // the still image covers the stopped motion clip.
        showCoverFade()
        isLongPressing = false
        if (playerView != null && playerView!!.isPlaying()) {
            // 暂停视频播放
            if (LogOptFlag.logOptFlag != 0) KLogger.a(TAG, "handleLongPressEnd: isPlaying, pause player")
            playerView?.pause()
        }
    }

    // Success handler for the reset in releasePlayer2; it only logs.
    object ReleasePlayerDoneAction : (Boolean?) -> Unit {
        override fun invoke(done: Boolean?) {
            KLogger.f(TAG, "releasePlayer done")
        }
    }

    // Giving subscribe an error handler means a failed reset is logged here instead of going to
    // RxJava's global error handler as an unhandled error.
    object ReleasePlayerErrorAction : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            KLogger.d(TAG, "releasePlayer error", throwable)
        }
    }

    override fun releasePlayer2() {
        KLogger.f(TAG, "releasePlayer() called mIndex=$index, media=${getMedia()}, preview=${getPreviewItem()}")
        setKeepScreenOn(false)
        // The reset runs off the main thread on the tracker's io scheduler. Nothing keeps the
        // subscription, so it cannot be cancelled and only its log shows the result.
        io.reactivex.Observable.fromCallable(LivePhotoResetCallable(this@LivePhotoSdkPlayerPreviewItem))
            .subscribeOn(AlbumEventTracker.instance.schedulers.ioScheduler)
            .subscribe(ReleasePlayerDoneAction, ReleasePlayerErrorAction)
    }

    // Set in bind from the view's flag; when true, setKeepScreenOn never changes the view.
    private var keepScreenOn = false

    // One task bound to this item, posted by releaseDelayed and removed in unbind.
    private val pendingRunnable: Function0<Unit> = LivePhotoPendingTask(this@LivePhotoSdkPlayerPreviewItem)

    companion object {
        const val TAG = "LivePhotoSdkPlayerPreviewItem"
        // Player status values are ordered EMPTY, LOADING, LOADED, and only LOADED allows
        // previewPlay2 and previewPause2 to act.
        const val ALBUM_LIVE_PHOTO_PLAYER_EMPTY = 0
        private const val ALBUM_LIVE_PHOTO_PLAYER_LOADING = 1
        const val ALBUM_LIVE_PHOTO_PLAYER_LOADED = 2
        private const val FADEIN_ANIMATION_DURATION_MILLIS = 500
        const val EXCEPTION_TAG = "LivePhotoSdkPlayerPreviewItemLoadImageError"
    }

    private var reloadPending = false
    private var hasPendingPlay = false

}
