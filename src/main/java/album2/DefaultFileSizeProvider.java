/*
 * Reports a size of 0 for every path, after checking only that the path is not null.
 */
package album2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultFileSizeProvider implements FileSizeProvider {
   @Override
   public long getFileSize(@NotNull String file) {
      Intrinsics.checkNotNullParameter(file, "file");
      return 0L;
   }
}
