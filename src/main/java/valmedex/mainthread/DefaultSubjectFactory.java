/*
 * Creates a new RxJava PublishSubject on each invocation; LazyRegistry hands the shared INSTANCE
 * to Kotlin's lazy, so its subject is made on first access.
 */
package valmedex.mainthread;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultSubjectFactory extends Lambda implements Function0 {
   public static final DefaultSubjectFactory INSTANCE = new DefaultSubjectFactory();

   @Override
   @NotNull
   public final io.reactivex.subjects.PublishSubject<Object> invoke() {
      return io.reactivex.subjects.PublishSubject.create();
   }

   public DefaultSubjectFactory() {
      super(0);
   }
}
