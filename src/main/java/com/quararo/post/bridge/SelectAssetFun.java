/*
 * Drives media access for the bridge. It checks or requests the read permission that fits the API
 * level and shows a consent dialog when the account has not agreed. It then either runs a caller's
 * Runnable (runWithReadPermission) or opens the album picker and returns the chosen files
 * (selectImage). Permission results arrive through Consumer classes that call back into the shared
 * Instance, and the picker result comes back through AlbumResultListener, which may compress
 * images before calling deliverImageResult. Both entry points return early when the activity is
 * null or finishing.
 */
package com.quararo.post.bridge;

import app.callback5.ActivityResultListener;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import app.album.AlbumPlugin;
import app.bridge2.BridgeCallback;
import app.exception.AppContext;
import app.popup2.PopupDialogHelper;

import album.bridge.params.SelectAssetParams;
import album.report.AlbumTypeMapper;

import album2.AlbumOptions;
import album2.AlbumParams;
import album2.AlbumPreview;
import album2.ListConfig;
import album2.MainConfig;

import app.preview.PreviewOptions;

import klingalbum.ValmeDexAlbumMainConfigExtensions;
import klingalbum.ValmeDexAlbumViewBinderProvider;

import bridgemodel.ImageResult;

import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.PopupInterface;

import com.velbeno.gifshow.util.PermissionRequester;

import util.StringUtils2;

import com.kwai.library.widget.popup.dialog.KSDialog;

import kotlin.ranges.RangesKt;

import java.util.List;

import logging.AppLogger;

