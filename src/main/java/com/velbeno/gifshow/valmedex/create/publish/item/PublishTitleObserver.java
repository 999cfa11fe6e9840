/*
 * Puts the observed title onto the description component and sets its button status: NONE when a
 * title is present, SELECT when it is null or empty.
 */
package com.velbeno.gifshow.valmedex.create.publish.item;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class PublishTitleObserver implements Observer<String> {

    public final ValmeDexPublishOperationsDescComponent component;

    public PublishTitleObserver(ValmeDexPublishOperationsDescComponent valmeDexPublishOperationsDescComponent) {
        this.component = valmeDexPublishOperationsDescComponent;
    }

    @Override
    public final void onChanged(String str) {
        if (PatchProxy.applyVoidOneRefs(str, this, PublishTitleObserver.class, "1")) {
            return;
        }
        // Null or empty means nothing is chosen yet: the button goes to SELECT and the old text
        // stays in the title view.
        if (str == null || str.length() == 0) {
            this.component.updateBtnStatus(ValmeDexPublishOperationsDescComponent.BtnStatus.SELECT);
            return;
        }
        TextView titleView = this.component.titleView;
        // Throws if the title view has not been set up yet.
        if (titleView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvTitle");
            titleView = null;
        }
        titleView.setText(str);
        // For example, "Summer event" becomes the title text and the button status becomes NONE.
        this.component.updateBtnStatus(ValmeDexPublishOperationsDescComponent.BtnStatus.NONE);
    }
}
