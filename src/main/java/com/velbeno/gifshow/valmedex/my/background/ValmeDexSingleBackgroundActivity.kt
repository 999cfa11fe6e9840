/*
 * Shows one profile background, an image or a video, sized to the screen width, in one of two
 * modes picked by the task_type extra. In the view mode it offers close, save and change buttons,
 * and it listens on RxBus for BackgroundEvent so it can redraw itself; change opens a second
 * instance with task_type 1. In the other mode the user drags the media under a 16:9 window, and
 * confirm sends the crop share minY with the current user's profile to the server. A successful
 * upload posts a new BackgroundEvent on RxBus and finishes, which is what refreshes a viewing
 * instance that is still listening. The loading and mask views switch between the waiting state
 * and the dragging state.
 */
package com.velbeno.gifshow.valmedex.my.background

import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.valmedex.ValmeDexApiFactory
import valmedex.background.watch.BackgroundEvent
import app.bramevio.ValmeDexWorkUtil
import android.content.Intent
import android.graphics.drawable.Animatable
import android.view.MotionEvent
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.kwai.framework.model.user.QCurrentUser
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexBaseActivity
import com.velbeno.gifshow.valmedex.common.util.SystemUiHelper
import com.velbeno.gifshow.util.rx.RxBus
import com.velbeno.gifshow.widget.PostCoverVideoView
import com.velbeno.utility.KLogger
import krn.display.DensityUtils
import app.appraise.EdgeToEdgeHelper
import app.insets.ValmeDexUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import json.JsonSerializer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import valmedex.model.BaseResponse
import valmedex.model.UserProfile
import app.exception.NavigationBarUtil
import network.ResponseMapper
import okhttp3.MediaType
import okhttp3.RequestBody
import app.evmero.report.EvmeroLogger
import schedulers.AppSchedulers
import app.display2.ScreenUtils
import toast.ToastHelper

class ValmeDexSingleBackgroundActivity : ValmeDexBaseActivity() {

    private lateinit var imageWatch: SimpleDraweeView
    private lateinit var videoWatch: PostCoverVideoView
    private lateinit var mTitle: RelativeLayout
    private var imagePath: String? = null
    private var videoPath: String? = null
    /**
     * Only a default: onCreate overwrites it from the intent, and a missing extra gives 0.
     */
    private var taskType = BackgroundTaskType.VIEW.type
    private lateinit var mMaskView: View
    lateinit var mLoadingView: View
    private var ratio = 0f

    /**
     * Holds the RxBus subscription and the profile upload, so onDestroy can drop both at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Runs the media-size lookups in initView; it is cancelled in onDestroy, so a pending lookup
     * no longer touches the released video view.
     */
    private val mainScope = MainScope()

