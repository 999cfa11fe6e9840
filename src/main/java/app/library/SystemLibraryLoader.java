package app.library;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import zi2.l0_2;

/**
 * Native libraries are resolved by the system; System.loadLibrary maps "foo" to libfoo.so, and
 * context and extractedPath are ignored.
 */
public final class SystemLibraryLoader extends LibraryLoader {
  @Override
  public void load(@NotNull String library, @Nullable Context context, @Nullable String extractedPath) {
    l0_2.q(library, "library");
    System.loadLibrary(library);
  }
}
