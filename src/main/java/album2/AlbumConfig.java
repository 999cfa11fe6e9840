/*
 * Holds the album module's injected collaborators (event and error logging, image loading,
 * schedulers, video playback, camera, preferences, permissions, media file access) plus two plain
 * settings, video compression and a cache expiry in milliseconds. A caller fills the nested
 * Builder through its setters or public fields and passes it to the constructor, which copies each
 * value across in declaration order. Every object-typed builder field must be set before
 * construction; the first one left null makes the constructor throw an
 * UninitializedPropertyAccessException. The boolean and long settings have no such check and fall
 * back to false and 0.
 */
package album2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumConfig {
    /**
     * The first four fields are not final, so they can be replaced on a built config; all the
     * others are fixed once the constructor has run.
     */
    @NotNull
    public EventReporter logger;
    @NotNull
    public ImageLoaderCallback imageLoader;
    @NotNull
    public SchedulerProvider schedulers;
    @NotNull
    public AlbumErrorHandler crashHandler;
    @NotNull
    public final GsonProvider extraConfig;
    @NotNull
    public final VideoPlayerHelper videoPlayer;
    @NotNull
    public final CameraIntentHelper cameraConfig;
    @NotNull
    public final PreferencesAccessor preference;
    @NotNull
    public final DefaultExperimentConfig experimentConfig;
    @NotNull
    public final PermissionHelper permission;
    /**
     * Copied unchanged from the builder; false unless the caller set _useVideoCompression.
     */
    public final boolean useVideoCompression;
    @NotNull
    public final VideoFrameSource2 videoUtil;
    @NotNull
    public final FileSizeProvider mediaRetriever;
    /**
     * Expiry period in milliseconds taken unchanged from the builder; 0 when the builder field was
     * never assigned.
     */
    public final long cacheExpireMillis;
    @NotNull
    public final Logger2 errorReporter;
    @NotNull
    public final LocalMediaRepository livePhotoLoader;

    /**
     * Whether the album home shows its new-style layout (bold tab titles). The app's album config
     * does not ask for it.
     */
    public boolean isNewStyle() {
        return false;
    }

    /**
     * Mutable holder that the AlbumConfig constructor reads once. Fields with a setter can be
     * filled either way; schedulers, permission, mediaRetriever, errorReporter, livePhotoLoader
     * and the two primitive settings have no setter and must be assigned directly.
     */
    public static final class Builder {
        public EventReporter _logger;
        public ImageLoaderCallback _imageLoader;
        public SchedulerProvider _schedulers;
        public AlbumErrorHandler _crashHandler;
        public GsonProvider extraConfig;
        public VideoPlayerHelper _videoPlayer;
        public CameraIntentHelper cameraConfig;
        public PreferencesAccessor _preference;
        public DefaultExperimentConfig experimentConfig;
        public PermissionHelper permission;
        public boolean _useVideoCompression;
        public VideoFrameSource2 videoUtil;
        public FileSizeProvider mediaRetriever;
        public long cacheExpireMillis;
        public Logger2 errorReporter;
        public LocalMediaRepository livePhotoLoader;

        public final void setCameraConfig(@NotNull CameraIntentHelper cameraIntentHelper) {
            // A null argument throws a NullPointerException here at once, instead of leaving the
            // slot empty until the AlbumConfig constructor fails; the other setters behave the
            // same way.
            Intrinsics.checkNotNullParameter(cameraIntentHelper, "<set-?>");
            this.cameraConfig = cameraIntentHelper;
        }

        public final void setCrashHandler(@NotNull AlbumErrorHandler crashHandler) {
            Intrinsics.checkNotNullParameter(crashHandler, "<set-?>");
            this._crashHandler = crashHandler;
        }

        public final void setExperimentConfig(@NotNull DefaultExperimentConfig maskEditComponent) {
            Intrinsics.checkNotNullParameter(maskEditComponent, "<set-?>");
            this.experimentConfig = maskEditComponent;
        }

        public final void setExtraConfig(@NotNull GsonProvider gsonProvider) {
            Intrinsics.checkNotNullParameter(gsonProvider, "<set-?>");
            this.extraConfig = gsonProvider;
        }

        public final void setImageLoader(@NotNull ImageLoaderCallback imageLoader) {
            Intrinsics.checkNotNullParameter(imageLoader, "<set-?>");
            this._imageLoader = imageLoader;
        }

        public final void setLogger(@NotNull EventReporter eventReporter) {
            Intrinsics.checkNotNullParameter(eventReporter, "<set-?>");
            this._logger = eventReporter;
        }

        public final void setPreference(@NotNull PreferencesAccessor preferencesAccessor) {
            Intrinsics.checkNotNullParameter(preferencesAccessor, "<set-?>");
            this._preference = preferencesAccessor;
        }

        public final void setVideoPlayer(@NotNull VideoPlayerHelper videoPlayerHelper) {
            Intrinsics.checkNotNullParameter(videoPlayerHelper, "<set-?>");
            this._videoPlayer = videoPlayerHelper;
        }

        public final void setVideoUtil(@NotNull VideoFrameSource2 videoFrameSource2) {
            Intrinsics.checkNotNullParameter(videoFrameSource2, "<set-?>");
            this.videoUtil = videoFrameSource2;
        }
    }

    @NotNull
    public final CameraIntentHelper getCameraConfig() {
        return this.cameraConfig;
    }

    /**
     * The builder itself is not stored, so changing its fields after construction does not affect
     * this config, though the collaborator objects are shared by reference.
     */
    public AlbumConfig(Builder builder) {
        EventReporter eventReporter = builder._logger;
        LocalMediaRepository localMediaRepository2 = null;
        // A missing value throws UninitializedPropertyAccessException here, so a half-filled
        // builder never yields a config; the same check repeats for each object-typed field below,
        // stopping at the first one that is null.
        if (eventReporter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_logger");
            eventReporter = null;
        }
        this.logger = eventReporter;
        ImageLoaderCallback imageLoaderCallback = builder._imageLoader;
        if (imageLoaderCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_imageLoader");
            imageLoaderCallback = null;
        }
        this.imageLoader = imageLoaderCallback;
        SchedulerProvider schedulerProvider = builder._schedulers;
        if (schedulerProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_schedulers");
            schedulerProvider = null;
        }
        this.schedulers = schedulerProvider;
        AlbumErrorHandler albumErrorHandler = builder._crashHandler;
        if (albumErrorHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_crashHandler");
            albumErrorHandler = null;
        }
        this.crashHandler = albumErrorHandler;
        GsonProvider gsonProvider = builder.extraConfig;
        if (gsonProvider == null) {
            // The message passed here is "_extraConfig" while the builder field is extraConfig;
            // several checks below follow the same pattern, so search by the builder field name
            // when tracing one of these errors.
            Intrinsics.throwUninitializedPropertyAccessException("_extraConfig");
            gsonProvider = null;
        }
        this.extraConfig = gsonProvider;
        VideoPlayerHelper videoPlayerHelper = builder._videoPlayer;
        if (videoPlayerHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_videoPlayer");
            videoPlayerHelper = null;
        }
        this.videoPlayer = videoPlayerHelper;
        CameraIntentHelper cameraIntentHelper = builder.cameraConfig;
        if (cameraIntentHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_cameraConfig");
            cameraIntentHelper = null;
        }
        this.cameraConfig = cameraIntentHelper;
        PreferencesAccessor preferencesAccessor = builder._preference;
        if (preferencesAccessor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_preference");
            preferencesAccessor = null;
        }
        this.preference = preferencesAccessor;
        DefaultExperimentConfig maskEditComponent = builder.experimentConfig;
        if (maskEditComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_experimentConfig");
            maskEditComponent = null;
        }
        this.experimentConfig = maskEditComponent;
        PermissionHelper permissionHelper = builder.permission;
        if (permissionHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_permission");
            permissionHelper = null;
        }
        this.permission = permissionHelper;
        // Primitive settings are copied without any check, since they cannot be null.
        this.useVideoCompression = builder._useVideoCompression;
        VideoFrameSource2 videoFrameSource2 = builder.videoUtil;
        if (videoFrameSource2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_videoUtil");
            videoFrameSource2 = null;
        }
        this.videoUtil = videoFrameSource2;
        FileSizeProvider fileSizeProvider = builder.mediaRetriever;
        if (fileSizeProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_mediaRetriever");
            fileSizeProvider = null;
        }
        this.mediaRetriever = fileSizeProvider;
        this.cacheExpireMillis = builder.cacheExpireMillis;
        Logger2 logger2 = builder.errorReporter;
        if (logger2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_errorReporter");
            logger2 = null;
        }
        this.errorReporter = logger2;
        // Same check as above with the branches swapped: a set value is stored, a null one throws.
        LocalMediaRepository localMediaRepository = builder.livePhotoLoader;
        if (localMediaRepository != null) {
            localMediaRepository2 = localMediaRepository;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("_livePhotoLoader");
        }
        this.livePhotoLoader = localMediaRepository2;
    }
}
