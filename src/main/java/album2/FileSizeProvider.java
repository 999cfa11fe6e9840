/*
 * Declares a single lookup from a file path to its size as a long.
 */
package album2;

import org.jetbrains.annotations.NotNull;

public interface FileSizeProvider {
   long getFileSize(@NotNull String file);
}
