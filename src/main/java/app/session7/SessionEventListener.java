/*
 * Adds onEventDetail to SessionListener's onEvent; both take a non-null SessionEvent.
 */
package app.session7;

@kotlin.Metadata
public interface SessionEventListener extends app.session7.SessionListener {
    
    public void onEventDetail(@org.jetbrains.annotations.NotNull
    sessioncore.SessionEvent event);
}
