/*
 * Implements ImageLoaderCallback with bodies that only check their non-null arguments. No image is
 * loaded or displayed, and no fragment or URI event has any effect.
 */
package album2;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.imagedisplay.BitmapCallback;
import app.imagedisplay.BitmapFrame;
import app.imagedisplay.DisplayOptions;

import com.velbeno.gifshow.album.imageloader.CompatImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpImageLoaderCallback implements ImageLoaderCallback {
   @Override
   public void onUriPicked(@NotNull Uri uri) {
      Intrinsics.checkNotNullParameter(uri, "uri");
   }

   @Override
   public void onFragmentShown(@NotNull Fragment fragment) {
      Intrinsics.checkNotNullParameter(fragment, "fragment");
   }

   @Override
   public void onFragmentHidden(@NotNull Fragment fragment) {
      Intrinsics.checkNotNullParameter(fragment, "fragment");
   }

   /**
    * The callback is never invoked, so a caller waiting on it for a bitmap gets no result.
    */
   @Override
   public void loadImage(@NotNull Context context, @NotNull Uri uri, @Nullable BitmapCallback callback) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(uri, "uri");
   }

   /**
    * Only the image view and URI are checked; options, frame and callback are ignored, and the
    * view is left unchanged.
    */
   @Override
   public void loadImageInto(@NotNull CompatImageView imageView, @NotNull Uri uri, @Nullable DisplayOptions options, @Nullable BitmapFrame frame, @Nullable BitmapCallback callback) {
      Intrinsics.checkNotNullParameter(imageView, "imageView");
      Intrinsics.checkNotNullParameter(uri, "uri");
   }
}
