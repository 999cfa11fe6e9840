/*
 * Builds LinearLayouts and their layout params in a chainable style. The align and applyWeight
 * helpers change a LinearLayout.LayoutParams in place and return the same object, so calls can be
 * chained. wrapLayoutParams and matchLayoutParams create new params and let an optional lambda
 * adjust them. newLinearLayoutWithId builds a layout from the factory's own getContext, and
 * addLinearLayoutWithId calls it and then attaches the result to a parent. The variants without an
 * id pass null, and the static $default bridges map omitted-argument bits to nulls.
 */
package app.view3;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nIWrittenLinearLayout.kt\nKotlin\n*S Kotlin\n*F\n+ 1 IWrittenLinearLayout.kt\ncom/kwai/written/view/IWrittenLinearLayout\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,62:1\n1#2:63\n*E\n")
public interface LinearLayoutFactory {

  @NotNull
  Context getContext();

  /**
   * Each align helper assigns the whole gravity field instead of OR-ing into it. Chaining alignTop
   * then alignLeft therefore leaves only LEFT; for a combined value such as CENTER, use
   * alignCenter.
   */
  @NotNull
  default LinearLayout.LayoutParams alignLeft(@NotNull LinearLayout.LayoutParams $this$alignLeft) {
    Intrinsics.checkNotNullParameter($this$alignLeft, "<this>");
    // This gravity is the child's own placement inside its LinearLayout parent, not the gravity of
    // the layout's content.
    $this$alignLeft.gravity = Gravity.LEFT;
    return $this$alignLeft;
  }

  @NotNull
  default LinearLayout.LayoutParams alignRight(@NotNull LinearLayout.LayoutParams $this$alignRight) {
    Intrinsics.checkNotNullParameter($this$alignRight, "<this>");
    $this$alignRight.gravity = Gravity.RIGHT;
    return $this$alignRight;
  }

  @NotNull
  default LinearLayout.LayoutParams alignCenterHorizontal(@NotNull LinearLayout.LayoutParams $this$alignCenterHorizontal) {
    Intrinsics.checkNotNullParameter($this$alignCenterHorizontal, "<this>");
    $this$alignCenterHorizontal.gravity = Gravity.CENTER_HORIZONTAL;
    return $this$alignCenterHorizontal;
  }

  @NotNull
  default LinearLayout.LayoutParams alignStart(@NotNull LinearLayout.LayoutParams $this$alignStart) {
    Intrinsics.checkNotNullParameter($this$alignStart, "<this>");
    $this$alignStart.gravity = Gravity.START;
    return $this$alignStart;
  }

  /**
   * Like the other helpers, this replaces the gravity, so any horizontal gravity set earlier is
   * lost.
   */
  @NotNull
  default LinearLayout.LayoutParams alignVerticalCenter(@NotNull LinearLayout.LayoutParams $this$alignVerticalCenter) {
    Intrinsics.checkNotNullParameter($this$alignVerticalCenter, "<this>");
    $this$alignVerticalCenter.gravity = Gravity.CENTER_VERTICAL;
    return $this$alignVerticalCenter;
  }

  @NotNull
  default LinearLayout.LayoutParams alignCenter(@NotNull LinearLayout.LayoutParams $this$alignCenter) {
    Intrinsics.checkNotNullParameter($this$alignCenter, "<this>");
    $this$alignCenter.gravity = Gravity.CENTER;
    return $this$alignCenter;
  }

  @NotNull
  default LinearLayout.LayoutParams alignBottom(@NotNull LinearLayout.LayoutParams $this$alignBottom) {
    Intrinsics.checkNotNullParameter($this$alignBottom, "<this>");
    $this$alignBottom.gravity = Gravity.BOTTOM;
    return $this$alignBottom;
  }

  @NotNull
  default LinearLayout.LayoutParams alignTop(@NotNull LinearLayout.LayoutParams $this$alignTop) {
    Intrinsics.checkNotNullParameter($this$alignTop, "<this>");
    $this$alignTop.gravity = Gravity.TOP;
    return $this$alignTop;
  }

