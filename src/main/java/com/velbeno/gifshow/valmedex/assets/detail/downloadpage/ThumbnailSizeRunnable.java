/*
 * Sizes a template cover view when run. If the view sits in a LinearLayout, it gives the view 4 dp
 * margins on the left and right. It then sets width and height in dp from the component model's
 * current item size, or 107 by 142 dp when no usable size exists, and applies the params again.
 */
package com.velbeno.gifshow.valmedex.assets.detail.downloadpage;

import util.DimensionUtils;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.template.TemplateCoverView;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTemplateListComponent.TemplateListComponentState;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTemplateListComponent.TemplateListItemState;

public final class ThumbnailSizeRunnable implements Runnable {
    public ThumbnailSizeRunnable(TemplateCoverView thumbnailView, ValmeDexDownloadDialogTemplateListComponent component) {
        this.thumbnailView = thumbnailView;
        this.component = component;
    }

    public final TemplateCoverView thumbnailView;
    public final ValmeDexDownloadDialogTemplateListComponent component;

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, ThumbnailSizeRunnable.class, "1")) return;

        TemplateCoverView thumbnail = thumbnailView;
        // The params are changed in place and must be non-null, since width and height are written
        // to them below.
        ViewGroup.LayoutParams lp = thumbnail.getLayoutParams();

        ValmeDexDownloadDialogTemplateListComponent component = this.component;
        LinearLayout.LayoutParams llp = lp instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) lp : null;
        // Margins are set only for LinearLayout params; views in other parents keep their margins
        // but still get the size.
        if (llp != null) {
            llp.setMargins(
                    DimensionUtils.dpToPx(component.context(), (float) 4.0D),
                    0,
                    DimensionUtils.dpToPx(component.context(), (float) 4.0D),
                    0
            );
        }

        TemplateListComponentState state = (TemplateListComponentState) component.getModel();
        TemplateListItemState currentItem = state.getCurrentItem();

        int[] size = currentItem != null ? currentItem.getSize() : null;

        // Use the item's own size when present, otherwise the default cover size
        if (size != null && size.length == 2) {
            lp.width = DimensionUtils.dpToPx(component.context(), (float) size[0]);
            lp.height = DimensionUtils.dpToPx(component.context(), (float) size[1]);
        } else {
            lp.width = DimensionUtils.dpToPx(component.context(), (float) 107.0D);
            lp.height = DimensionUtils.dpToPx(component.context(), (float) 142.0D);
        }

        // Setting the params again makes the view lay out with the new size and margins.
        thumbnail.setLayoutParams(lp);
    }
}
