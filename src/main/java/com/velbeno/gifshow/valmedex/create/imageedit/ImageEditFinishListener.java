/*
 * Int callback that ends the image edit screen. Whatever value arrives, it finishes the activity
 * hosting the given page, and it does nothing when the page has no activity.
 */
package com.velbeno.gifshow.valmedex.create.imageedit;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class ImageEditFinishListener implements FenmeRexModel.IntAction {
    public final ValmeDexImageEditFragment.ImageEditPage imageEditPage;

    public ImageEditFinishListener(ValmeDexImageEditFragment.ImageEditPage page) {
        this.imageEditPage = page;
    }

    @Override
    public final void acceptInt(int i) {
        // When PatchProxy handles the call, the activity is not finished.
        if (PatchProxy.applyVoidInt(ImageEditFinishListener.class, "1", this, i)) {
            return;
        }
        GifshowActivity activity = imageEditPage.activity();
        if (activity != null) {
            activity.finish();
        }
    }
}