  @NotNull
  default LinearLayout.LayoutParams alignEnd(@NotNull LinearLayout.LayoutParams $this$alignEnd) {
    Intrinsics.checkNotNullParameter($this$alignEnd, "<this>");
    $this$alignEnd.gravity = Gravity.END;
    return $this$alignEnd;
  }

  /**
   * The new params start at WRAP_CONTENT for both dimensions. The lambda, if given, runs on them
   * before they are returned, so it can set margins, weight or gravity. With a null lambda the
   * plain wrap-sized params come back.
   */
  @NotNull
  default LinearLayout.LayoutParams wrapLayoutParams(@NotNull LinearLayout $this$wrapLparams,
                                              @Nullable Function1<? super LinearLayout.LayoutParams, Unit> function) {
    Intrinsics.checkNotNullParameter($this$wrapLparams, "<this>");
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    if(function != null) {
      function.invoke(layoutParams);
    }
    return layoutParams;
  }

  /**
   * Same flow as wrapLayoutParams, but both dimensions start at MATCH_PARENT.
   */
  @NotNull
  default LinearLayout.LayoutParams matchLayoutParams(@NotNull LinearLayout $this$matchLparams,
                                                      @Nullable Function1<? super LinearLayout.LayoutParams, Unit> function) {
    Intrinsics.checkNotNullParameter($this$matchLparams, "<this>");
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    if(function != null) {
      function.invoke(layoutParams);
    }
    return layoutParams;
  }

  /**
   * LinearLayout shares its leftover space among children in proportion to weight. With weights 1
   * and 2, the second child gets two thirds of the extra space.
   */
  @NotNull
  default LinearLayout.LayoutParams applyWeight(@NotNull LinearLayout.LayoutParams $this$applyWeight,
                                        float weight) {
    Intrinsics.checkNotNullParameter($this$applyWeight, "<this>");
    $this$applyWeight.weight = weight;
    return $this$applyWeight;
  }

  /**
   * Only builds and returns the layout; it does not add it to any parent.
   */
  @NotNull
  default LinearLayout newLinearLayout(int orientation, @NotNull ViewGroup.LayoutParams lparams,
      @Nullable Function1<? super LinearLayout, Unit> function) {
    Intrinsics.checkNotNullParameter(lparams, "lparams");
    return newLinearLayoutWithId(null, orientation, lparams, function);
  }

  @NotNull
  default LinearLayout newLinearLayoutWithId(@Nullable Integer integer, int orientation,
      @NotNull ViewGroup.LayoutParams lparams,
      @Nullable Function1<? super LinearLayout, Unit> function) {
    Intrinsics.checkNotNullParameter(lparams, "lparams");
    // The context comes from the factory's getContext, not from a parent view, so implementers
    // must return a usable context before this is called.
    LinearLayout linearLayout = new LinearLayout(getContext());
    // Orientation, params and id are all set before the lambda runs. The lambda therefore sees the
    // final setup and can override any of it.
    linearLayout.setOrientation(orientation);
    linearLayout.setLayoutParams(lparams);
    // Without an id the layout keeps the default id that View gives a new instance.
    if (integer != null) {
      linearLayout.setId(integer);
    }
    if(function != null) {
      function.invoke(linearLayout);
    }
    return linearLayout;
  }

  @NotNull
  default LinearLayout addLinearLayout(@NotNull ViewGroup $this$linearLayout, int orientation,
      @NotNull ViewGroup.LayoutParams lparams,
      @Nullable Function1<? super LinearLayout, Unit> function) {
    Intrinsics.checkNotNullParameter($this$linearLayout, "<this>");
    Intrinsics.checkNotNullParameter(lparams, "lparams");
    return addLinearLayoutWithId($this$linearLayout, null, orientation, lparams, function);
  }

