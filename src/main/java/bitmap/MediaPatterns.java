/*
 * Holds regular expressions shared by the media helpers as mutable static fields.
 * AlbumBitmapUtil's decoder compiles videoPattern and mp4GifPattern on first use and reuses them
 * afterward. The two final pattern fields are fixed at null.
 */
package bitmap;

import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MediaPatterns {
   @Nullable
   public static Pattern photoPattern;
   @Nullable
   public static final Pattern emptyPattern = null;
   @Nullable
   public static Pattern mp4GifPattern;
   @Nullable
   public static Pattern videoPattern;
   @Nullable
   public static Pattern audioPattern;
   @Nullable
   public static final Pattern nullPattern = null;
   @NotNull
   public static final MediaPatterns INSTANCE = new MediaPatterns();
}
