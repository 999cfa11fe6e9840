/*
 * Handles a tap by starting video selection. It takes the host page's model, casts it to
 * ValmeDexPublishViewModel and wraps it in a VideoSelectedCallback, which SelectVideoFun receives
 * along with the activity and the argument 1.
 */
package com.velbeno.gifshow.valmedex.publish;

import android.view.View;

import com.quararo.post.bridge.SelectVideoFun;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import videoselect.VideoSelectedCallback;

public final class LocalUploadClickListener implements View.OnClickListener {
    public final ValmeDexPublishFragment fragment;
    public final ValmeDexPublishFragment.PublishPage pageHost;

    public LocalUploadClickListener(ValmeDexPublishFragment fragment, ValmeDexPublishFragment.PublishPage pageHost) {
        this.fragment = fragment;
        this.pageHost = pageHost;
    }

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
        // When the fragment has no activity, the method returns without doing anything, because
        // selectVideo needs an activity.
        if (activity == null) {
            return;
        }
        ValmeDexPublishViewModel model = (ValmeDexPublishViewModel) this.pageHost.model();
        // A null model fails here with a NullPointerException and so never reaches the callback.
        Objects.requireNonNull(model);
        Intrinsics.checkNotNullParameter(activity, "activity");
        SelectVideoFun.Companion.selectVideo(1, activity, new VideoSelectedCallback(model));
    }

}
