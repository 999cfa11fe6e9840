/*
 * Opens the picker as a single-page activity through SelectAssetFun's read-permission check and
 * routes its result to a BridgeCallback through PickerResultCallback. Params with an empty limit
 * list are rejected with a styled message instead. The static launching flag is set after the
 * activity starts and cleared by ResetLaunchFlagTask 500 ms later on the main looper, so requests
 * in that window return without opening a second picker. defaultParams holds a preset
 * SelectAssetParams built once in the static initializer.
 */
package valmedex.picker;

import app.callback5.ActivityResultListener;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.bridge2.BridgeCallback;

import app.exception.AppContext;

import app.feed.TextStyler;

import app.valmedex.picker.ValmeDexPickerResult;

import album.bridge.params.CustomLimitCount;
import album.bridge.params.ImageFileLimit;
import album.bridge.params.SelectAssetParams;
import album.bridge.params.VideoFileLimit;

import kotlin.collections.CollectionsKt;

import com.quararo.post.bridge.SelectAssetFun;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSinglePageActivity;
import com.velbeno.gifshow.valmedex.picker.ValmeDexPickerPage;

import org.jetbrains.annotations.NotNull;

/**
 * Launches the Valmedex photo/video picker and delivers results to the caller.
 */
public final class ValmeDexPickerLauncher {
    /**
     * Built in the static block below. launch never reads it; callers pass their own params.
     */
    @NotNull
    public static final SelectAssetParams defaultParams;

    /** Set while a picker launch is in progress so repeated requests are ignored. */
    public static boolean launching;

    /**
     * Launches the picker with the provided params.
     */
    public static final void launch(
            @NotNull final GifshowActivity activity,
            @NotNull SelectAssetParams selectAssetImageParams,
            @NotNull BridgeCallback<ValmeDexPickerResult> callback) {

        // A patch that handles the call makes launch return before any check or permission
        // request.
        if (PatchProxy.applyVoidThreeRefs(activity, selectAssetImageParams, callback, null, ValmeDexPickerLauncher.class, "1")) {
            return;
        }
        // Empty limit data stops the launch before permission is requested; only the styled text
        // from the string resource is shown.
        if (selectAssetImageParams.getLimitData().isEmpty()) {
            TextStyler textStyler = TextStyler.INSTANCE;
            String string2 = AppContext.getString2(2131831083);
            textStyler.applyAltTextStyle(string2);
            return;
        }
        // Everything below runs inside the runnable handed to runWithReadPermission, including the
        // launching check.
        SelectAssetFun.Instance.runWithReadPermission(activity, new Runnable() {
            @Override
            public final void run() {
                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                    return;
                }
                // The guard is checked inside the runnable, so each pending request passes through
                // the permission step before being dropped while a launch is in progress.
                if (launching) {
                    return;
                }
                Intent intent = new Intent(activity, ValmeDexSinglePageActivity.class);
                // These extras tell the single-page activity which page class to host, which
                // params to use, edge-to-edge layout and its enter and exit animation resources.
                intent.putExtra("component_page", ValmeDexPickerPage.class);
                intent.putExtra("album_params", selectAssetImageParams);
                intent.putExtra("edge2edge", true);
                intent.putExtra("start_enter_page_animation", 2130772087);
                intent.putExtra("start_exit_page_animation", 0);
                intent.putExtra("activityOpenExitAnimation", 0);
                intent.putExtra("activityCloseEnterAnimation", 2130772097);
                GifshowActivity hostActivity = activity;
                BridgeCallback<ValmeDexPickerResult> pickerCallback = callback;
                // A patch may supply the result listener. PatchProxyResult.class is the marker for
                // no patch, and in that case the default PickerResultCallback wraps the caller's
                // callback.
                Object listener = PatchProxy.applyOneRefs(pickerCallback, null, ValmeDexPickerLauncher.class, "2");
                ActivityResultListener resultListener;
                if (listener != PatchProxyResult.class) {
                    resultListener = (ActivityResultListener) listener;
                } else {
                    resultListener = new PickerResultCallback(pickerCallback);
                }

                // Request code 10010 identifies this picker launch to startActivityForCallback.
                hostActivity.startActivityForCallback(intent, 10010, resultListener);
                // The flag is set only after the start call. It is cleared 500 ms later whether or
                // not the picker has closed, so another launch is allowed after that delay.
                launching = true;
                activity.overridePendingTransition(2130772087, 2130772070);
                new Handler(Looper.getMainLooper()).postDelayed(ResetLaunchFlagTask.INSTANCE, 500L);

            }
        });
    }

    static {
        Boolean bool = Boolean.TRUE;
        // The static initializer passes fixed image and video limits, two CustomLimitCount
        // entries, the limit message, a Done label and the three Boolean.TRUE options to the
        // SelectAssetParams constructor.
        defaultParams = new SelectAssetParams(
                new ImageFileLimit(10485760L),
                new VideoFileLimit(314572800L, 30000L, 5000L),
                CollectionsKt.listOf(
                        new CustomLimitCount[]{
                                new CustomLimitCount(false, 7, 0, "You are not allowed to choose more"),
                                new CustomLimitCount(true, 4, 1, "You are not allowed to choose more")
                        }
                ),
                "You are not allowed to choose more",
                "Done",
                true,
                "",
                bool,
                bool,
                bool,
                null,
                null,
                3072,
                null
        );
    }
}
