/*
 * Abstract sink that saves string content under a key with int flags. A lazily created,
 * process-wide default comes from StorageFactory. Its StorageImpl only reads LogOptFlag.logOptFlag
 * in save and keeps none of the key, content or flags.
 */
package app.session7;

public abstract class Storage {
    /**
     * Built once, on the first access to value, and shared afterwards.
     */
    @org.jetbrains.annotations.NotNull()
    public static final kotlin.Lazy DEFAULT_STORAGE = kotlin.LazyKt.lazy(app.session7.Storage.StorageFactory.INSTANCE);
    @org.jetbrains.annotations.NotNull()
    public static final app.session7.Storage.Companion Companion = new app.session7.Storage.Companion(null);
    
    /**
     * Key and content are declared non-null; flags is an int, so it cannot be null.
     */
    public abstract void save(int flags, @org.jetbrains.annotations.NotNull()
    java.lang.String key, @org.jetbrains.annotations.NotNull()
    java.lang.String content);
    
    public Storage() {
        super();
    }
    
    /**
     * Kotlin zero-argument function used as the lazy initializer; each invoke makes a new
     * StorageImpl.
     */
    public static final class StorageFactory extends kotlin.jvm.internal.Lambda<app.session7.Storage.StorageFactory.StorageImpl> implements kotlin.jvm.functions.Function0<app.session7.Storage.StorageFactory.StorageImpl> {
        @org.jetbrains.annotations.NotNull()
        public static final app.session7.Storage.StorageFactory INSTANCE = new app.session7.Storage.StorageFactory();
        
        @java.lang.Override()
        @org.jetbrains.annotations.NotNull()
        public final app.session7.Storage.StorageFactory.StorageImpl invoke() {
            return new app.session7.Storage.StorageFactory.StorageImpl();
        }
        
        public StorageFactory() {
            super(0);
        }
        
        public static final class StorageImpl extends app.session7.Storage {
            
            @java.lang.Override()
            public void save(int flags, @org.jetbrains.annotations.NotNull()
            java.lang.String key, @org.jetbrains.annotations.NotNull()
            java.lang.String content) {
                int logFlag = app.startup2.LogOptFlag.logOptFlag;
            }
            
            public StorageImpl() {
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
