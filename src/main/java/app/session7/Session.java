/*
 * Contract for a session node. It receives events as a SessionEventListener and child callbacks
 * that carry a SessionHost. It exposes its manager, its child hosts, a stats config and a session
 * count, and declares finish and isActive.
 */
package app.session7;

@kotlin.Metadata
public interface Session extends app.session7.SessionEventListener, app.session7.ChildCallback<app.session7.SessionHost> {
    
    public boolean isActive();
    
    @org.jetbrains.annotations.NotNull
    public app.session7.SessionManager getManager();
    
    public void finish();
    
    public void notifyEvent(@org.jetbrains.annotations.NotNull
    java.lang.Object source, @org.jetbrains.annotations.NotNull
    sessioncore.SessionEvent event);
    
    @org.jetbrains.annotations.NotNull
    public java.util.List<app.session7.SessionHost> getChildren();
    
    public void dispatchEvent(@org.jetbrains.annotations.NotNull
    java.lang.Object source, @org.jetbrains.annotations.NotNull
    sessioncore.SessionEvent event);
    
    /**
     * Takes a SessionHost, the same type that getChildren returns.
     */
    public void addChild(@org.jetbrains.annotations.NotNull
    app.session7.SessionHost child);
    
    @org.jetbrains.annotations.NotNull
    public stats.SessionStats getConfig();
    
    public int getSessionsCount();
}
