/*
 * Shows a non-empty title on the description component and switches its button to the DELETE
 * state; null or empty values change nothing.
 */
package com.velbeno.gifshow.valmedex.create.publish.item;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class PublishDeleteTitleObserver implements Observer<String> {

    public final ValmeDexPublishOperationsDescComponent component;

    public PublishDeleteTitleObserver(ValmeDexPublishOperationsDescComponent valmeDexPublishOperationsDescComponent) {
        this.component = valmeDexPublishOperationsDescComponent;
    }

    @Override
    public final void onChanged(String str) {
        if (PatchProxy.applyVoidOneRefs(str, this, PublishDeleteTitleObserver.class, "1")) {
            return;
        }
        // Unlike PublishTitleObserver, an empty title here does not reset the button status.
        if (str == null || str.length() == 0) {
            return;
        }
        TextView titleView = this.component.titleView;
        // The title view is assigned during the component's view setup; if this observer fires
        // before that, the call throws instead of continuing.
        if (titleView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvTitle");
            titleView = null;
        }
        titleView.setText(str);
        // The status is updated only after the text is set, so a throw above leaves the button
        // status untouched.
        this.component.updateBtnStatus(ValmeDexPublishOperationsDescComponent.BtnStatus.DELETE);
    }
}
