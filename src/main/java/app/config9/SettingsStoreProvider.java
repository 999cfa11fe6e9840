/*
 * Zero-argument function returning the downloader field of KxbManager.INSTANCE's config as an
 * EventSink; it backs AppStores.getSettingsStore through a lazy holder.
 */
package app.config9;

import org.jetbrains.annotations.NotNull;

import app.bundle2.KxbManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsStoreProvider extends Lambda<EventSink> implements Function0<EventSink> {
   public static final SettingsStoreProvider INSTANCE = new SettingsStoreProvider();

   public SettingsStoreProvider() {
      super(0);
   }

   @Override
   @NotNull
   public final EventSink invoke() {
      return KxbManager.INSTANCE.getConfig().downloader;
   }
}
