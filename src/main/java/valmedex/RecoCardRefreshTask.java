/*
 * Runnable that refreshes a recommendation card component, unless PatchProxy reports that it has
 * handled the run first.
 */
package valmedex;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedRecoCardComponent;

public final class RecoCardRefreshTask implements Runnable {
    public final ValmeDexFeedRecoCardComponent component;

    public RecoCardRefreshTask(ValmeDexFeedRecoCardComponent component) {
        this.component = component;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, RecoCardRefreshTask.class, "1")) {
            return;
        }
        // The component is held by reference until run is called.
        this.component.refreshRecoCard();
    }
}
