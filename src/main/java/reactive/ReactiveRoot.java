/*
 * Abstract base with one shared anonymous instance, reachable directly as shared or through the
 * companion's getShared, which returns that same object on every call.
 */
package reactive;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * 响应式基类。
 */
public abstract class ReactiveRoot {
  @NotNull
  public static final Factory2 companion = new Factory2(null);
  @NotNull
  public static final ReactiveRoot shared = new ReactiveRoot() {};

  public static final class Factory2 {
    public Factory2() {}

    @NotNull
    public final ReactiveRoot getShared() {
      return shared;
    }

    public Factory2(DefaultConstructorMarker marker) {}
  }
}
