/*
 * Click handler for cells of the spring share panel: it runs the item's action and then dismisses
 * that fragment's dialog when one is set. It behaves like ShareItemClickListener but holds the
 * spring fragment.
 */
package com.velbeno.gifshow.valmedex.common.share;

import android.view.View;

import app.recycler.layout.Dismissable;

import com.kwai.robust.PatchProxy;

public final class SpringShareItemClickListener implements View.OnClickListener {

    public final ValmeDexShareFragment.ShareItem shareItem;

    public final ValmeDexShareSpringFragment fragment;

    public SpringShareItemClickListener(ValmeDexShareFragment.ShareItem shareItem, ValmeDexShareSpringFragment fragment) {
        this.shareItem = shareItem;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, SpringShareItemClickListener.class, "1")) {
            return;
        }
        this.shareItem.invokeClick();
        // The dialog is read at click time, so a dialog set on the fragment after binding is still
        // dismissed; null means nothing to close.
        Dismissable dismissable = this.fragment.dialog;
        if (dismissable != null) {
            dismissable.dismiss();
        }
    }
}
