/*
 * Named callback with an optional Gson fallback value. It is told of success or failure with a
 * SessionDetails object and a SessionEvent.
 */
package app.session7;

@kotlin.Metadata
public abstract interface SessionCallback {
    
    /**
     * May return null, unlike getName.
     */
    @org.jetbrains.annotations.Nullable()
    public abstract com.google.gson.JsonElement getFallback();
    
    @org.jetbrains.annotations.NotNull()
    public abstract java.lang.String getName();
    
    public abstract void onSuccess(@org.jetbrains.annotations.NotNull()
    stats.SessionStats.SessionDetails flags, @org.jetbrains.annotations.NotNull()
    sessioncore.SessionEvent event);
    
    public abstract void onFailure(@org.jetbrains.annotations.NotNull()
    stats.SessionStats.SessionDetails flags, @org.jetbrains.annotations.NotNull()
    sessioncore.SessionEvent event);
}
