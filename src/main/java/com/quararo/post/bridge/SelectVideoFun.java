/*
 * Drives media picking for the post bridge. It checks the read permission that fits the API level,
 * shows a rationale dialog first when the account has not agreed to album access, and requests the
 * system permission. On a grant it builds a configured album preview and opens it through
 * AlbumPlugin. Control runs from selectVideoInner through requestAlbumPermission or
 * requestMediaPermissions, then a permission consumer, then openAlbum, all on the single INSTANCE
 * with per-request data passed as arguments. Picks reach the caller's SelectCallback through
 * SelectVideoResultCallback.
 */
package com.quararo.post.bridge;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import app.callback5.ActivityResultListener;
import album2.AlbumOptions;
import album2.AlbumParams;
import album2.AlbumPreview;
import album2.ListConfig;
import album2.MainConfig;
import klingalbum.ValmeDexAlbumMainConfigExtensions;
import klingalbum.ValmeDexAlbumViewBinderProvider;
import album.report.AlbumTypeMapper;

import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.velbeno.gifshow.util.PermissionRequester;

import com.kwai.library.widget.popup.dialog.KSDialog;

import logging.AppLogger;

import mediaconfig.MediaSelectConfig;

import app.album.AlbumPlugin;

import app.popup2.PopupDialogHelper;

import app.exception.AppContext;

import upload.UploadPageParams;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

/**
 * Holds no instance fields, so the shared INSTANCE carries no state between requests.
 */
@SourceDebugExtension({"SMAP\nSelectVideoFun.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SelectVideoFun.kt\ncom/feature/post/bridge/SelectVideoFun\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,355:1\n1#2:356\n1863#3,2:357\n*S KotlinDebug\n*F\n+ 1 SelectVideoFun.kt\ncom/feature/post/bridge/SelectVideoFun\n*L\n287#1:357,2\n*E\n"})
public final class SelectVideoFun {
    @NotNull
    public static final SelectVideoFun INSTANCE = new SelectVideoFun();

    // Caller overrides for the album's size limit: in openAlbum, maxSize replaces the default
    // maximum file size and maxSizeAlert replaces the default alert text; equality and hash use
    // both fields.
    public static final class AlbumConfig {
        public final long maxSize;

        public final long getMaxSize() {
            return this.maxSize;
        }

        @NotNull
        public final String maxSizeAlert;

