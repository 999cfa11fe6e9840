/*
 * Handles clicks on the bottom bar's reference-image button. The enabled flag is fixed when the
 * listener is created during binding, so a change of task type takes effect only after a new bind.
 * When disabled, the click shows a toast with a string taken from the component. When enabled, it
 * sends GENERATE_WITH_IMAGE to the model's edit listener if one is set.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import app.toast2.ToastUtil;

public final class ReferenceImageClickListener implements View.OnClickListener {
    public final boolean enabled;
    public final DetailBottomBarComponent page;
    public final DetailBottomBarComponent.DetailBottomBarModel model;

    public ReferenceImageClickListener(boolean enabled, DetailBottomBarComponent detailBottomBarComponent, DetailBottomBarComponent.DetailBottomBarModel detailBottomBarModel) {
        this.enabled = enabled;
        this.page = detailBottomBarComponent;
        this.model = detailBottomBarModel;
    }

    @Override
    public final void onClick(View view) {
        FenmeRexModel.Consumer<EditEvent> editListener;
        if (PatchProxy.applyVoidOneRefs(view, this, ReferenceImageClickListener.class, "1")) {
            return;
        }
        if (!this.enabled) {
            // The first argument is passed to ToastUtil unchanged; the toast text comes from the
            // component's getString.
            ToastUtil.show(2131887150, this.page.getString(2131831975));
        } else {
            DetailBottomBarComponent.DetailBottomBarModel detailBottomBarModel = this.model;
            if ((editListener = detailBottomBarModel.getEditListener()) != null) {
                editListener.accept(EditEvent.GENERATE_WITH_IMAGE);
            }
        }
    }
}
