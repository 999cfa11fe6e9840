/*
 * Success handler for a work deletion request. When the response reports success, it marks the
 * work deleted, tells the view model through an AssetDeletedEvent intent, and broadcasts an
 * OmniDeleteEvent on RxBus.
 */
package app.valmedex.feedshare;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.util.rx.RxBus;

import valmedex.model.BaseResponse;
import valmedex.create.skill.OmniDeleteEvent;
import valmedex.feed.title.AssetDeletedEvent;

public final class DeleteResultConsumer<T> implements io.reactivex.functions.Consumer {
    public final FeedMoreViewModel presenter;
    public final ValmeDexWorkItem work;

    public DeleteResultConsumer(ValmeDexWorkItem valmeDexWorkItem, FeedMoreViewModel feedMoreViewModel) {
        this.work = valmeDexWorkItem;
        this.presenter = feedMoreViewModel;
    }

    @Override
    public void accept(Object obj) {
        BaseResponse baseResponse = (BaseResponse) obj;
        // An unsuccessful response leaves the work untouched and sends no events; on success, the
        // view-model intent is dispatched before the bus post.
        if (!PatchProxy.applyVoidOneRefs(baseResponse, this, DeleteResultConsumer.class, "1") && baseResponse.isSuccess()) {
            this.work.setDeleted(true);
            this.presenter.dispatchIntent(new AssetDeletedEvent(this.work));
            RxBus.INSTANCE.post(new OmniDeleteEvent(this.work));
        }
    }
}
