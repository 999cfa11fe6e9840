/*
 * Declares hooks for a picked URI and for a fragment being shown or hidden, plus two ways to load
 * an image. loadImage delivers the result to an optional BitmapCallback. loadImageInto loads into
 * a CompatImageView, with optional display options and frame.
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

public interface ImageLoaderCallback {
    void onUriPicked(@NotNull Uri imageUri);

    void onFragmentShown(@NotNull Fragment fragment);

    void onFragmentHidden(@NotNull Fragment fragment);

    void loadImage(@NotNull Context context, @NotNull Uri imageUri, @Nullable BitmapCallback callback);

    /**
     * Options, frame and callback are nullable, so implementations must handle loading with none
     * of them.
     */
    void loadImageInto(@NotNull CompatImageView imageView, @NotNull Uri imageUri, @Nullable DisplayOptions options, @Nullable BitmapFrame bitmapPool, @Nullable BitmapCallback callback);
}
