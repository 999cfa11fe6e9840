package app.batch;

import app.sessionlog.SessionEvent;
import app.sessionlog.SessionLogger;

import org.jetbrains.annotations.Nullable;

/**
 * Asks for the batch events a session holds to be sent, naming what triggered it.
 */
public final class BatchMessage extends SessionEvent {
    @Nullable
    public final String triggerType;
    @Nullable
    public final String triggerSource;

    public BatchMessage(@Nullable String triggerType, @Nullable String triggerSource, @Nullable SessionLogger session) {
        super(session);
        this.triggerType = triggerType;
        this.triggerSource = triggerSource;
    }
}
