/*
 * Gives fixed answers for video lookups: a 0 by 0 dimension for any path, and a null frame for any
 * file and position.
 */
package album2;

import android.graphics.Bitmap;

import geometry.Dimension;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultVideoFrameSource implements VideoFrameSource2 {
   @Override
   @NotNull
   public Dimension getVideoDimensions(@NotNull String file) {
      Intrinsics.checkNotNullParameter(file, "file");
      return new Dimension(0, 0);
   }

   @Override
   @Nullable
   public Bitmap extractFrame(@Nullable File file, int position) {
      // File and position are ignored, so callers always get null here.
      return null;
   }
}
