/*
 * Builds an AppCompatImageView inside a parent ViewGroup. addImageView passes a null id to
 * addImageViewWithId, which creates the view from the parent's context, lets an optional lambda
 * configure it, sets the id if one is given, and adds the view with the given layout params. The
 * two static $default bridges turn a bitmask of omitted arguments into nulls and then call these
 * instance methods.
 */
package app.view3;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public interface ImageViewFactory {

  @NotNull
  Context getContext();

  @NotNull
  default ImageView addImageView(@NotNull ViewGroup $this$imageView,
                                 @NotNull ViewGroup.LayoutParams lparams,
                                 @Nullable Function1<? super ImageView, Unit> function) {
    // Both non-null arguments are checked first, so a null parent or lparams throws before any
    // view is created.
    Intrinsics.checkNotNullParameter($this$imageView, "<this>");
    Intrinsics.checkNotNullParameter(lparams, "lparams");
    return addImageViewWithId($this$imageView, null, lparams, function);
  }

  @NotNull
  default ImageView addImageViewWithId(@NotNull ViewGroup $this$imageView, @Nullable Integer integer,
                                       @NotNull ViewGroup.LayoutParams lparams,
                                       @Nullable Function1<? super ImageView, Unit> function) {
    Intrinsics.checkNotNullParameter($this$imageView, "<this>");
    Intrinsics.checkNotNullParameter(lparams, "lparams");
    ImageView imageView = new AppCompatImageView($this$imageView.getContext());
    // The lambda runs before setId, so a non-null integer overwrites any id the lambda assigned:
    // if the lambda sets 5 and integer is 7, the view ends with id 7.
    if (function != null) {
      function.invoke(imageView);
    }
    if (integer != null) {
      imageView.setId(integer);
    }
    // The view is attached last, so the lambda configures a view that has no parent yet, and
    // addView applies lparams to it.
    $this$imageView.addView(imageView, lparams);
    return imageView;
  }

  // Default-argument bridge: each set bit in mask leaves the matching parameter at its default (null).
  static ImageView addImageView$default(ImageViewFactory factory, ViewGroup group,
                                        ViewGroup.LayoutParams lparams, Function1 function, int mask,
                                        Object marker) {
    // A non-null marker always fails here, before the factory is called.
    if (marker != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: imageView");
    }
    // Mask bits follow the parameters after the group: bit 0 is lparams and bit 1 is function, so
    // mask 2 passes a null lambda.
    return factory.addImageView(group, lparams, (mask & 2) != 0 ? null : function);
  }

  // Default-argument bridge: each set bit in mask leaves the matching parameter at its default (null).
  static ImageView addImageViewWithId$default(ImageViewFactory factory, ViewGroup group, Integer integer,
                                              ViewGroup.LayoutParams lparams, Function1 function, int mask,
                                              Object marker) {
    if (marker != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: imageView");
    }
    // Bit 0 is the id, bit 1 lparams and bit 2 function: mask 5 nulls both the id and the lambda,
    // while mask 4 keeps the id.
    return factory.addImageViewWithId(group, (mask & 1) != 0 ? null : integer, lparams,
        (mask & 4) != 0 ? null : function);
  }
}
