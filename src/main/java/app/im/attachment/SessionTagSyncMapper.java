/*
 * Logs a session tag sync request through the tracer, then sends it on the SessionSignalBiz's
 * client with the fixed command Session.Tag.Sync, asking for a SessionTagSyncResponse. The send
 * result is returned unchanged as Object.
 */
package app.im.attachment;

import app.sessiontag.SessionTagMessages;
import app.tracing.LogSpan;
import app.tracing.Logger2;

public final class SessionTagSyncMapper implements io.reactivex.functions.Function<SessionTagMessages.SessionTagSyncRequest, Object> {
    public final SessionSignalBiz dispatcher;
    public final LogSpan tracer;

    public SessionTagSyncMapper(SessionSignalBiz dispatcher, LogSpan tracer) {
        this.dispatcher = dispatcher;
        this.tracer = tracer;
    }

    @Override
    public final Object apply(SessionTagMessages.SessionTagSyncRequest request) {
        Logger2.log(tracer.append("request: " + request));
        return dispatcher.client.send("Session.Tag.Sync", request, SessionTagMessages.SessionTagSyncResponse.class);
    }
}