        public AlbumConfig(long maxSize, @NotNull String maxSizeAlert) {
            Intrinsics.checkNotNullParameter(maxSizeAlert, "maxSizeAlert");
            this.maxSize = maxSize;
            this.maxSizeAlert = maxSizeAlert;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AlbumConfig)) {
                return false;
            }
            AlbumConfig other = (AlbumConfig) obj;
            if (this.maxSize != other.maxSize) {
                return false;
            }
            return Intrinsics.areEqual(this.maxSizeAlert, other.maxSizeAlert);
        }

        @Override
        public int hashCode() {
            // Combines the two field hashes with the usual 31 multiplier, so configs that are
            // equal by equals also hash equally.
            return (Long.hashCode(this.maxSize) * 31) + this.maxSizeAlert.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            return "AlbumConfig(maxSize=" + this.maxSize + ", maxSizeAlert=" + this.maxSizeAlert + ")";
        }
    }

    // One picked media item as handed to SelectCallback.onMediaSelected, made of its file path,
    // whether it is a video, and its duration; equals and hashCode both cover all three fields.
    public static final class ValmeDexMedia {
        public final long duration;
        public final boolean isVideo;

        @NotNull
        public final String path;

        public ValmeDexMedia(@NotNull String path, boolean isVideo, long duration) {
            Intrinsics.checkNotNullParameter(path, "path");
            this.path = path;
            this.isVideo = isVideo;
            this.duration = duration;
        }

        @NotNull
        public final String getPath() {
            return this.path;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ValmeDexMedia)) {
                return false;
            }
            ValmeDexMedia other = (ValmeDexMedia) obj;
            if (!Intrinsics.areEqual(this.path, other.path)) {
                return false;
            }
            if (this.isVideo != other.isVideo) {
                return false;
            }
            return this.duration == other.duration;
        }

        @Override
        public int hashCode() {
            return (((this.path.hashCode() * 31) + Boolean.hashCode(this.isVideo)) * 31) + Long.hashCode(this.duration);
        }

        @Override
        @NotNull
        public String toString() {
            return "ValmeDexMedia(path=" + this.path + ", isVideo=" + this.isVideo + ", duration=" + this.duration + ")";
        }
    }

    // Receives the picker's outcome; onMediaSelected has a default that only rejects a null array,
    // so an implementer that wants the structured media must override it, while onSelected and
    // onError must always be implemented.
    public interface SelectCallback {

        void onError(@NotNull Exception error);

        default void onMediaSelected(@NotNull ValmeDexMedia[] list) {
            Intrinsics.checkNotNullParameter(list, "list");
        }

        void onSelected(@NotNull String[] list);
    }

    // Passed to SelectCallback.onError by VisualPermissionConsumer when neither full nor
    // user-selected media access is granted.
    public static final class SelectVideoFailedException extends Exception {
        public SelectVideoFailedException(@NotNull String message) {
            super(message);
            // Java requires the super call first, so the null check on message runs only after the
            // base exception has been constructed.
            Intrinsics.checkNotNullParameter(message, "message");
        }
    }

    // Shows a cancellable dialog that explains the album read permission; only the positive button
    // is wired, through RationaleConfirmListener, to run toNext, and nothing is registered for the
    // negative button or for cancel, so those end the flow without continuing.
    public final void showPermissionRationale(Activity activity, kotlin.jvm.functions.Function0<Unit> toNext) {
        KSDialog.Builder builder = new KSDialog.Builder(activity);
        builder.setContentText("\u5141\u8bb8\u53ef\u7075 AI \u4f7f\u7528\u76f8\u518c\u8bfb\u53d6\u6743\u9650\uff0c\u7528\u4e8e\u56fe\u50cf\u6216\u89c6\u9891\u751f\u6210\u521b\u4f5c\u3002\u5982\u679c\u7167\u7247\u5305\u542b\u4eba\u8138\u7b49\u76f8\u5173\u4fe1\u606f\uff0c\u8bf7\u786e\u4fdd\u7167\u7247\u5df2\u83b7\u5f97\u672c\u4eba\u6388\u6743\u540c\u610f\u3002");
        builder.setPositiveText(2131839658);
        builder.setNegativeText(R.string.cancel);
        builder.onPositive(new RationaleConfirmListener(toNext));
        builder.setCancelable(true);
        PopupDialogHelper.applyCommonStyle(builder).show(PopupInterface.a);
    }

    // Public entry point for picking; callBack must be non-null, while a null or finishing
    // activity turns the call into a no-op with no callback.
    public final void selectVideo(int request, @Nullable Activity activity, @Nullable MediaSelectConfig config, @NotNull SelectCallback callBack, @Nullable AlbumConfig albumConfig) {
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        selectVideoInner(request, config, activity, callBack, albumConfig);
    }

    // Chooses the permission path: when useMediaPermissions is set, the READ_MEDIA pair, otherwise
    // WRITE_EXTERNAL_STORAGE.
    public final void requestAlbumPermission(Activity activity, int request, MediaSelectConfig config, SelectCallback callBack, boolean useMediaPermissions, AlbumConfig albumConfig) {
        if (useMediaPermissions) {
            requestMediaPermissions(activity, request, config, callBack, albumConfig);
        } else {
            // MediaPermissionConsumer opens the album only on a grant; on denial callBack receives
            // no call of any kind.
            PermissionRequester.requestPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new MediaPermissionConsumer(request, activity, config, callBack, albumConfig));
        }
    }

    // Both branches request the same two permissions and differ only in which consumer judges the
    // result.
    public final void requestMediaPermissions(Activity activity, int request, MediaSelectConfig config, SelectCallback callBack, AlbumConfig albumConfig) {
        // Above API 33 partial access to user-selected media is accepted as well.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            // VisualPermissionConsumer also opens the album when only user-selected media access
            // is held, and reports onError on a full denial.
            PermissionRequester.requestPermissions(activity, new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"}).subscribe(new VisualPermissionConsumer(activity, request, config, callBack, albumConfig));
        } else {
            // Here a full grant is required to open the album, and a denial is silent toward
            // callBack.
            PermissionRequester.requestPermissions(activity, new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"}).subscribe(new MediaPermissionConsumer(request, activity, config, callBack, albumConfig));
        }
    }

    // Probes a single permission first. Example: on API 34, useMediaPermissions is true, so
    // READ_MEDIA_VIDEO is checked; if it is already granted, the flow skips the rationale and goes
    // straight to requestAlbumPermission; otherwise PermissionCheckRunnable decides on the UI
    // thread whether to show the rationale before requesting.
    public final void selectVideoInner(int request, MediaSelectConfig config, Activity activity, SelectCallback callBack, AlbumConfig albumConfig) {
        // A null or finishing activity ends the call without reaching callBack.
        if (activity != null && !activity.isFinishing()) {
            AppLogger.getInstance().info("SelectVideoFun", "SelectImageFun" + (albumConfig != null ? " with config: maxSize=" + albumConfig.getMaxSize() : ""));
            // This one flag chooses both the probe permission here and the request path later in
            // requestAlbumPermission.
            boolean useMediaPermissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
            if (ContextCompat.checkSelfPermission(activity, useMediaPermissions ? "android.permission.READ_MEDIA_VIDEO" : "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                requestAlbumPermission(activity, request, config, callBack, useMediaPermissions, albumConfig);
            } else {
                // Posted to the UI thread because this path may show the rationale dialog.
                activity.runOnUiThread(new PermissionCheckRunnable(activity, request, config, callBack, useMediaPermissions, albumConfig));
            }
        }
    }

    // Builds the album's list limits, media tabs and options from config and albumConfig, then
    // opens the album, with the result going to callBack through SelectVideoResultCallback.
    // Duration limits are layered in order: defaults first, then each matching limit param, then
    // any positive or non-empty value set directly on config, and each later step overwrites the
    // earlier one.
    public final void openAlbum(int request, Activity activity, MediaSelectConfig config, SelectCallback callBack, AlbumConfig albumConfig) {
        SelectVideoResultCallback resultListener = new SelectVideoResultCallback(callBack);
        ListConfig.Builder listBuilder = new ListConfig.Builder();
        // request caps how many items can be picked, and it also fills the max-count tip below.
        listBuilder.setMaxCount(request);
        listBuilder.setMaxFileSize(albumConfig != null ? albumConfig.getMaxSize() : 314572800L);
        listBuilder.setMinDuration(config != null ? config.minimumVideoAssetDuration : 0);
        Long maximumVideoAssetDuration;
        long maxDuration;
        if (config != null && (maximumVideoAssetDuration = config.maximumVideoAssetDuration) != null) {
            maxDuration = maximumVideoAssetDuration;
        } else {
            maxDuration = 7200000L;
        }
        listBuilder.setMaxDuration(maxDuration);
        String maxDurationTip;
        if (config == null || (maxDurationTip = config.maximumVideoAssetDurationTip) == null) {
            // Without a tip on config, the max-duration tip comes from an app string resource; the
            // checkNotNull that follows throws if that lookup yields null.
            maxDurationTip = AppContext.getString2(2131832105);
        }
        Intrinsics.checkNotNull(maxDurationTip);
        listBuilder.setMaxDurationTip(maxDurationTip);
        if (config != null) {
            String minDurationTip = config.minimumVideoAssetDurationTip;
            if (minDurationTip != null) {
                listBuilder.setMinDurationTip(minDurationTip);
            }
        }
        String maxSizeAlert;
        if (albumConfig == null || (maxSizeAlert = albumConfig.maxSizeAlert) == null) {
            maxSizeAlert = AppContext.getString2(2131831829);
        }
        Intrinsics.checkNotNull(maxSizeAlert);
        listBuilder.setMaxSizeAlert(maxSizeAlert);
        // The max-count tip is formatted from a string resource with request as its integer
        // argument.
        listBuilder.setMaxCountTip(AppContext.getStringWithInt(2131843433, request));
        if (config != null) {
            Iterable limitParams = config.mLimitParams;
            if (limitParams != null) {
                // Only entries typed "duration" with exactly two range values apply, and each one
                // sets min, max and both tips from the same mErrmsg; when several entries match,
                // the last one wins. Example: a range of [3000, 60000] sets min 3000 and max
                // 60000.
                for (MediaSelectConfig.LimitParam limitParam : (Iterable<MediaSelectConfig.LimitParam>) limitParams) {
                    if (Intrinsics.areEqual(limitParam.mType, "duration") && limitParam.mRange.size() == 2) {
                        // The range minimum is narrowed to int for setMinDuration, so a value
                        // above Integer.MAX_VALUE would wrap around.
                        listBuilder.setMinDuration((int) ((Number) limitParam.mRange.get(0)).longValue());
                        Object rangeMax = limitParam.mRange.get(1);
                        Intrinsics.checkNotNullExpressionValue(rangeMax, "get(...)");
                        listBuilder.setMaxDuration(((Number) rangeMax).longValue());
                        String errorMessage = limitParam.mErrmsg;
                        // Throws if mErrmsg is null, so any matching limit param must carry a
                        // message.
                        Intrinsics.checkNotNullExpressionValue(errorMessage, "mErrmsg");
                        listBuilder.setMaxDurationTip(errorMessage);
                        String minErrorMessage = limitParam.mErrmsg;
                        Intrinsics.checkNotNullExpressionValue(minErrorMessage, "mErrmsg");
                        listBuilder.setMinDurationTip(minErrorMessage);
                    }
                }
            }
            // Values set directly on the config take precedence over the limit params.
            int minimumVideoAssetDuration = config.minimumVideoAssetDuration;
            // Zero or a negative value leaves the earlier minimum in place. Example: a limit range
            // of [3000, 60000] with minimumVideoAssetDuration 5000 and a null maximum ends at min
            // 5000 and max 60000.
            if (minimumVideoAssetDuration > 0) {
                listBuilder.setMinDuration(minimumVideoAssetDuration);
            }
            if (config.maximumVideoAssetDuration != null && config.maximumVideoAssetDuration > 0L) {
                Number configMaxDuration = config.maximumVideoAssetDuration;
                Intrinsics.checkNotNullExpressionValue(configMaxDuration, "maximumVideoAssetDuration");
                listBuilder.setMaxDuration(configMaxDuration.longValue());
            }
            String minimumVideoAssetDurationTip = config.minimumVideoAssetDurationTip;
            // Empty tips are skipped at this step, so an empty string cannot replace a tip already
            // set from a limit param.
            if (minimumVideoAssetDurationTip != null && minimumVideoAssetDurationTip.length() != 0) {
                String minTip = config.minimumVideoAssetDurationTip;
                Intrinsics.checkNotNullExpressionValue(minTip, "minimumVideoAssetDurationTip");
                listBuilder.setMinDurationTip(minTip);
            }
            String maximumVideoAssetDurationTip = config.maximumVideoAssetDurationTip;
            if (maximumVideoAssetDurationTip != null && maximumVideoAssetDurationTip.length() != 0) {
                String maxTip = config.maximumVideoAssetDurationTip;
                Intrinsics.checkNotNullExpressionValue(maxTip, "maximumVideoAssetDurationTip");
                listBuilder.setMaxDurationTip(maxTip);
            }
        }
        ListConfig listConfig = listBuilder.build();
        // Tabs default to video only; both flags set shows all types, an image-only config shows
        // images, and a config supporting neither still shows video.
        int[] mediaTypes = AlbumTypeMapper.VIDEO_TYPES;
        if (config != null) {
            if (config.mSupportVideo && config.mSupportImage) {
                mediaTypes = AlbumTypeMapper.ALL_TYPES;
            } else if (config.mSupportImage) {
                mediaTypes = AlbumTypeMapper.IMAGE_TYPES;
            }
        }
        AlbumPreview.AlbumPreviewBuilder previewBuilder = new AlbumPreview.AlbumPreviewBuilder();
        previewBuilder.setListConfig(listConfig);
        AlbumOptions.Builder optionsBuilder = new AlbumOptions.Builder();
        optionsBuilder.setTabList(mediaTypes);
        optionsBuilder.setRequestPermission(true);
        previewBuilder.setGridConfig(optionsBuilder.build());
        AlbumParams.Builder paramsBuilder = new AlbumParams.Builder();
        paramsBuilder.setSelectAsResult(true);
        previewBuilder.setToolConfig(paramsBuilder.build());
        MainConfig.Builder mainBuilder = new MainConfig.Builder();
        mainBuilder.setCameraEnabled(false);
        ValmeDexAlbumMainConfigExtensions.applyTo(mainBuilder);
        previewBuilder.setMainConfig(mainBuilder.build());
        previewBuilder.withViewBinder(ValmeDexAlbumViewBinderProvider.INSTANCE.create());
        AlbumPreview preview = previewBuilder.build();
        Bundle bundle = preview.toBundle();
        bundle.putInt("album_permission_dialog_content", 2131832174);
        UploadPageParams uploadParams = new UploadPageParams();
        uploadParams.getUploadMockFeedOption().set(2);
        uploadParams.getUploadPage().set(3);
        uploadParams.write(bundle);
        // The album opens only for an activity implementing ActivityResultListener.Host; any other
        // activity returns here without opening the album or calling back.
        if (activity instanceof ActivityResultListener.Host) {
            AlbumPlugin.getInstance().openAlbum((ActivityResultListener.Host) activity, preview, 3, resultListener);
        }
    }

    public static void selectVideoFun$default(SelectVideoFun selectVideoFun, int request, Activity activity, MediaSelectConfig config, SelectCallback callBack, AlbumConfig albumConfig, int mask, Object marker) {
        selectVideoFun.selectVideo(request, activity, config, callBack, null);
    }

    // Image variant: a null config is replaced by a new MediaSelectConfig, and mSupportImage is
    // then set on whichever config is used, which changes a caller-provided config in place. It
    // then enters the same flow as selectVideo, so a config that also supports video shows all
    // media types.
    public static void selectImage$default(SelectVideoFun selectVideoFun, int request, Activity activity, MediaSelectConfig config, SelectCallback callBack, AlbumConfig albumConfig, int mask, Object marker) {
        Objects.requireNonNull(selectVideoFun);
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        MediaSelectConfig imageConfig = config == null ? new MediaSelectConfig() : config;
        imageConfig.mSupportImage = true;
        selectVideoFun.selectVideoInner(request, imageConfig, activity, callBack, albumConfig);
    }
}
