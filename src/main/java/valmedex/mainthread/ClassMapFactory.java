/*
 * Supplies a new, empty concurrent map keyed by Class on each invocation; LazyRegistry hands the
 * shared INSTANCE to Kotlin's lazy so the map is built on first access.
 */
package valmedex.mainthread;

import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ClassMapFactory extends Lambda implements Function0 {
   public static final ClassMapFactory INSTANCE = new ClassMapFactory();

   @Override
   @NotNull
   public final ConcurrentHashMap<Class<?>, Object> invoke() {
      return new ConcurrentHashMap<>();
   }

   public ClassMapFactory() {
      // Arity zero matches the no-argument invoke.
      super(0);
   }
}
