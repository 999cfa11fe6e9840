/*
 * Holds three Kotlin lazy references, each filled on first access by its provider, which reads one
 * field of KxbManager's config at that moment and keeps it afterwards.
 */
package app.config9;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppStores {
   @NotNull
   public static final Lazy primaryStore;
   @NotNull
   public static final Lazy adapterRegistry;
   @NotNull
   public static final Lazy settingsStore;

   @NotNull
   public static final EventSink getSettingsStore() {
      // The first call runs SettingsStoreProvider and caches the result, so later calls return
      // that same object even if the config changes.
      return (EventSink)settingsStore.getValue();
   }

   static {
      primaryStore = LazyKt.lazy(PrimaryStoreProvider.INSTANCE);
      adapterRegistry = LazyKt.lazy(AdapterRegistryProvider.INSTANCE);
      settingsStore = LazyKt.lazy(SettingsStoreProvider.INSTANCE);
   }
}
