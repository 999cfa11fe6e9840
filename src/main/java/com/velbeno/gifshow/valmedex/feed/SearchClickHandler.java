/*
 * Consumer of a Boolean signal that reports a SEARCH operation for the held view model through the
 * fragment's trackOperation; the Boolean value does not change what is tracked.
 */
package com.velbeno.gifshow.valmedex.feed;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.explore.reporter.OperationType;

public final class SearchClickHandler<T extends ValmeDexHomeFeedViewModel> implements FenmeRexModel.Consumer<Boolean> {
    public final ValmeDexHomeFeedFragment fragment;
    public final T item;

    public SearchClickHandler(ValmeDexHomeFeedFragment valmeDexHomeFeedFragment, T item) {
        this.fragment = valmeDexHomeFeedFragment;
        this.item = item;
    }

    @Override
    public void accept(Boolean o) {
        // A true result from applyVoidBoolean means the call was handled there, and nothing is
        // tracked.
        if (!PatchProxy.applyVoidBoolean(SearchClickHandler.class, "1", this, o)) {
            this.fragment.trackOperation(this.item, OperationType.SEARCH);
        }
    }
}
