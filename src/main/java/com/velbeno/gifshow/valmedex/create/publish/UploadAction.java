/*
 * Shows a bottom menu for choosing what to upload on the publish page. It first enables the view
 * model's introduction state, then, only if the fragment has an activity, builds a
 * ContextMenuPopup with two entries, one opening the history works list through HintClickListener
 * and one starting video selection through SelectVideoClickListener, adds a cancel button and
 * anchors it to the page root.
 */
package com.velbeno.gifshow.valmedex.create.publish;

import app.valmedex.widget.ContextMenuPopup;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

public final class UploadAction implements FenmeRexModel.IntAction {
    public final ValmeDexPublishFragment fragment;
    public final ValmeDexPublishFragment.PublishPage page;

    public UploadAction(ValmeDexPublishFragment.PublishPage publishPage, ValmeDexPublishFragment valmeDexPublishFragment) {
        this.page = publishPage;
        this.fragment = valmeDexPublishFragment;
    }

    @Override
    public final void acceptInt(int i2) {
        ((ValmeDexPublishViewModel) this.page.model()).getIntroductionState().getEnabledLiveData().setValue(Boolean.TRUE);
        FragmentActivity activity = this.fragment.getActivity();
        ContextMenuPopup contextMenuPopup = activity != null ? new ContextMenuPopup(activity) : null;
        if (contextMenuPopup != null) {
            String string = this.fragment.getString(2131841340);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            contextMenuPopup.addItem(string, 2131232203, new HintClickListener(this.fragment));
        }
        if (contextMenuPopup != null) {
            String string2 = this.fragment.getString(2131835140);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            contextMenuPopup.addItem(string2, 2131232206, new SelectVideoClickListener(this.fragment, this.page));
        }
        if (contextMenuPopup != null) {
            contextMenuPopup.addCancelButton();
        }
        if (contextMenuPopup != null) {
            contextMenuPopup.showAtBottom(this.page.rootView());
        }
    }
}