    /**
     * Ties video playback to the activity lifecycle; initView registers it only when it shows a
     * video.
     */
    private val videoObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            videoWatch.pausePlayback()
        }

        override fun onResume(owner: LifecycleOwner) {
            videoWatch.startPlayback()
        }
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    public override fun getLayoutId(): Int {
        return R.layout.activity_valmedex_single
    }

    lateinit var mTransParentView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        NavigationBarUtil.setNavigationBarColor(window, resources.getColor(R.color.valmedex_nav_color))
        SystemUiHelper.setFullscreen(window)
        imageWatch = findViewById(R.id.valmedex_single_watch_image)
        videoWatch = findViewById(R.id.valmedex_single_watch_video)
        mTitle = findViewById(R.id.valmedex_background_title)
        mMaskView = findViewById(R.id.valmedex_background_mask)
        mTransParentView = findViewById(R.id.valmedex_transparent_view)

        mLoadingView = findViewById(R.id.valmedex_background_loading_layout)

        // The window is fullscreen, so the title is pushed down by the status bar height to stay
        // clear of it.
        val titleParams = mTitle.layoutParams as FrameLayout.LayoutParams
        titleParams.topMargin = ScreenUtils.getStatusBarHeight(this)
        mTitle.layoutParams = titleParams

        // Anything that is not a BackgroundEvent, including a missing extra, leaves the model
        // null.
        val backgroundModel = intent.getSerializableExtra("background_model")

        this.backgroundModel = if (backgroundModel is BackgroundEvent) {
            backgroundModel
        } else {
            null
        }

        // A non-empty contentType decides the media kind; otherwise the form of the path decides,
        // and exactly one of videoPath and imagePath gets the path.
        val isVideo = if (this.backgroundModel?.contentType.isNullOrEmpty()) {
            ValmeDexUtils.isVideoUrl(this.backgroundModel?.path)
        } else {
            ValmeDexUtils.isVideoType(this.backgroundModel?.contentType)
        }

        if (isVideo) {
            videoPath = this.backgroundModel?.path
        } else {
            imagePath = this.backgroundModel?.path
        }
        taskType = intent.getIntExtra("task_type", 0)

        initView()

        if (taskType == BackgroundTaskType.VIEW.type) {
            mTitle.visibility = View.VISIBLE
            findViewById<View>(R.id.iv_close).setOnClickListener { finish() }
            mTransParentView.setBackgroundColor(Color.TRANSPARENT)
            findViewById<View>(R.id.valmedex_background_top_mask).setBackgroundColor(Color.BLACK)
            findViewById<View>(R.id.valmedex_background_bottom_mask).setBackgroundColor(Color.BLACK)

            findViewById<View>(R.id.valmedex_background_view_state).visibility = View.VISIBLE

            findViewById<View>(R.id.valmedex_background_save).setOnClickListener { saveBackground() }
            findViewById<View>(R.id.valmedex_background_change).setOnClickListener {
                startActivity(Intent(this, ValmeDexSingleBackgroundActivity::class.java)
                    .putExtra("background_model", this.backgroundModel).putExtra("task_type", 1))
            }

            // Any BackgroundEvent posted later, such as the one the edit instance sends after a
            // successful upload, replaces the model and reloads the view. Only contentType is
            // checked here: an event with contentType "video" sets videoPath and clears imagePath,
            // and any other value is shown as an image.
            val disposable = RxBus.INSTANCE.toObservable(BackgroundEvent::class.java, RxBus.ThreadMode.MAIN)
                .subscribe { event ->
                    this.backgroundModel = event
                    videoPath = if (ValmeDexUtils.isVideoType(event.contentType)) event.path else null
                    imagePath = if (videoPath == null) event.path else null
                    initView()
                }
            disposables.add(disposable)
        } else {
            findViewById<View>(R.id.valmedex_background_edit_state).visibility = View.VISIBLE

            findViewById<View>(R.id.valmedex_background_cancel).setOnClickListener { finish() }

            // Chosen once, from the initial paths; both the drag and confirm act on this view.
            val watchView = if (videoPath != null) videoWatch as View else imageWatch as View
            findViewById<View>(R.id.valmedex_background_confirm).setOnClickListener {
                // Confirm does nothing when neither path is set.
                val path = videoPath ?: imagePath ?: return@setOnClickListener
                // minY is the share of the media's height scrolled above the window.
                val minY = if (watchView.height > 0) (-watchView.translationY / watchView.height).toDouble() else 0.0
                showLoading()
                updateBackground(path, minY)
            }

            // The mask sits over the media and turns vertical drags into translation of the chosen
            // view.
            mMaskView.setOnTouchListener(object : View.OnTouchListener {
                private var lastY = 0f
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    if (event.actionMasked == MotionEvent.ACTION_MOVE) {
                        // Dragging moves the media vertically, never leaving a gap in the window.
                        val top = minOf(0f, (mTransParentView.height - watchView.height).toFloat())
                        watchView.translationY = (watchView.translationY + event.rawY - lastY).coerceIn(top, 0f)
                    }
                    // lastY is updated on every event, ACTION_DOWN included, so the first move is
                    // measured from the touch point.
                    lastY = event.rawY
                    // Consumes every event, so touches do not reach the views beneath the mask.
                    return true
                }
            })
        }
        EvmeroLogger.initPage("KLAPP_USER_PROFILE")
    }

    private fun initView() {
        if (!videoPath.isNullOrEmpty()) {
            imageWatch.visibility = View.GONE
            // Both views stay hidden until the video's size is known and the layout is fitted.
            videoWatch.visibility = View.GONE
            
            mainScope.launch {
                val path = videoPath ?: return@launch
                // The size is read off the main thread; when it is missing or its height is 0, the
                // video keeps its current layout size.
                val size = withContext(Dispatchers.IO) {
                    ValmeDexUtils.getMediaSize(this@ValmeDexSingleBackgroundActivity, path)
                }
                if (size != null && size.size > 1 && size[1] > 0) {
                    fitToWidth(videoWatch, size[0].toFloat() / size[1])
                }
                videoWatch.setVideoUrl("", path)
                videoWatch.setVolume(0f, 0f)
                videoWatch.startPlayback()
                videoWatch.visibility = View.VISIBLE
            }
            // Removing before adding leaves a single registration when initView runs again for a
            // new event.
            lifecycle.removeObserver(videoObserver)
            lifecycle.addObserver(videoObserver)

        } else {
            imageWatch.visibility = View.VISIBLE
            videoWatch.visibility = View.GONE

            // The image size is known only once Fresco sets the final image, so the fit waits for
            // this callback.
            val controllerListener = object : BaseControllerListener<ImageInfo>() {
                override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                    if (imageInfo != null && imageInfo.height > 0) {
                        fitToWidth(imageWatch, imageInfo.width.toFloat() / imageInfo.height)
                    }
                }
            }
            // setOldController lets the view reuse its existing controller when the image changes.
            val controller = Fresco.newDraweeControllerBuilder()
                .setOldController(imageWatch.controller)
                .setControllerListener(controllerListener)
                .setUri(Uri.parse(imagePath))
                .build()
            imageWatch.controller = controller
        }

        val dm = DensityUtils.getDisplayMetrics(resources)
        // Full screen width at a 16:9 height
        val height = (dm.widthPixels * 9f / 16f).toInt()
        // With widthPixels 1080 the window is 607 px tall; both the drag clamp and confirm's minY
        // measure against this height.
        mTransParentView.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            this.height = height
            mTransParentView.layoutParams = this
        }

        EdgeToEdgeHelper.checkBottomInsets(this) {
            applyEdgeToEdge(this)
        }
    }

    /**
     * Sizes the media to the screen width, held at 16:9 when wider, and shifts it up by the
     * model's minY share of its height.
     */
    private fun fitToWidth(view: View, aspect: Float) {
        ratio = aspect
        val width = DensityUtils.getDisplayMetrics(resources).widthPixels
        val wide = aspect > 16f / 9f
        // Example at width 1080: aspect 0.5625 (9:16) gives height 1920, while aspect 2.0 is wider
        // than 16:9 and gives 607.
        val height = if (wide) (width / (16f / 9f)).toInt() else (width / aspect).toInt()
        view.layoutParams = view.layoutParams.apply {
            this.width = width
            this.height = height
        }
        // Runs after the new size is applied; 1920 px with a saved minY of 0.25 gives translationY
        // -480, which restores the saved crop, while wide media stays at 0.
        view.post {
            view.translationY = if (wide) 0f else -(height * (backgroundModel?.minY ?: 0.0)).toFloat()
        }
    }

    /** Saves the shown background into the album through the app's own download of a direct URL. */
    private fun saveBackground() {
        // A video path is used before an image path; with neither, nothing is saved.
        val path = videoPath ?: imagePath ?: return
        ValmeDexWorkUtil.INSTANCE.downloadFromUrl(this, path, false)
    }

    companion object {
        // Pads the decor view above the navigation bar on Android 15 and later
        private fun applyEdgeToEdge(activity: ValmeDexSingleBackgroundActivity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                activity.window.decorView.apply {
                    EdgeToEdgeHelper.addBottomPadding(
                        this,
                        EdgeToEdgeHelper.getNavigationBarHeight()
                    )
                }
            }
        }
    }

    /**
     * Holds the intent's model or the latest RxBus event; its minY sets the offset that fitToWidth
     * restores.
     */
    private var backgroundModel: BackgroundEvent? = null

    /**
     * Sends the chosen wallpaper and its minY as a profile update; the result goes to
     * UpdateUserInfoConsumer and a failure goes back to the mask.
     */
    fun updateBackground(wallpaper: String, minY: Double) {
        // loading is not visible
        if (mLoadingView.visibility == View.GONE) {
            // Sends only while the loading state is showing; showMask hides it again.
            return
        }

        // The current name, introduction and avatar are copied into the profile, so the update
        // carries them unchanged next to the new wallpaper and minY.
        val currentUser = QCurrentUser.me()
        val userProfile = UserProfile()
        userProfile.nickname = currentUser.name
        userProfile.introduction = currentUser.introduction
        userProfile.avatar = currentUser.avatar
        userProfile.wallpaper = wallpaper
        userProfile.minY = minY

        val requestBody = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.toJson(userProfile))

        // The request runs on the networking scheduler, and its result is handled on the main
        // thread.
        val disposable = ValmeDexApiFactory.getService().updateUserProfile(requestBody)
            .subscribeOn(AppSchedulers.NETWORKING)
            .map(ResponseMapper<BaseResponse>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ValmeDexSingleBackgroundActivity.UpdateUserInfoConsumer(
                    wallpaper,
                    minY,
                    this
                ),
                Consumer<Throwable> {
                    KLogger.f("ValmeDexSingleBackgroundActivity", "updateUserInfo failed")
                    // A failed upload returns the screen to the draggable state so the user can
                    // retry.
                    showMask()
                }
            )
        disposables.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending size lookups before the video view is released below.
        mainScope.cancel()
        videoWatch.pausePlayback()
        videoWatch.releaseKeepingSource()
        disposables.dispose()
    }

    /**
     * Handles the mapped upload response for one wallpaper and minY and finishes the given
     * activity on success.
     */
    private class UpdateUserInfoConsumer(
        private val wallpaper: String,
        private val minY: Double,
        private val activity: ValmeDexSingleBackgroundActivity
    ) : Consumer<Any> {

        override fun accept(it: Any) {
            val response = it as BaseResponse
            // Only status 200 counts as success; any other status shows the server's message as a
            // toast.
            if (response.status == 200) {
                KLogger.f("ValmeDexSingleBackgroundActivity", "updateUserInfo success")
                // The content type comes from the URL's form, so listening instances know whether
                // to load a video or an image.
                RxBus.INSTANCE.post(
                    BackgroundEvent(
                        wallpaper,
                        minY,
                        if (ValmeDexUtils.isVideoUrl(wallpaper)) "video" else "image"
                    )
                )
                EvmeroLogger.reportElementEvent(activity, "BACKGROUND_REPLACED", emptyMap())
                activity.finish()
            } else {
                ToastHelper.show(response.message)
            }
        }
    }

    /**
     * Switches to the waiting state and wires the upload cancel button back to showMask.
     */
    fun showLoading() {
        mLoadingView.visibility = View.VISIBLE

        findViewById<View>(R.id.valmedex_background_upload_cancel).setOnClickListener {
            showMask()
        }

        // Hiding the mask also stops drags while the upload runs.
        mMaskView.visibility = View.GONE
    }

    /**
     * Restores the dragging state; hiding the loading view also makes a later updateBackground
     * call return early.
     */
    fun showMask() {
        mLoadingView.visibility = View.GONE
        mMaskView.visibility = View.VISIBLE
    }

}
