/*
 * Abstract strategy for loading a native library by name, given an optional Context and extraction
 * path.
 */
package app.library;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class LibraryLoader {
  public LibraryLoader() {
  }

  public abstract void load(@NotNull String name, @Nullable Context context, @Nullable String extractedPath);
}
