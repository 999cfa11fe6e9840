/*
 * Lays out one template item view once the runnable is run. It gives the view 4 dp side margins
 * when it has LinearLayout params, sizes it from the current item's size pair, attaches the click
 * handler, and only then makes it visible, so the item appears already sized and clickable.
 */
package com.velbeno.gifshow.valmedex.assets.detail.downloadpage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.kwai.robust.PatchProxy;

import templateview.TemplateItemView;

import util.DimensionUtils;

public final class TemplateLayoutRunnable implements Runnable {

    public final TemplateItemView itemView;
    public final ValmeDexDownloadDialogTemplateListComponent component;

    public TemplateLayoutRunnable(TemplateItemView templateItemView, ValmeDexDownloadDialogTemplateListComponent component) {
        this.itemView = templateItemView;
        this.component = component;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, TemplateLayoutRunnable.class, "1")) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
        LinearLayout.LayoutParams layoutParams1;
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            layoutParams1 = (LinearLayout.LayoutParams) layoutParams;
        } else {
            layoutParams1 = null;
        }

        // Params of any other type keep their margins; width and height are still set below.
        if (layoutParams1 != null) {
            layoutParams1.setMargins(DimensionUtils.dpToPx(component.context(), 4.0F),
                                     0,
                                     DimensionUtils.dpToPx(component.context(), 4.0F),
                                     0);
        }

        ValmeDexDownloadDialogTemplateListComponent.TemplateListItemState selectedItem =
            ((ValmeDexDownloadDialogTemplateListComponent.TemplateListComponentState) component.getModel()).getCurrentItem();
        int[] size = selectedItem != null ? selectedItem.getSize() : null;

        // Example: a size of {120, 160} makes the item 120 dp by 160 dp, converted to pixels. A
        // missing item or an array not of length 2 falls back to 107 dp by 142 dp.
        if (size != null && size.length == 2) {
            layoutParams.width = DimensionUtils.dpToPx(component.context(), size[0]);
            layoutParams.height = DimensionUtils.dpToPx(component.context(), size[1]);
        } else {
            layoutParams.width = DimensionUtils.dpToPx(component.context(), 107.0f);
            layoutParams.height = DimensionUtils.dpToPx(component.context(), 142.0f);
        }
        // The params are assigned back so the new size and margins take effect.
        this.itemView.setLayoutParams(layoutParams);
        this.itemView.setOnClickListener(new TemplateItemClickListener(this.component, this.itemView));
        this.itemView.setVisibility(View.VISIBLE);
    }
}
