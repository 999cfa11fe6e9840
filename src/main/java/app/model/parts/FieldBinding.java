package app.model.parts;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import zi2.l0_2;

public final class FieldBinding {
  /**
   * resolved starts false and errorHandler null; only the three identity fields are fixed at
   * construction.
   */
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
    l0_2.p(impl, "impl");
    l0_2.p(path, "path");
    l0_2.p(field, "field");
    this.implClass = impl;
    this.path = path;
    this.fieldName = field;
  }
}
