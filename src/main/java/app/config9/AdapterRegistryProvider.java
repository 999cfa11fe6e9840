/*
 * Zero-argument function whose invoke reads the fileManager field of KxbManager.INSTANCE's config;
 * AppStores passes its shared INSTANCE to a Kotlin lazy holder, so the read happens on first
 * access only.
 */
package app.config9;

import org.jetbrains.annotations.NotNull;

import api.bundle.BundleApi;
import app.bundle2.KxbManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterRegistryProvider extends Lambda<BundleApi> implements Function0<BundleApi> {
   public static final AdapterRegistryProvider INSTANCE = new AdapterRegistryProvider();

   public AdapterRegistryProvider() {
      // Arity 0 tells the Kotlin runtime this lambda takes no arguments.
      super(0);
   }

   @Override
   @NotNull
   public final BundleApi invoke() {
      return KxbManager.INSTANCE.getConfig().fileManager;
   }
}
