package app.library;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Native libraries are resolved by the system; System.loadLibrary maps "foo" to libfoo.so, and
 * context and extractedPath are ignored.
 */
public final class SystemLibraryLoader extends LibraryLoader {
  @Override
  public void load(@NotNull String library, @Nullable Context context, @Nullable String extractedPath) {
    Intrinsics.checkParameterIsNotNull(library, "library");
    System.loadLibrary(library);
  }
}
