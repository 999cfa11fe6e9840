/*
 * Pairs an interface Class with an implementation object and rejects null for either one. impl is
 * held as Object, so nothing here checks that it is an instance of clazz.
 */
package app.dispatch;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceBinding<T> {
   @NotNull
   public final Class<T> clazz;
   @NotNull
   public final Object impl;

   public ServiceBinding(@NotNull Class<T> clazz, @NotNull Object impl) {
      Intrinsics.checkNotNullParameter(clazz, "clazz");
      Intrinsics.checkNotNullParameter(impl, "impl");
      this.clazz = clazz;
      this.impl = impl;
   }

   @NotNull
   public final Class<T> getClazz() {
      return this.clazz;
   }
}
