/*
 * Mutable settings for a session: flags, ids, a timeout, experiment rules, a key-value tracker and
 * an optional activation check. It also holds two config readers, storage, initial event records
 * and an Android Context.
 */
package app.session7;

public final class SessionSettings {
    public boolean enabled;
    public boolean debug;
    @org.jetbrains.annotations.NotNull()
    public java.lang.String appId;
    @org.jetbrains.annotations.NotNull()
    public java.lang.String sessionId;
    @org.jetbrains.annotations.Nullable()
    public java.lang.String tag;
    public long timeoutMs;
    @org.jetbrains.annotations.NotNull()
    public app.session7.ExperimentRules rules;
    @org.jetbrains.annotations.NotNull()
    public app.session7.SessionSettings.KeyValueStore tracker;
    @org.jetbrains.annotations.Nullable()
    public app.session7.SessionSettings.ActivationCheck listener;
    @org.jetbrains.annotations.NotNull()
    public app.session7.ConfigReader configReader;
    @org.jetbrains.annotations.NotNull()
    public app.session7.Storage storage;
    /**
     * Kept separate from configReader. Both have the ConfigReader type, whose lazily built default
     * returns the supplied default for every lookup.
     */
    @org.jetbrains.annotations.NotNull()
    public app.session7.ConfigReader fallbackReader;
    @org.jetbrains.annotations.NotNull()
    public java.util.List<sessioncore.SessionEventRecord> events;
    @org.jetbrains.annotations.NotNull()
    public android.content.Context context;
    
    /**
     * No field is initialised, so the non-null fields stay null and the booleans false until a
     * caller assigns each one.
     */
    public SessionSettings() {
        super();
    }
    
    @kotlin.Metadata
    public abstract static interface KeyValueStore {
        
        @org.jetbrains.annotations.Nullable()
        public abstract java.lang.String get(@org.jetbrains.annotations.NotNull()
        java.lang.String key);
        
        public abstract void put(@org.jetbrains.annotations.NotNull()
        java.lang.String key, @org.jetbrains.annotations.NotNull()
        java.lang.String value);
    }
    
    /**
     * Single boolean check; the listener field that holds it may be null.
     */
    @kotlin.Metadata
    public abstract static interface ActivationCheck {
        
        public abstract boolean isActive();
    }
}
