package app.library;

import loader.BaseLibrary;

import org.jetbrains.annotations.NotNull;

import zi2.l0_2;

public final class NamedLibrary extends BaseLibrary {
  @NotNull
  public final String libraryName;

  public NamedLibrary(@NotNull String library) {
    l0_2.q(library, "library");
    // Keeps the library name exactly as passed, with nothing added or stripped.
    this.libraryName = library;
  }
}
