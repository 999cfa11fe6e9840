package app.library;

import loader.BaseLibrary;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class NamedLibrary extends BaseLibrary {
  @NotNull
  public final String libraryName;

  public NamedLibrary(@NotNull String library) {
    Intrinsics.checkParameterIsNotNull(library, "library");
    // Keeps the library name exactly as passed, with nothing added or stripped.
    this.libraryName = library;
  }
}
