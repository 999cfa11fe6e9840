/*
 * Receives a work-data response and, only on status 200, pushes the work's comment count into the
 * owner's progress LiveData.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import com.kwai.robust.PatchProxy;

import valmedex.model.WorkDataResponse;
import io.reactivex.functions.Consumer;

public final class CommentCountConsumer<T> implements Consumer {
    public final ValmeDexFeedRightComponent.FeedRightModel owner;

    public CommentCountConsumer(ValmeDexFeedRightComponent.FeedRightModel rightActionsState) {
        this.owner = rightActionsState;
    }

    @Override // ph2.Consumer
    public void accept(Object obj) {
        WorkDataResponse workDataResponse = (WorkDataResponse) obj;
        if (PatchProxy.applyVoidOneRefs(workDataResponse, this, CommentCountConsumer.class, "1")) {
            return;
        }
        // Any other status leaves the LiveData unchanged; setValue must run on the main thread, so
        // the stream feeding this consumer has to deliver there.
        if (workDataResponse.getStatus() == 200) {
            this.owner.getProgressLiveData().setValue(workDataResponse.getData().getCommentCount());
        }
    }
}
