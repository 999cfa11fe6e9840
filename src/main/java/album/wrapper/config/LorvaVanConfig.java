/*
 * Builds the one AlbumConfig the album uses, once, in a static initializer. The app-side
 * implementations are set first: Gson provider, video player proxy, bitmap loader, stat reporter,
 * camera intent provider, preferences accessor, image loader, experiment config and error
 * reporter. After that, each builder slot that is still null gets a default, and the AlbumConfig
 * is built from the builder. getConfig returns that shared instance.
 */
package album.wrapper.config;

import app.album.BitmapLoader;

import album2.AlbumConfig;
import album2.AlbumLogger;
import album2.CameraIntentBuilder;
import album2.DefaultExperimentConfig;
import album2.DefaultFileSizeProvider;
import album2.DefaultPreferencesAccessor;
import album2.DefaultSchedulerProvider;
import album2.DefaultVideoFrameSource;
import album2.GsonProvider;
import album2.NoOpErrorReporter;
import album2.NoOpImageLoaderCallback;
import album2.NoOpMediaQuery;
import album2.NoOpStatLogger;
import album2.PermissionHelperImpl;
import album2.VideoPlayerHelper;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class LorvaVanConfig {
    /**
     * INSTANCE is created before config because static initializers run in source order; the block
     * below does not use it.
     */
    @NotNull
    public static final LorvaVanConfig INSTANCE = new LorvaVanConfig();
    /**
     * Assigned only in the static block, so it is set once per class load and shared by every
     * caller.
     */
    @NotNull
    public static final AlbumConfig config;

    static {
        AlbumConfig.Builder builder = new AlbumConfig.Builder();
        AlbumGsonProvider albumGsonProvider = new AlbumGsonProvider();
        // Each implementation is checked for null under the name of the builder slot it fills,
        // before its setter runs.
        Intrinsics.checkNotNullParameter(albumGsonProvider, "extraConfig");
        builder.setExtraConfig(albumGsonProvider);
        AlbumVideoPlayerProxy albumVideoPlayerProxy = new AlbumVideoPlayerProxy();
        Intrinsics.checkNotNullParameter(albumVideoPlayerProxy, "videoPlayer");
        builder.setVideoPlayer(albumVideoPlayerProxy);
        BitmapLoader bitmapLoader = new BitmapLoader();
        Intrinsics.checkNotNullParameter(bitmapLoader, "videoUtil");
        builder.setVideoUtil(bitmapLoader);
        AlbumStatReporter albumStatReporter = new AlbumStatReporter();
        Intrinsics.checkNotNullParameter(albumStatReporter, "logger");
        builder.setLogger(albumStatReporter);
        CameraIntentProvider cameraIntentProvider = new CameraIntentProvider();
        Intrinsics.checkNotNullParameter(cameraIntentProvider, "cameraConfig");
        builder.setCameraConfig(cameraIntentProvider);
        SharedPreferencesAccessor sharedPreferencesAccessor = new SharedPreferencesAccessor();
        Intrinsics.checkNotNullParameter(sharedPreferencesAccessor, "preference");
        builder.setPreference(sharedPreferencesAccessor);
        AlbumImageLoader albumImageLoader = new AlbumImageLoader();
        Intrinsics.checkNotNullParameter(albumImageLoader, "imageLoader");
        builder.setImageLoader(albumImageLoader);
        DefaultExperimentConfig experimentConfig = new DefaultExperimentConfig();
        Intrinsics.checkNotNullParameter(experimentConfig, "experimentConfig");
        builder.setExperimentConfig(experimentConfig);
        AlbumErrorReporter albumErrorReporter = new AlbumErrorReporter();
        Intrinsics.checkNotNullParameter(albumErrorReporter, "crashHandler");
        builder.setCrashHandler(albumErrorReporter);
        // Video compression is turned on by writing the field directly; no setter is called for
        // it.
        builder._useVideoCompression = true;
        // The fallbacks run after every setter above, so a default is used only where a slot is
        // still null once they have run.
        if (builder._logger == null) {
            builder.setLogger(new NoOpStatLogger());
        }
        if (builder._imageLoader == null) {
            builder.setImageLoader(new NoOpImageLoaderCallback());
        }
        // Some slots are written straight to the field instead of through a setter, as here, with
        // the same null check on the value first.
        if (builder._schedulers == null) {
            DefaultSchedulerProvider defaultSchedulerProvider = new DefaultSchedulerProvider();
            Intrinsics.checkNotNullParameter(defaultSchedulerProvider, "<set-?>");
            builder._schedulers = defaultSchedulerProvider;
        }
        if (builder._crashHandler == null) {
            builder.setCrashHandler(new NoOpErrorReporter());
        }
        if (builder.extraConfig == null) {
            builder.setExtraConfig(new GsonProvider());
        }
        if (builder._videoPlayer == null) {
            builder.setVideoPlayer(new VideoPlayerHelper());
        }
        if (builder.cameraConfig == null) {
            builder.setCameraConfig(new CameraIntentBuilder());
        }
        if (builder._preference == null) {
            builder.setPreference(new DefaultPreferencesAccessor());
        }
        if (builder.experimentConfig == null) {
            builder.setExperimentConfig(new DefaultExperimentConfig());
        }
        if (builder.permission == null) {
            PermissionHelperImpl permissionHelper = new PermissionHelperImpl();
            Intrinsics.checkNotNullParameter(permissionHelper, "<set-?>");
            builder.permission = permissionHelper;
        }
        if (builder.videoUtil == null) {
            builder.setVideoUtil(new DefaultVideoFrameSource());
        }
        if (builder.mediaRetriever == null) {
            DefaultFileSizeProvider fileSizeProvider = new DefaultFileSizeProvider();
            Intrinsics.checkNotNullParameter(fileSizeProvider, "<set-?>");
            builder.mediaRetriever = fileSizeProvider;
        }
        if (builder.errorReporter == null) {
            AlbumLogger albumLogger = new AlbumLogger();
            Intrinsics.checkNotNullParameter(albumLogger, "<set-?>");
            builder.errorReporter = albumLogger;
        }
        if (builder.livePhotoLoader == null) {
            NoOpMediaQuery mediaQuery = new NoOpMediaQuery();
            Intrinsics.checkNotNullParameter(mediaQuery, "<set-?>");
            builder.livePhotoLoader = mediaQuery;
        }
        // Built only after all fallbacks have run, so the config never sees the builder half
        // filled.
        config = new AlbumConfig(builder);
    }

    @NotNull
    public static final AlbumConfig getConfig() {
        return config;
    }
}
