/*
 * Describes one bound field: an implementation class, a path string and a field name, all fixed at
 * construction. It also carries a mutable resolved flag, false by default, and an optional
 * ErrorHandler that is null until assigned.
 */
package app.model.parts;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class FieldBinding {
  public boolean resolved;
  @Nullable
  public ErrorHandler errorHandler;
  @NotNull
  public final String fieldName;
  @NotNull
  public final String path;
  @NotNull
  public final Class<?> implClass;

  public FieldBinding(@NotNull Class<?> impl, @NotNull String path, @NotNull String field) {
    Intrinsics.checkNotNullParameter(impl, "impl");
    Intrinsics.checkNotNullParameter(path, "path");
    Intrinsics.checkNotNullParameter(field, "field");
    this.implClass = impl;
    this.path = path;
    this.fieldName = field;
  }
}
