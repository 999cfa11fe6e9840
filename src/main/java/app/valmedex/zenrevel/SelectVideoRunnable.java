/*
 * Runnable that starts a local video pick whose outcome is delivered as a
 * SelectAudioFromNativeResult. uploadAudioFromLocalVideo posts it to the main thread only after
 * confirming the activity is a GifshowActivity. run() offers the call to the VideoPickHelper patch
 * hook and, when that declines, opens the picker through SelectVideoFun.
 */
package app.valmedex.zenrevel;

import android.app.Activity;

import app.edit.state.SelectAudioFromNativeResult;
import mediaconfig.MediaSelectConfig;

import app.bridge2.BridgeCallback;

import com.quararo.post.bridge.SelectVideoFun;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SelectVideoRunnable implements Runnable {
    public final Activity activity;
    public final MediaSelectConfig params;
    public final BridgeCallback<SelectAudioFromNativeResult> callback;

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, SelectVideoRunnable.class, "1")) {
            return;
        }
        VideoPickHelper videoPickHelper = VideoPickHelper.INSTANCE;
        // The cast depends on that caller check; if the runnable is built with any other Activity,
        // run() throws ClassCastException here.
        GifshowActivity activity = (GifshowActivity) this.activity;
        MediaSelectConfig params = this.params;
        BridgeCallback<SelectAudioFromNativeResult> callback = this.callback;
        Objects.requireNonNull(videoPickHelper);
        // A patch that handles the call replaces the argument checks and the picker launch below.
        if (!PatchProxy.applyVoidThreeRefs(activity, params, callback, videoPickHelper, VideoPickHelper.class, "1")) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(params, "params");
            Intrinsics.checkNotNullParameter(callback, "callback");
            // The number of videos comes from params.getCount(). The bridge callback is wrapped in
            // AudioSelectCallback before it reaches the picker.
            SelectVideoFun.selectVideoFun$default(SelectVideoFun.INSTANCE, params.getCount(), activity, params, new AudioSelectCallback(callback), null, 16, null);
        }
    }

    public SelectVideoRunnable(Activity activity, MediaSelectConfig params, BridgeCallback<SelectAudioFromNativeResult> callback) {
        this.activity = activity;
        this.params = params;
        this.callback = callback;
    }
}
