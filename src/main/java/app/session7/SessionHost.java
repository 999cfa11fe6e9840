/*
 * Contract for a node that belongs to a Session. It listens to events and receives child callbacks
 * that carry a SessionCallback. It exposes an id, an int state with a setter, a timeout, start and
 * end times, a stats config, optional extra parameters and its handler Session.
 */
package app.session7;

@kotlin.Metadata
public abstract interface SessionHost extends app.session7.SessionEventListener, app.session7.ChildCallback<app.session7.SessionCallback> {
    /**
     * Points at DefaultHolder.INSTANCE, which has no members.
     */
    public static final app.session7.SessionHost.DefaultHolder Companion = app.session7.SessionHost.DefaultHolder.INSTANCE;
    
    public abstract int getState();
    
    public abstract long getTimeout();
    
    @org.jetbrains.annotations.NotNull()
    public abstract stats.SessionStats getConfig();
    
    public abstract boolean isFinished();
    
    @org.jetbrains.annotations.NotNull()
    public abstract app.session7.Session getHandler();
    
    /**
     * May return null, so callers must check before reading parameters.
     */
    @org.jetbrains.annotations.Nullable()
    public abstract java.util.Map<java.lang.String, java.lang.String> getExtraParams();
    
    @org.jetbrains.annotations.NotNull()
    public abstract java.lang.String getId();
    
    public abstract void handleEvent(@org.jetbrains.annotations.NotNull()
    sessioncore.SessionEvent event);
    
    public abstract void setState(int state);
    
    public abstract long getStartTime();
    
    public abstract long getEndTime();
    
    public abstract void reset();
    
    public static final class DefaultHolder {
        public static final app.session7.SessionHost.DefaultHolder INSTANCE = new app.session7.SessionHost.DefaultHolder();
    }
}
