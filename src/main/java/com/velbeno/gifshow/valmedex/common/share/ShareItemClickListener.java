/*
 * Click handler for one cell of the share panel: it runs the item's action, then dismisses the
 * fragment's dialog if one is set.
 */
package com.velbeno.gifshow.valmedex.common.share;

import android.view.View;

import app.recycler.layout.Dismissable;

import com.kwai.robust.PatchProxy;

public final class ShareItemClickListener implements View.OnClickListener {

    public final ValmeDexShareFragment.ShareItem shareItem;

    public final ValmeDexShareFragment fragment;

    public ShareItemClickListener(ValmeDexShareFragment.ShareItem shareItem, ValmeDexShareFragment fragment) {
        this.shareItem = shareItem;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ShareItemClickListener.class, "1")) {
            return;
        }
        this.shareItem.invokeClick();
        // The dialog is read at click time, not when the listener is built, so a dialog attached
        // to the fragment after binding is still dismissed; null means there is nothing to close.
        Dismissable dismissable = this.fragment.dialog;
        if (dismissable != null) {
            dismissable.dismiss();
        }
    }
}
