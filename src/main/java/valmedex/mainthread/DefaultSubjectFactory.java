package valmedex.mainthread;

import org.jetbrains.annotations.NotNull;

import yi2.Function0;

import zi2.Lambda;

/**
 * Zero-argument factory used for the subject field of LazyRegistry.
 */
public final class DefaultSubjectFactory extends Lambda implements Function0 {
   public static final DefaultSubjectFactory INSTANCE = new DefaultSubjectFactory();

   @Override
   @NotNull
   public final wh2.b_2<Object> invoke() {
      return wh2.b_2.f();
   }

   public DefaultSubjectFactory() {
      // Arity 0 matches Function0.
      super(0);
   }
}