  @NotNull
  default LinearLayout addLinearLayoutWithId(@NotNull ViewGroup $this$linearLayout,
      @Nullable Integer integer, int orientation, @NotNull ViewGroup.LayoutParams lparams,
      @Nullable Function1<? super LinearLayout, Unit> function) {
    Intrinsics.checkNotNullParameter($this$linearLayout, "<this>");
    Intrinsics.checkNotNullParameter(lparams, "lparams");
    // The layout gets its params inside newLinearLayoutWithId, so the one-argument addView below
    // keeps those params rather than replacing them with defaults.
    LinearLayout linearLayout = newLinearLayoutWithId(integer, orientation, lparams, function);
    // The lambda has already run by this point, so it worked on a detached layout.
    $this$linearLayout.addView(linearLayout);
    return linearLayout;
  }

  // Default-argument bridge: each set bit in mask leaves the matching parameter at its default (null).
  static LinearLayout.LayoutParams wrapLayoutParams$default(LinearLayoutFactory factory, LinearLayout layout,
      Function1 function, int mask, Object marker) {
    // A non-null marker always throws before anything is built.
    if (marker != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: wrapLparams");
    }
    // Bit 0 stands for function, the only defaultable argument here; mask 1 gives the plain
    // WRAP_CONTENT params.
    return factory.wrapLayoutParams(layout, (mask & 1) != 0 ? null : function);
  }

  // Default-argument bridge: each set bit in mask leaves the matching parameter at its default (null).
  static LinearLayout.LayoutParams matchLayoutParams$default(LinearLayoutFactory factory, LinearLayout layout,
      Function1 function, int mask, Object marker) {
    if (marker != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: matchLparams");
    }
    // Bit 0 is function, as in the wrap bridge; mask 1 yields untouched MATCH_PARENT params.
    return factory.matchLayoutParams(layout, (mask & 1) != 0 ? null : function);
  }

  // Default-argument bridge: each set bit in mask leaves the matching parameter at its default (null).
  static LinearLayout newLinearLayout$default(LinearLayoutFactory factory, int orientation,
      ViewGroup.LayoutParams lparams, Function1 function, int mask, Object marker) {
    if (marker != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: newLinearLayout");
    }
    // Bits count from orientation: bit 0 orientation, bit 1 lparams, bit 2 function. So mask 4
    // passes a null lambda.
    return factory.newLinearLayout(orientation, lparams, (mask & 4) != 0 ? null : function);
  }

  // Default-argument bridge: each set bit in mask leaves the matching parameter at its default (null).
  static LinearLayout newLinearLayoutWithId$default(LinearLayoutFactory factory, Integer integer, int orientation,
      ViewGroup.LayoutParams lparams, Function1 function, int mask, Object marker) {
    if (marker != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: newLinearLayout");
    }
    // Bit 0 is the id, bits 1 and 2 are orientation and lparams, and bit 3 is function. Mask 9
    // nulls both the id and the lambda.
    return factory.newLinearLayoutWithId((mask & 1) != 0 ? null : integer, orientation, lparams,
        (mask & 8) != 0 ? null : function);
  }

  // Default-argument bridge: each set bit in mask leaves the matching parameter at its default (null).
  static LinearLayout addLinearLayout$default(LinearLayoutFactory factory, ViewGroup group, int orientation,
      ViewGroup.LayoutParams lparams, Function1 function, int mask, Object marker) {
    if (marker != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: linearLayout");
    }
    // Bits start after the group: orientation is bit 0, lparams bit 1, function bit 2.
    return factory.addLinearLayout(group, orientation, lparams, (mask & 4) != 0 ? null : function);
  }

  // Default-argument bridge: each set bit in mask leaves the matching parameter at its default (null).
  static LinearLayout addLinearLayoutWithId$default(LinearLayoutFactory factory, ViewGroup group, Integer integer,
      int orientation, ViewGroup.LayoutParams lparams, Function1 function, int mask, Object marker) {
    if (marker != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: linearLayout");
    }
    // Bit 0 is the id and bit 3 is function. Mask 8 keeps the given id but drops the lambda.
    return factory.addLinearLayoutWithId(group, (mask & 1) != 0 ? null : integer, orientation, lparams,
        (mask & 8) != 0 ? null : function);
  }

}
