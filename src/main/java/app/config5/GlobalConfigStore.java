/*
 * A ConfigStore subclass exposing one shared default Options instance; Options holds no state and
 * both its constructors are empty.
 */
package app.config5;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GlobalConfigStore extends ConfigStore {

   @NotNull
   public static final GlobalConfigStore.Options DEFAULT_CONFIG = new GlobalConfigStore.Options(null);

   public static final class Options {
      public Options() {
      }

      public Options(DefaultConstructorMarker marker) {
      }
   }
}
