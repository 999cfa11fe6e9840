/*
 * RxJava consumer that binds a loaded work chain into a feed item's intro area. It binds only
 * while the item still shows the work the request was made for. Binding errors are logged and are
 * rethrown only in debug builds.
 */
package valmedex;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedBottomInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.utility.KLogger;
import com.velbeno.utility.SystemUtil;

import valmedex.model.WorkChain;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class FeedBottomInfoConsumer<T> implements Consumer {
    public final ValmeDexFeedBottomInfo feedItem;
    public final ValmeDexSkitWorkMixData workMixData;

    @Override
    public final void accept(Object obj) {
        WorkChain workChain = (WorkChain) obj;
        // Intrinsics.areEqual compares with equals and handles nulls. A result for an item that
        // now holds other work data, or none, is dropped silently.
        if (PatchProxy.applyVoidOneRefs(workChain, this, FeedBottomInfoConsumer.class, "1")
                || !Intrinsics.areEqual(((FeedItemViewModel) this.feedItem.getViewModel()).getWorkMixData(), this.workMixData)) {
            return;
        }
        try {
            ValmeDexFeedBottomInfo valmeDexFeedBottomInfo = this.feedItem;
            // A null chain fails this check, and the catch below handles it like any other
            // exception.
            Intrinsics.checkNotNull(workChain);
            valmeDexFeedBottomInfo.bindIntro(workChain, this.workMixData);
        } catch (Exception e) {
            e.printStackTrace();
            KLogger.error("ValmeDexFeedBottomInfoNew", e.getMessage() + ":" + e);
            if (SystemUtil.isDebugBuild()) {
                throw e;
            }
        }
    }

    public FeedBottomInfoConsumer(ValmeDexFeedBottomInfo valmeDexFeedBottomInfo,
                                  ValmeDexSkitWorkMixData valmeDexSkitWorkMixData) {
        this.feedItem = valmeDexFeedBottomInfo;
        this.workMixData = valmeDexSkitWorkMixData;
    }
}
