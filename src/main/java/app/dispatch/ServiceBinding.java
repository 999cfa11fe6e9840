package app.dispatch;

import org.jetbrains.annotations.NotNull;

import zi2.l0_2;

public final class ServiceBinding<T> {
   @NotNull
   public final Class<T> clazz;
   @NotNull
   public final Object impl;

   public ServiceBinding(@NotNull Class<T> clazz, @NotNull Object impl) {
      l0_2.p(clazz, "clazz");
      l0_2.p(impl, "impl");
      this.clazz = clazz;
      this.impl = impl;
   }

   @NotNull
   public final Class<T> getClazz() {
      return this.clazz;
   }
}
