/*
 * Back action for the like page that asks the page's fragment to close through notifyClose, unless
 * PatchProxy handles the call first.
 */
package app.valmedex.mylike;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.my.like.LikePage;

public final class LikeBackClickListener implements FenmeRexModel.Action2 {

    public final LikePage pageHost;

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, LikeBackClickListener.class, "1")) {
            return;
        }
        this.pageHost.getFragment().notifyClose();
    }

    public LikeBackClickListener(LikePage likePage) {
        this.pageHost = likePage;
    }
}
