/*
 * Mutable two-value holder with value-based equality: equals, hashCode and toString all derive
 * from first and second, and either value may be null. The setters change those inputs, so
 * mutating a pair while it is a HashMap key or a HashSet member leaves it filed under its old
 * hash.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MutablePair<T, U> {
  public T first;
  public U second;

  public MutablePair(T t, U u) {
    // If PatchProxy handles the constructor, first and second are left null whatever the arguments
    // were.
    if (PatchProxy.applyVoidTwoRefs(t, u, this, MutablePair.class, "1")) {
      return;
    }
    this.first = t;
    this.second = u;
  }

  public final T getFirst() {
    return this.first;
  }

  public final U getSecond() {
    return this.second;
  }

  public final void setFirst(T t) {
    this.first = t;
  }

  public final void setSecond(U u) {
    this.second = u;
  }

  @Override
  public int hashCode() {
    Object result = PatchProxy.apply(this, MutablePair.class, "5");
    if (result != PatchProxyResult.class) {
      return ((Number) result).intValue();
    }
    T t = this.first;
    int i = 0;
    // The hash is 31 * hash(first) + hash(second), with null counting as 0. For example, first
    // null and a second hashing to 5 gives 5, and first hashing to 2 with a null second gives 62.
    int hashCode = (t == null ? 0 : t.hashCode()) * 31;
    U u = this.second;
    if (u != null) {
      i = u.hashCode();
    }
    return hashCode + i;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    Object result = PatchProxy.applyOneRefs(obj, this, MutablePair.class, "6");
    if (result != PatchProxyResult.class) {
      return (Boolean) result;
    }
    if (this == obj) {
      return true;
    }
    // instanceof cannot see type arguments, so two pairs with different generic types compare
    // equal when their values are equal.
    if (!(obj instanceof MutablePair)) {
      return false;
    }
    MutablePair mutablePair = (MutablePair) obj;
    // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on this pair's
    // value.
    return Intrinsics.areEqual(this.first, mutablePair.first) && Intrinsics.areEqual(this.second, mutablePair.second);
  }

  @Override
  @NotNull
  public String toString() {
    Object result = PatchProxy.apply(this, MutablePair.class, "4");
    if (result != PatchProxyResult.class) {
      return (String) result;
    }
    // For first 1 and second null this yields MutablePair(first=1, second=null).
    return "MutablePair(first=" + this.first + ", second=" + this.second + ")";
  }
}
