/*
 * Singleton that gates tasks behind album and storage permissions for the current activity. Each
 * run-with method checks the permission for the API level: media permissions on 33 and up, write
 * storage below. It then either runs the task at once or moves to the main thread, where a
 * runnable may show an explanation dialog before requesting. Requests go through
 * PermissionRequester, and the consumers in this package run the task only on a grant or, above
 * API 33, on partial photo access. On the image and video paths, the storage-agreed flag in
 * AccountPrefs decides whether the dialog comes first.
 */
package com.velbeno.gifshow.valmedex.common.util;

import util.MainThreadRunner;

import android.app.Activity;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.util.PermissionRequester;

import com.kwai.library.widget.popup.dialog.KSDialog;

import org.jetbrains.annotations.NotNull;

import app.popup2.PopupDialogHelper;

import com.quararo.post.bridge.StorageGrantConsumer;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class MediaPermissionHelper {

    @NotNull
    public static final MediaPermissionHelper INSTANCE = new MediaPermissionHelper();

    public final boolean hasStoragePermission() {
        Object result = PatchProxy.apply(this, MediaPermissionHelper.class, "1");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        // The check uses whichever activity ActivityContext reports as current; a result of 0
        // means PERMISSION_GRANTED.
        Activity activity = ActivityContext.getInstance().getCurrentActivity();
        // On API 33 and up only READ_MEDIA_IMAGES counts, so access to video alone reports false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") == 0;
        } else {
            return ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
        }
    }

    public final void runWithMediaPermission(@NotNull Runnable runnable) {
        if (PatchProxy.applyVoidOneRefs(runnable, this, MediaPermissionHelper.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(runnable, "task");
        Activity activity = ActivityContext.getInstance().getCurrentActivity();
        // Below API 33 nothing is checked here. StoragePermissionRunnable checks write storage on
        // the main thread and runs the task itself if it is held, so on that path the task always
        // runs later rather than inline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") != 0) {
                // When READ_MEDIA_IMAGES is already held on API 33 and up, the task instead runs
                // synchronously on the caller's thread.
                MainThreadRunner.post(new ImagePermissionRunnable(activity, runnable));
            } else {
                runnable.run();
            }
        } else {
            MainThreadRunner.post(new StoragePermissionRunnable(activity, runnable));
        }
    }

    public final void runWithVideoPermission(@NotNull Runnable runnable) {
        if (PatchProxy.applyVoidOneRefs(runnable, this, MediaPermissionHelper.class, "5")) {
            return;
        }
        Intrinsics.checkNotNullParameter(runnable, "task");
        Activity activity = ActivityContext.getInstance().getCurrentActivity();
        // true on API 33 and up. It selects READ_MEDIA_VIDEO over write storage, and the same flag
        // is passed on to choose which permission gets requested.
        boolean mediaPermissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        if (ContextCompat.checkSelfPermission(activity, mediaPermissions ? "android.permission.READ_MEDIA_VIDEO" : "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            activity.runOnUiThread(new VideoPermissionRunnable(activity, mediaPermissions, runnable));
        } else {
            Intrinsics.checkNotNull(activity);
            // Even when the permission is held, the task is not run here. It goes to
            // requestStoragePermission, which issues a request and leaves running the task to the
            // consumer that receives the result.
            requestStoragePermission(activity, mediaPermissions, runnable);
        }
    }

    /**
     * Runs the task once the album's videos and images may be read (API 33 and up; write storage
     * below it); without them the request is posted to the main thread and a grant runs the task.
     */
    public final void runWithAlbumPermission(@NotNull Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "task");
        Activity activity = ActivityContext.getInstance().getCurrentActivity();
        boolean mediaPermissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        // On API 33 and up both permissions must be held. For example, images granted but video
        // denied counts as not granted and triggers the request.
        boolean granted = mediaPermissions
                ? ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_VIDEO") == 0
                        && ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") == 0
                : ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
        if (granted) {
            runnable.run();
        } else {
            // No explanation dialog is shown on this path; the request for the current level's
            // permissions goes out directly from the main thread.
            MainThreadRunner.post(() -> requestStoragePermission(activity, mediaPermissions, runnable));
        }
    }

    public final void requestImagePermission(Activity activity, Runnable runnable) {
        if (PatchProxy.applyVoidTwoRefs(activity, runnable, this, MediaPermissionHelper.class, "4")) {
            return;
        }
        // The threshold is strictly above API 33, so on 33 itself ImageGrantConsumer is used and
        // partial photo access does not count.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            PermissionRequester.requestPermission(activity, "android.permission.READ_MEDIA_IMAGES").subscribe(new ImageGrantLoggingConsumer(activity, runnable));
        } else {
            PermissionRequester.requestPermission(activity, "android.permission.READ_MEDIA_IMAGES").subscribe(new ImageGrantConsumer(runnable));
        }
    }

    public final void requestMediaPermissions(Activity activity, Runnable runnable) {
        if (PatchProxy.applyVoidTwoRefs(activity, runnable, this, MediaPermissionHelper.class, "9")) {
            return;
        }
        // Both branches ask for video and images in one request. Only above API 33 is partial
        // photo access also accepted.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            PermissionRequester.requestPermissions(activity, new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"}).subscribe(new VisualSelectionGrantConsumer(activity, runnable));
        } else {
            PermissionRequester.requestPermissions(activity, new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"}).subscribe(new GrantConsumer(runnable));
        }
    }

    /**
     * Shows the explanation dialog without a title. onConfirm runs only from the positive button;
     * no handler is attached to the negative button or to cancel.
     */
    public final void showPermissionDialog(Activity activity, Function0<Unit> onConfirm) {
        if (PatchProxy.applyVoidTwoRefs(activity, onConfirm, this, MediaPermissionHelper.class, "7")) {
            return;
        }
        KSDialog.Builder dialogBuilder = new KSDialog.Builder(activity);
        dialogBuilder.setContentText("允许可灵 AI 使用相册读取权限，用于扫一扫,图像或视频生成创作。如果照片包含人脸等相关信息，请确保照片已获得本人授权同意。");
        dialogBuilder.setPositiveText(2131839658);
        dialogBuilder.setNegativeText(R.string.cancel);
        dialogBuilder.onPositive(new DismissCallbackListener(onConfirm));
        dialogBuilder.setCancelable(true);
        PopupDialogHelper.applyCommonStyle(dialogBuilder).show(PopupInterface.DEFAULT_LISTENER);
    }

    /**
     * true routes to requestMediaPermissions for video plus images; false routes to a
     * write-storage request whose result goes to StorageGrantConsumer.
     */
    public final void requestStoragePermission(Activity activity, boolean mediaPermissions, Runnable runnable) {
        if (PatchProxy.applyVoidObjectBooleanObject(MediaPermissionHelper.class, "6", this, activity, mediaPermissions, runnable)) {
            return;
        }
        if (mediaPermissions) {
            requestMediaPermissions(activity, runnable);
        } else if (!PatchProxy.applyVoidTwoRefs(activity, runnable, this, MediaPermissionHelper.class, "8")) {
            // Below API 33 the write-storage permission covers media access
            PermissionRequester.requestPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new StorageGrantConsumer(activity, runnable));
        }
    }
}
