/*
 * Lays out the item's watermark view through the navigation bar helper, from the measured size of
 * a given view and the item's media width and height. As a Runnable, it reads the measured size
 * when it runs, not when it is created.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.image.KwaiImageView;

import app.insets.NavigationBarHelper;
import kotlin.jvm.internal.Intrinsics;

public final class WaterMarkSizeTask implements Runnable {
    public final View view;
    public final ValmeDexImageVideoItemComponent component;
    public final ValmeDexImageVideoViewPage2.ItemModel model;

    public WaterMarkSizeTask(View view, ValmeDexImageVideoItemComponent component, ValmeDexImageVideoViewPage2.ItemModel model) {
        this.view = view;
        this.component = component;
        this.model = model;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, WaterMarkSizeTask.class, "1")) {
            return;
        }
        // If this runs before the view has been laid out, both measured sizes are zero and the
        // helper receives zeros.
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        NavigationBarHelper helper = NavigationBarHelper.INSTANCE;
        KwaiImageView waterMarkView = this.component.waterMarkView;
        if (waterMarkView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWaterMarkView");
            waterMarkView = null;
        }

        ValmeDexImageVideoViewPage2.ItemModel itemModel = this.model;
        // The media size comes from the item model captured at construction, so later changes to
        // that model object are seen when the task runs.
        helper.applyWatermarkLayout(waterMarkView, measuredWidth, measuredHeight, itemModel.mediaWidth, itemModel.mediaHeight);
    }
}
