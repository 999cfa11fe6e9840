/*
 * Receives two boolean values together and plays the like animation on the feed item only when
 * both are true.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class DualBooleanObserver<DATA1, DATA2> implements FenmeRexModel.DeprecatedBiAction {
    public final ValmeDexFeedItemComponent presenter;

    public DualBooleanObserver(ValmeDexFeedItemComponent presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o, Object o1) {
        Class<DualBooleanObserver> cls = DualBooleanObserver.class;
        boolean a = (Boolean) o;
        boolean b = (Boolean) o1;
        if (PatchProxy.applyVoidBooleanBoolean(cls, "1", this, a, b)) return;
        // Any other combination of the two flags, including one true and one false, does nothing.
        if (a && b) {
            this.presenter.playLikeAnimation();
        }
    }
}
