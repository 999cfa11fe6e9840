/*
 * Zero-argument function that returns the diskMonitor field of KxbManager.INSTANCE's config as a
 * DownloadController; AppStores wraps it lazily as primaryStore, so it runs at most once.
 */
package app.config9;

import org.jetbrains.annotations.NotNull;

import app.bundle2.KxbManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrimaryStoreProvider extends Lambda<DownloadController> implements Function0<DownloadController> {
   public static final PrimaryStoreProvider INSTANCE = new PrimaryStoreProvider();

   public PrimaryStoreProvider() {
      super(0);
   }

   @Override
   @NotNull
   public final DownloadController invoke() {
      return KxbManager.INSTANCE.getConfig().diskMonitor;
   }
}
