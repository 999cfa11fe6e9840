/*
 * Base for a coroutine that is both a continuation and an element of its own coroutine context, so
 * code holding the context can find it under the shared ContextElement key. The constructor builds
 * the context once, from the parent plus this object. getContext and getCoroutineContext both
 * return that stored value. The Element methods defer to Kotlin's default implementations, and
 * subclasses supply resumeWith.
 */
package builders;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractCoroutine<T> implements ContextElement, Continuation<T>, ContextHolder {
   @org.jetbrains.annotations.NotNull
   public final CoroutineContext context;

   public AbstractCoroutine(@NotNull CoroutineContext parentContext) {
      Intrinsics.checkNotNullParameter(parentContext, "parentContext");
      // Adding this element to the parent replaces any element already there under the same key,
      // such as an enclosing coroutine of this type.
      this.context = parentContext.plus((CoroutineContext)this);
   }

   @Override
   @org.jetbrains.annotations.NotNull
   public final Key<?> getKey() {
      // Every instance of every subclass shares this one key.
      return ContextElement.Key;
   }

   @Override
   public <R> R fold(R initial, @NotNull Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
      Intrinsics.checkNotNullParameter(operation, "operation");
      return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
   }

   @Override
   @org.jetbrains.annotations.Nullable
   public <E extends CoroutineContext.Element> E get(@NotNull Key<E> key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return CoroutineContext.Element.DefaultImpls.get(this, key);
   }

   @Override
   @org.jetbrains.annotations.NotNull
   public CoroutineContext minusKey(@NotNull Key<?> key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
   }

   @Override
   @org.jetbrains.annotations.NotNull
   public CoroutineContext plus(@NotNull CoroutineContext context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return CoroutineContext.Element.DefaultImpls.plus(this, context);
   }

   @Override
   @org.jetbrains.annotations.NotNull
   public final CoroutineContext getContext() {
      return this.context;
   }

   @Override
   @org.jetbrains.annotations.NotNull
   public CoroutineContext getCoroutineContext() {
      return this.context;
   }
}