import upload.UploadPageParams;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SelectAssetFun {
    /**
     * Singleton that the helper classes call back into; they hold no shared state of their own.
     */
    public static final SelectAssetFun Instance = new SelectAssetFun();

    public final void runWithReadPermission(Activity activity, Runnable runnable) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The permission checked depends on API level: READ_MEDIA_VIDEO from API 33 on,
        // WRITE_EXTERNAL_STORAGE before it. Holding it skips the consent dialog and goes straight
        // to the request.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_VIDEO" : "android.permission.WRITE_EXTERNAL_STORAGE";
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            requestReadPermission(activity, runnable);
        } else {
            activity.runOnUiThread(new PermissionDialogRunnable(activity, runnable));
        }
    }

    /**
     * Picks the request by API level; requestMediaPermission then splits API 33 from later levels.
     */
    public final void requestReadPermission(Activity activity, Runnable runnable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestMediaPermission(activity, runnable);
        } else {
            requestStoragePermission(activity, runnable);
        }
    }

    public final void requestMediaPermission(Activity activity, Runnable runnable) {
        // Above API 33 the result goes to MediaGrantConsumer, which also accepts partial
        // selected-media access. At API 33 exactly, ReadGrantConsumer runs the runnable only on a
        // full grant. For example, on API 34 with only selected photos allowed, the runnable still
        // runs.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            PermissionRequester.requestPermissions(activity, new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"}).subscribe(new MediaGrantConsumer(activity, runnable));
        } else {
            PermissionRequester.requestPermissions(activity, new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"}).subscribe(new ReadGrantConsumer(runnable));
        }
    }

    /**
     * StorageGrantConsumer re-checks the permission itself rather than reading the emitted result.
     */
    public final void requestStoragePermission(Activity activity, Runnable runnable) {
        PermissionRequester.requestPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new StorageGrantConsumer(activity, runnable));
    }

    /**
     * onConfirm is wired only to the positive button; the negative button gets no handler here.
     */
    public final void showAlbumPermissionDialog(Activity activity, Function0<Unit> onConfirm) {
        KSDialog.Builder dialogBuilder = new KSDialog.Builder(activity);
        dialogBuilder.setContentText("允许可灵 AI 使用相册读取权限，用于图像或视频生成创作。如果照片包含人脸等相关信息，请确保照片已获得本人授权同意。");
        dialogBuilder.setPositiveText(R.string.selectfun2);
        dialogBuilder.setNegativeText(R.string.cancel);
        dialogBuilder.onPositive(new ConfirmClickListener(onConfirm));
        dialogBuilder.setCancelable(true);
        PopupDialogHelper.applyCommonStyle(dialogBuilder).H(PopupInterface.a);
    }

    /**
     * Same API split as requestMediaPermission, but these consumers open the picker:
     * ImageSelectConsumer above API 33, LegacyImageSelectConsumer at API 33.
     */
    public final void requestMediaAndSelect(Activity activity, SelectAssetParams selectAssetParams, BridgeCallback<ImageResult> bridgeCallback) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            PermissionRequester.requestPermissions(activity, new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"}).subscribe(new ImageSelectConsumer(activity, selectAssetParams, bridgeCallback));
        } else {
            PermissionRequester.requestPermissions(activity, new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"}).subscribe(new LegacyImageSelectConsumer(activity, selectAssetParams, bridgeCallback));
        }
    }

    /**
     * Builds the album configuration from the params and opens the album with request code 3,
     * which AlbumResultListener checks before reading the result.
     */
    public final void launchImagePicker(Activity activity, SelectAssetParams selectAssetParams, BridgeCallback<ImageResult> bridgeCallback) {
        ListConfig.Builder builder = new ListConfig.Builder();
        builder.setMaxCount(selectAssetParams.getMaxCount());
        // The picker-wide size cap is the larger of the image and video limits, so 20 and 200 give
        // 200. AlbumResultListener later passes the image limit alone to compression.
        builder.setMaxFileSize(RangesKt.coerceAtLeast(selectAssetParams.getImageFileLimit().getMaxFileSize(), selectAssetParams.getVideoFileLimit().getMaxFileSize()));
        builder.setMaxDuration(selectAssetParams.getVideoFileLimit().getMaxDuration());
        builder.setMinDuration((int) selectAssetParams.getVideoFileLimit().getMinDuration());
        builder.setMinWidth(selectAssetParams.getImageFileLimit().getMinWidthRequirement());
        builder.setMinHeight(selectAssetParams.getImageFileLimit().getMinHeightRequirement());
        String hint = AppContext.getString2(R.string.detail);
        builder.setLimitTip(hint);
        builder.setCustomLimitation(selectAssetParams.toCustomLimitation());
        builder.setMaxDurationTip(selectAssetParams.getVideoFileLimit().getMaxDurationLimitTip());
        builder.setMaxSizeTip(selectAssetParams.getVideoFileLimit().getMaxSizeLimitTip());
        builder.setMinDurationTip(selectAssetParams.getVideoFileLimit().getMinDurationLimitTip());
        builder.setMaxCountTip(AppContext.getStringWithInt(R.string.selectfun, selectAssetParams.getMaxCount()));
        ListConfig listConfig = builder.build();
        // Tabs are chosen in order: image and video when both are supported, else video only, else
        // image only.
        int[] tabs = selectAssetParams.supportImageAndVideo() ? AlbumTypeMapper.IMAGE_AND_VIDEO : selectAssetParams.supportVideo() ? AlbumTypeMapper.VIDEO : AlbumTypeMapper.IMAGE;
        AlbumPreview.AlbumPreviewBuilder albumPreviewBuilder = new AlbumPreview.AlbumPreviewBuilder();
        albumPreviewBuilder.setListConfig(listConfig);
        AlbumOptions.Builder optionsBuilder = new AlbumOptions.Builder();
        optionsBuilder.setTabList(tabs);
        optionsBuilder.setRequestPermission(true);
        optionsBuilder.setEnableTakePhoto(selectAssetParams.supportTakePhoto());
        albumPreviewBuilder.setGridConfig(optionsBuilder.build());
        AlbumParams.Builder paramsBuilder = new AlbumParams.Builder();
        paramsBuilder.setSelectAsResult(true);
        albumPreviewBuilder.setToolConfig(paramsBuilder.build());
        MainConfig.Builder mainBuilder = new MainConfig.Builder();
        // An empty title is passed as null rather than as an empty string.
        mainBuilder.setTitle(StringUtils2.isEmpty(selectAssetParams.getTitle()) ? null : selectAssetParams.getTitle());
        mainBuilder.setShowNavBar(false);
        mainBuilder.setShowTabs(true);
        mainBuilder.setShowSearch(true);
        mainBuilder.setStatusBarMode(0);
        mainBuilder.setShowMore(false);
        mainBuilder.setShowTitle(true);
        mainBuilder.setShowBottom(false);
        mainBuilder.setLeftIcon(R.drawable.selectionbar);
        mainBuilder.setRightIcon(R.drawable.replay_icon);
        mainBuilder.setNextStepText(selectAssetParams.getNextStepTitle());
        mainBuilder.setBottomIcon(R.drawable.replace);
        mainBuilder.setSelectCountTip(selectAssetParams.getSelectCountTip());
        ValmeDexAlbumMainConfigExtensions.applyTo(mainBuilder);
        albumPreviewBuilder.setMainConfig(mainBuilder.build());
        PreviewOptions.Builder previewBuilder = PreviewOptions.newBuilder();
        previewBuilder.setEnableSelect(true);
        previewBuilder.setShowOriginal(false);
        previewBuilder.setEnableEdit(true);
        albumPreviewBuilder.setPreviewOptions(previewBuilder.build());
        albumPreviewBuilder.withViewBinder(ValmeDexAlbumViewBinderProvider.INSTANCE.create());
        AlbumPreview albumPreview = albumPreviewBuilder.build();
        Bundle bundle = albumPreview.toBundle();
        bundle.putInt("album_permission_dialog_content", R.string.deletemodel);
        UploadPageParams uploadParams = new UploadPageParams();
        uploadParams.getUploadMockFeedOption().set(2);
        uploadParams.getUploadPage().set(3);
        uploadParams.write(bundle);
        final AlbumResultListener albumResultListener = new AlbumResultListener(selectAssetParams, activity, bridgeCallback);
        // The album opens only when the activity implements ActivityResultListener.Host. Otherwise
        // this returns without opening anything or calling the bridge callback.
        if (activity instanceof ActivityResultListener.Host) {
            AlbumPlugin.getInstance().openAlbum((ActivityResultListener.Host) activity, albumPreview, 3, albumResultListener);
        }
    }

    /**
     * Wraps the given list as is, sets mReturnCount to its size and reports success.
     * AlbumResultListener calls this when a skipped image brings its pending count to zero.
     */
    public final void deliverImageResult(List<ImageResult.ImageItem> items, BridgeCallback<ImageResult> bridgeCallback) {
        ImageResult imageResult = new ImageResult(1);
        imageResult.mImageDatas = items;
        imageResult.mReturnCount = items.size();
        bridgeCallback.onSuccess(imageResult);
    }

    /**
     * useMediaPermission is true from API 33 on. The false branch requests storage permission and
     * lets LegacyImageSelectConsumer open the picker on a full grant.
     */
    public final void selectAfterPermission(Activity activity, SelectAssetParams selectAssetParams, BridgeCallback<ImageResult> bridgeCallback, boolean useMediaPermission) {
        if (useMediaPermission) {
            requestMediaAndSelect(activity, selectAssetParams, bridgeCallback);
        } else {
            PermissionRequester.requestPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new LegacyImageSelectConsumer(activity, selectAssetParams, bridgeCallback));
        }
    }

    /**
     * albumConfig only adds its max size to the log line; the selection limits come from
     * selectAssetParams.
     */
    public final void selectImage(SelectAssetParams selectAssetParams, Activity activity, BridgeCallback<ImageResult> bridgeCallback, SelectVideoFun.AlbumConfig albumConfig) {
        String configInfo;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AppLogger logger = AppLogger.getInstance();
        StringBuilder sb = new StringBuilder("SelectImageFun");
        if (albumConfig != null) {
            configInfo = " with config: maxSize=" + albumConfig.getMaxSize();
        } else {
            configInfo = "";
        }
        sb.append(configInfo);
        logger.info("SelectAssetFun", sb.toString());
        boolean useMediaPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        String permission = useMediaPermission ? "android.permission.READ_MEDIA_VIDEO" : "android.permission.WRITE_EXTERNAL_STORAGE";
        // With the permission already held, the request still runs, so the consumer path is the
        // same either way; only the consent check is skipped.
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            selectAfterPermission(activity, selectAssetParams, bridgeCallback, useMediaPermission);
        } else {
            // StartSelectRunnable repeats the consent check on the UI thread and receives
            // useMediaPermission as its selectNow flag.
            activity.runOnUiThread(new StartSelectRunnable(activity, selectAssetParams, bridgeCallback, useMediaPermission));
        }
    }
}
