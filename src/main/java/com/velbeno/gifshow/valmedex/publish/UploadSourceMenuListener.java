/*
 * Shows a menu for choosing an upload source. It first marks the description popup as showing,
 * then builds an ActionMenu on the fragment's activity with a history entry and a local-upload
 * entry, and shows that menu on the page's root view.
 */
package com.velbeno.gifshow.valmedex.publish;

import actionmenu.ActionMenu;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import kotlin.jvm.internal.Intrinsics;

public final class UploadSourceMenuListener implements FenmeRexModel.IntAction {
    public final ValmeDexPublishFragment.PublishPage pageHost;
    public final ValmeDexPublishFragment fragment;

    public UploadSourceMenuListener(ValmeDexPublishFragment.PublishPage pageHost, ValmeDexPublishFragment fragment) {
        this.pageHost = pageHost;
        this.fragment = fragment;
    }

    @Override
    public final void showUploadMenu(int source) {
        ((ValmeDexPublishViewModel) this.pageHost.model()).getDescState().getPopupShowing().setValue(true);
        androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
        ActionMenu builder = null;
        if (activity != null) {
            builder = new ActionMenu(activity);
        }
        // Each later step repeats the null check, so with no activity the builder stays null and
        // nothing is added, built or shown.
        if (builder != null) {
            String string = this.fragment.getString(R.string.select_from_history);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.select_from_history)");
            // Items are added in order, which puts the history entry above local upload. Both
            // listeners share this fragment, and the local-upload listener also gets pageHost so
            // that it can reach the model.
            builder.addItem(string, R.drawable.add_folder, new HistoryWorksClickListener(this.fragment));
        }
        if (builder != null) {
            String string2 = this.fragment.getString(R.string.local_upload);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.local_upload)");
            builder.addItem(string2, R.drawable.valmedex_upload_folder, new LocalUploadClickListener(this.fragment, this.pageHost));
        }
        if (builder != null) {
            // build() runs after all items are added and before show().
            builder.build();
        }
        if (builder != null) {
            builder.show(this.pageHost.rootView());
        }
    }

}
