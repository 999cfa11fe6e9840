/*
 * Reloads the published list and then opens the home page with clear-top from the fragment's
 * activity, ignoring the received value.
 */
package com.velbeno.gifshow.valmedex.my.published;

import app.bramevio.ValmeDexPageJumper;

public final class ReloadPageConsumer<T> implements io.reactivex.functions.Consumer {
    public final ValmeDexMyPublishedPageViewModel viewModel;

    public final ValmeDexMyPublishedFragment fragment;

    public ReloadPageConsumer(ValmeDexMyPublishedPageViewModel viewModel, ValmeDexMyPublishedFragment fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        // The reload runs first and always, even when no activity is available for the jump below.
        viewModel.getRecycleModel().reload();
        androidx.fragment.app.FragmentActivity activity = fragment.getActivity_2();
        if (activity != null) {
            ValmeDexPageJumper.INSTANCE.openHomeClearTop(activity);
        }
    }
}
