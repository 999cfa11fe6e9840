/*
 * Emits one SessionTagSyncRequest whose target id is targetId parsed as a long, then completes.
 * Its output type matches SessionTagSyncMapper's input.
 */
package app.im.attachment;

import android.text.TextUtils;

import app.proto2.ProtoMessages;
import app.sessiontag.SessionTagMessages;
import io.reactivex.ObservableEmitter;

public final class StringToLongSubscriber implements io.reactivex.ObservableOnSubscribe<SessionTagMessages.SessionTagSyncRequest> {
    public final String targetId;

    public StringToLongSubscriber(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public final void subscribe(ObservableEmitter<SessionTagMessages.SessionTagSyncRequest> emitter) {
        SessionTagMessages.SessionTagSyncRequest request = new SessionTagMessages.SessionTagSyncRequest();
        (request.target = new ProtoMessages.Target()).id = TextUtils.isEmpty(targetId) ? 0L : Long.parseLong(targetId);
        emitter.onNext(request);
        emitter.onComplete();
    }
}
