/*
 * Abstract config lookup by name, with a caller-supplied default for booleans, doubles, strings
 * and Gson elements. A process-wide default reader is created lazily through ConfigReaderFactory.
 * Its ConfigReaderImpl answers each lookup with the default it is given, so code using the default
 * reader sees only its own defaults.
 */
package app.session7;

public abstract class ConfigReader {
    /**
     * Kotlin lazy in its default mode builds the reader on the first access to value, under
     * synchronisation, and returns that same instance afterwards.
     */
    @org.jetbrains.annotations.NotNull()
    public static final kotlin.Lazy DEFAULT_READER = kotlin.LazyKt.lazy(app.session7.ConfigReader.ConfigReaderFactory.INSTANCE);
    @org.jetbrains.annotations.NotNull()
    public static final app.session7.ConfigReader.Companion Companion = new app.session7.ConfigReader.Companion(null);
    
    public abstract boolean getBoolean(@org.jetbrains.annotations.NotNull()
    java.lang.String cfgName, boolean defaultVal);
    
    public abstract double getDouble(@org.jetbrains.annotations.NotNull()
    java.lang.String cfgName, double defaultVal);
    
    /**
     * Declared non-null, so an implementation that falls back to the default relies on callers
     * passing a non-null defaultVal.
     */
    @org.jetbrains.annotations.NotNull()
    public abstract java.lang.String getString(@org.jetbrains.annotations.NotNull()
    java.lang.String cfgName, @org.jetbrains.annotations.NotNull()
    java.lang.String defaultVal);
    
    /**
     * Only getObject may return null, for example when a null default is passed to an
     * implementation that falls back to it.
     */
    @org.jetbrains.annotations.Nullable()
    public abstract com.google.gson.JsonElement getObject(@org.jetbrains.annotations.NotNull()
    java.lang.String cfgName, @org.jetbrains.annotations.Nullable()
    com.google.gson.JsonElement defaultVal);
    
    public ConfigReader() {
        super();
    }
    
    /**
     * Zero-argument Kotlin function used as the lazy initializer. Each invoke builds a new
     * ConfigReaderImpl, but the lazy holder calls it only once.
     */
    public static final class ConfigReaderFactory extends kotlin.jvm.internal.Lambda<app.session7.ConfigReader.ConfigReaderFactory.ConfigReaderImpl> implements kotlin.jvm.functions.Function0<app.session7.ConfigReader.ConfigReaderFactory.ConfigReaderImpl> {
        @org.jetbrains.annotations.NotNull()
        public static final app.session7.ConfigReader.ConfigReaderFactory INSTANCE = new app.session7.ConfigReader.ConfigReaderFactory();
        
        @java.lang.Override()
        @org.jetbrains.annotations.NotNull()
        public final app.session7.ConfigReader.ConfigReaderFactory.ConfigReaderImpl invoke() {
            return new app.session7.ConfigReader.ConfigReaderFactory.ConfigReaderImpl();
        }
        
        public ConfigReaderFactory() {
            super(0);
        }
        
        /**
         * 默认实现：始终返回传入的默认值。
         */
        public static final class ConfigReaderImpl extends app.session7.ConfigReader {
            
            @java.lang.Override()
            public boolean getBoolean(@org.jetbrains.annotations.NotNull()
            java.lang.String cfgName, boolean defaultVal) {
                return defaultVal;
            }
            
            @java.lang.Override()
            public double getDouble(@org.jetbrains.annotations.NotNull()
            java.lang.String cfgName, double defaultVal) {
                // For example, getDouble("any", 0.25) returns 0.25 whatever the name.
                return defaultVal;
            }
            
            @java.lang.Override()
            @org.jetbrains.annotations.NotNull()
            public java.lang.String getString(@org.jetbrains.annotations.NotNull()
            java.lang.String cfgName, @org.jetbrains.annotations.NotNull()
            java.lang.String defaultVal) {
                return defaultVal;
            }
            
            @java.lang.Override()
            @org.jetbrains.annotations.Nullable()
            public com.google.gson.JsonElement getObject(@org.jetbrains.annotations.NotNull()
            java.lang.String cfgName, @org.jetbrains.annotations.Nullable()
            com.google.gson.JsonElement defaultVal) {
                // A null default passes straight through, so getObject("x", null) returns null.
                return defaultVal;
            }
            
            public ConfigReaderImpl() {
                super();
            }
        }
    }
    
    /**
     * Holds no state; both constructors do nothing beyond Object.
     */
    public static final class Companion {
        
        public Companion() {
            super();
        }
        
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            super();
        }
    }
}
