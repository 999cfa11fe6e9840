/*
 * Runnable that opens the share dialog for a work item on the right-side feed component, passing a
 * share action listener built for the same data.
 */
package valmedex;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedRightComponent;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import java.util.Objects;

public final class DeferredWorkUpdate implements Runnable {
    public final ValmeDexFeedRightComponent feedItem;
    public final ValmeDexSkitWorkMixData data;

    public DeferredWorkUpdate(ValmeDexFeedRightComponent feedItem, ValmeDexSkitWorkMixData data) {
        this.feedItem = feedItem;
        this.data = data;
    }

    @Override
    public final void run() {
        // Returns early when PatchProxy reports that it has handled the run.
        if (PatchProxy.applyVoid(this, DeferredWorkUpdate.class, "1")) {
            return;
        }
        ValmeDexFeedRightComponent feedItem = this.feedItem;
        ValmeDexSkitWorkMixData data = this.data;
        Objects.requireNonNull(feedItem);
        // A second PatchProxy check, keyed to the component, can also take over before the dialog
        // is shown.
        if (!PatchProxy.applyVoidOneRefs(data, feedItem, ValmeDexFeedRightComponent.class, "6")) {
            feedItem.showShareDialog(data, feedItem.createShareActionListener(data));
        }
    }
}
