/*
 * Error consumer for the right-side feed stream: it receives a Throwable and, only while the log
 * flag is non-zero, reads the owner's component name and the error message.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import com.kwai.robust.PatchProxy;

import app.startup2.LogOptFlag;
import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer<T> implements Consumer {
    public final ValmeDexFeedRightComponent.FeedRightModel owner;

    public ErrorLogConsumer(ValmeDexFeedRightComponent.FeedRightModel rightActionsState) {
        this.owner = rightActionsState;
    }

    @Override // ph2.Consumer
    public void accept(Object obj) {
        // The cast relies on this consumer being used only as an error handler.
        Throwable error = (Throwable) obj;
        if (PatchProxy.applyVoidOneRefs(error, this, ErrorLogConsumer.class, "1")) {
            return;
        }
        if (LogOptFlag.logOptFlag != 0) {
            String componentName = this.owner.componentName;
            error.getMessage();
        }
    }
}
