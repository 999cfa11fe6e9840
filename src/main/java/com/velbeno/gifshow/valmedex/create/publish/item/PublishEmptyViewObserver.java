/*
 * Shows or hides the list component's empty-state layout to follow a Boolean flag, the showEmpty
 * value of the operations list model.
 */
package com.velbeno.gifshow.valmedex.create.publish.item;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class PublishEmptyViewObserver implements Observer<Boolean> {

    public final PublishOperationsListComponent listComponent;

    public PublishEmptyViewObserver(PublishOperationsListComponent publishOperationsListComponent) {
        this.listComponent = publishOperationsListComponent;
    }

    @Override
    public final void onChanged(Boolean bool) {
        if (PatchProxy.applyVoidOneRefs(bool, this, PublishEmptyViewObserver.class, "1")) {
            return;
        }
        LinearLayout emptyView = this.listComponent.emptyView;
        // emptyView is assigned in PublishOperationsListComponent.setupViews; an update arriving
        // before that throws.
        if (emptyView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLlEmptyView");
            emptyView = null;
        }
        // true gives VISIBLE and false gives GONE, so a hidden empty state takes no layout space;
        // a null Boolean would fail when unboxed.
        emptyView.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
    }
}
