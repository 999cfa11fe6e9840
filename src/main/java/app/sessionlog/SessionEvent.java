package app.sessionlog;

import org.jetbrains.annotations.Nullable;

/**
 * A message about one web page session, posted on the load logger's bus.
 */
public abstract class SessionEvent {
    @Nullable
    private final SessionLogger session;

    protected SessionEvent(@Nullable SessionLogger session) {
        this.session = session;
    }

    @Nullable
    public final SessionLogger getSession() {
        return session;
    }
}
