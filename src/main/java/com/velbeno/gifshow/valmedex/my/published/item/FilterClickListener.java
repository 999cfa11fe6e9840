/*
 * Turns a click on one of the head component's three filter buttons into a type selection. It
 * reports the chosen SelectedType to the holder's listener, then has the component update its
 * selected type with that type's int value. The clicked view is matched by identity against the
 * buttons in a fixed order: all, then video, then image.
 */
package com.velbeno.gifshow.valmedex.my.published.item;

import android.view.View;
import android.widget.Button;

import kotlin.jvm.internal.Intrinsics;

public final class FilterClickListener implements View.OnClickListener {
    public final ValmeDexMyPublishedListHeadComponent.ViewHolder holder;
    public final ValmeDexMyPublishedListHeadComponent component;

    public FilterClickListener(ValmeDexMyPublishedListHeadComponent.ViewHolder viewHolder, ValmeDexMyPublishedListHeadComponent valmeDexMyPublishedListHeadComponent) {
        this.holder = viewHolder;
        this.component = valmeDexMyPublishedListHeadComponent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Button button;
        Button button2;
        Button button3;
        // With no listener set on the holder the click does nothing, so the component's selection
        // is not changed either.
        ValmeDexMyPublishedListHeadComponent.SelectedTypeListener selectedTypeListener = this.holder.selectedTypeListener;
        if (selectedTypeListener != null) {
            ValmeDexMyPublishedListHeadComponent valmeDexMyPublishedListHeadComponent = this.component;
            // An already selected button is ignored, so tapping the current filter again fires no
            // callback and no update.
            if (view.isSelected()) {
                return;
            }
            // Buttons are read in order, and each unset one throws
            // UninitializedPropertyAccessException. An unset mBtnAll therefore fails every click
            // that gets this far, even a click on the video button.
            Button button4 = valmeDexMyPublishedListHeadComponent.mBtnAll;
            if (button4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnAll");
                button = null;
            } else {
                button = button4;
            }
            if (Intrinsics.areEqual(view, button)) {
                ValmeDexMyPublishedListHeadComponent.SelectedType selectedType = ValmeDexMyPublishedListHeadComponent.SelectedType.ALL;
                // The listener is called before updateSelectedType, so during onSelected whatever
                // that update sets still holds the old type.
                selectedTypeListener.onSelected(selectedType);
                valmeDexMyPublishedListHeadComponent.updateSelectedType(Integer.valueOf(selectedType.getValue()));
                return;
            }
            Button button5 = valmeDexMyPublishedListHeadComponent.mBtnVideo;
            if (button5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnVideo");
                button2 = null;
            } else {
                button2 = button5;
            }
            if (Intrinsics.areEqual(view, button2)) {
                // The video button maps to WORK.
                ValmeDexMyPublishedListHeadComponent.SelectedType selectedType2 = ValmeDexMyPublishedListHeadComponent.SelectedType.WORK;
                selectedTypeListener.onSelected(selectedType2);
                valmeDexMyPublishedListHeadComponent.updateSelectedType(Integer.valueOf(selectedType2.getValue()));
                return;
            }
            Button button6 = valmeDexMyPublishedListHeadComponent.mBtnImage;
            if (button6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnImage");
                button3 = null;
            } else {
                button3 = button6;
            }
            if (Intrinsics.areEqual(view, button3)) {
                // The image button maps to SKIT. A view matching none of the three buttons falls
                // through with no effect.
                ValmeDexMyPublishedListHeadComponent.SelectedType selectedType3 = ValmeDexMyPublishedListHeadComponent.SelectedType.SKIT;
                selectedTypeListener.onSelected(selectedType3);
                valmeDexMyPublishedListHeadComponent.updateSelectedType(Integer.valueOf(selectedType3.getValue()));
            }
        }
    }
}
