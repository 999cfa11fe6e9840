/*
 * Creates a RecyclerView from the parent's context and adds it to that parent. addRecyclerView
 * passes a null id to addRecyclerViewWithId, which sets the id, runs an optional configuring
 * lambda, and attaches the view with the given layout params. The static $default bridges replace
 * omitted arguments with null according to bits in a mask.
 */
package app.view3;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public interface RecyclerViewFactory {

  @NotNull
  Context getContext();

  @NotNull
  default RecyclerView addRecyclerView(@NotNull ViewGroup $this$recyclerView,
                                @NotNull ViewGroup.LayoutParams lparams,
                                @Nullable Function1<? super RecyclerView, Unit> function) {
    // A null parent or lparams throws here, before the RecyclerView is constructed.
    Intrinsics.checkNotNullParameter($this$recyclerView, "<this>");
    Intrinsics.checkNotNullParameter(lparams, "lparams");
    return addRecyclerViewWithId(
            $this$recyclerView, null, lparams, function);
  }

  @NotNull
  default RecyclerView addRecyclerViewWithId(@NotNull ViewGroup $this$recycleView,
                                      @Nullable Integer integer,
                                      @NotNull ViewGroup.LayoutParams lparams,
                                      @Nullable Function1<? super RecyclerView, Unit> function) {
    Intrinsics.checkNotNullParameter($this$recycleView, "<this>");
    Intrinsics.checkNotNullParameter(lparams, "lparams");
    // The parent's context is used, so the view follows that parent's theme rather than the
    // factory's getContext.
    RecyclerView recyclerView = new RecyclerView($this$recycleView.getContext());
    // The id is set before the lambda, so a lambda that calls setId wins. This is the reverse of
    // the order used for image views.
    if (integer != null) {
      recyclerView.setId(integer);
    }
    if (function != null) {
      function.invoke(recyclerView);
    }
    // Adding happens after configuration; the lparams passed here are the ones the view is laid
    // out with.
    $this$recycleView.addView(recyclerView, lparams);

    return recyclerView;
  }

  // Default-argument bridge: each set bit in mask leaves the matching parameter at its default (null).
  static RecyclerView addRecyclerView$default(RecyclerViewFactory factory, ViewGroup group,
                                              ViewGroup.LayoutParams lparams, Function1 function, int mask,
                                              Object marker) {
    // Any non-null marker fails immediately with UnsupportedOperationException.
    if (marker != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: recyclerView");
    }
    // Bit 0 is lparams and bit 1 is function, so mask 2 means no lambda.
    return factory.addRecyclerView(group, lparams, (mask & 2) != 0 ? null : function);
  }

  // Default-argument bridge: each set bit in mask leaves the matching parameter at its default (null).
  static RecyclerView addRecyclerViewWithId$default(RecyclerViewFactory factory, ViewGroup group, Integer integer,
                                                    ViewGroup.LayoutParams lparams, Function1 function, int mask,
                                                    Object marker) {
    if (marker != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: recyclerView");
    }
    // Bit 0 is the id, bit 1 lparams and bit 2 function. For example, mask 1 adds the view without
    // an id but still runs the lambda.
    return factory.addRecyclerViewWithId(group, (mask & 1) != 0 ? null : integer, lparams,
            (mask & 4) != 0 ? null : function);
  }
}
