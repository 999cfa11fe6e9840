package albumsdk

import album2.AlbumConfig
import album2.AlbumErrorHandler
import album2.DefaultExperimentConfig
import album2.EventReporter
import album2.GsonProvider
import album2.ImageLoaderCallback
import album2.LocalMediaRepository
import album2.Logger2
import album2.PermissionHelper
import album2.PreferencesAccessor
import album2.SchedulerProvider
import album2.VideoFrameSource2
import album2.VideoPlayerHelper
import android.app.Application
import android.content.Context

/**
 * The album SDK's core: the application and the configuration [AlbumSdk.init][album2.AlbumSdk.init]
 * hands over. Every part of the SDK takes its providers from here: schedulers, the event and
 * error logs, the crash handler, permissions, the media repository, the video player, the image
 * loader and the preferences. Reading a provider before init throws.
 */
object AlbumEventTracker {
    @JvmField
    val instance: AlbumEventTracker = this

    /** The configuration init was given; null until then. */
    @JvmField
    var mConfiguration: AlbumConfig? = null

    private var app: Application? = null

    fun init(application: Application, configuration: AlbumConfig) {
        app = application
        mConfiguration = configuration
    }

    fun isInitialized(): Boolean = mConfiguration != null

    fun checkInitialized() {
        check(isInitialized()) { "AlbumSdk.init has not run" }
    }

    private val config: AlbumConfig
        get() {
            checkInitialized()
            return mConfiguration!!
        }

    val application: Application
        get() {
            checkInitialized()
            return app!!
        }

    val context: Context
        get() = application

    val schedulers: SchedulerProvider
        get() = config.schedulers

    /** Click, show and stat events. */
    val logger: EventReporter
        get() = config.logger

    /** Logged messages and exceptions. */
    val errorReporter: Logger2
        get() = config.errorReporter

    val crashHandler: AlbumErrorHandler
        get() = config.crashHandler

    val permission: PermissionHelper
        get() = config.permission

    /** The device's media and what is selected of it, live photos included. */
    val mediaRepository: LocalMediaRepository
        get() = config.livePhotoLoader

    val videoPlayer: VideoPlayerHelper
        get() = config.videoPlayer

    val imageLoader: ImageLoaderCallback
        get() = config.imageLoader

    /** Video sizes and frames. */
    val videoUtil: VideoFrameSource2
        get() = config.videoUtil

    val preference: PreferencesAccessor
        get() = config.preference

    val extraConfig: GsonProvider
        get() = config.extraConfig

    /** The album's experiment switches. */
    val adapter: DefaultExperimentConfig
        get() = config.experimentConfig
}
