/*
 * Turns a data index into the published list's position and stores it as the recycle model's
 * current position.
 */
package com.velbeno.gifshow.valmedex.my.kmp.my;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import com.velbeno.gifshow.valmedex.my.published.ValmeDexMyPublishedPageViewModel;

public final class PublishCountUpdater<T> implements FenmeRexModel.Consumer {
    public final ValmeDexMyPublishedPageViewModel pageModel;

    public PublishCountUpdater(ValmeDexMyPublishedPageViewModel myPublishedPageViewModel) {
        this.pageModel = myPublishedPageViewModel;
    }

    @Override
    public void accept(Object obj) {
        // A null value throws on unboxing, and a non-Number value throws on the cast.
        int i = ((Number) obj).intValue();
        if (!PatchProxy.applyVoidInt(PublishCountUpdater.class, "1", this, i)) {
            // Example: index 0 becomes position 1 when the list contains the publish button item,
            // and stays 0 otherwise.
            if (this.pageModel.contentType.getContainsPublishButtonItem()) {
                // shift past the publish button item at the head of the list
                this.pageModel.getRecycleModel().getCurrentPosition().setValue(Integer.valueOf(i + 1));
            } else {
                this.pageModel.getRecycleModel().getCurrentPosition().setValue(Integer.valueOf(i));
            }
        }
    }
}
