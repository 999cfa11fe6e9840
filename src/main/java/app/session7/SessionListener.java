/*
 * Single-method listener that receives a non-null SessionEvent.
 */
package app.session7;

@kotlin.Metadata
public interface SessionListener {
    
    public void onEvent(@org.jetbrains.annotations.NotNull
    sessioncore.SessionEvent event);
}
