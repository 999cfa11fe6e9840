/*
 * Click handler that starts video selection from the publish page, passing the host activity and
 * an ErrorObserver built on the page's view model; nothing happens when the fragment has no
 * activity.
 */
package com.velbeno.gifshow.valmedex.create.publish;

import android.view.View;

import callbacks.ErrorObserver;

import com.quararo.post.bridge.SelectVideoFun;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

public final class SelectVideoClickListener implements View.OnClickListener {
    public final ValmeDexPublishFragment fragment;
    public final ValmeDexPublishFragment.PublishPage page;

    public SelectVideoClickListener(ValmeDexPublishFragment publishFragment, ValmeDexPublishFragment.PublishPage publishPage) {
        this.fragment = publishFragment;
        this.page = publishPage;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            ValmeDexPublishViewModel model = (ValmeDexPublishViewModel) page.model();
            // getClass() and the null check only throw when the model or activity is null; the
            // activity was already checked above.
            model.getClass();
            Intrinsics.checkNotNullParameter(activity, "activity");

            SelectVideoFun.INSTANCE.selectVideo(1, activity, null, new ErrorObserver(model), null);
        }
    }
}
