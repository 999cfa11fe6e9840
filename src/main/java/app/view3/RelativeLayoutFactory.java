/*
 * Builds RelativeLayouts and RelativeLayout.LayoutParams. The positioning helpers add rules to
 * existing params and return the same object, so calls can be chained before the params are handed
 * to a child. wrapLayoutParams and matchLayoutParams create new params and let an optional lambda
 * adjust them. newRelativeLayoutWithId builds a layout from getContext, and
 * addRelativeLayoutWithId builds one through it and attaches it to a parent. The variants without
 * an id pass null, and the static $default bridges map omitted-argument bits to nulls.
 */
package app.view3;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nIWrittenRelativeLayout.kt\nKotlin\n*S Kotlin\n*F\n+ 1 IWrittenRelativeLayout.kt\ncom/kwai/written/view/IWrittenRelativeLayout\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,72:1\n1#2:73\n*E\n")
public interface RelativeLayoutFactory {

  @NotNull
  Context getContext();

  /**
   * Unlike gravity assignment, addRule adds to the rules already set, so rules can be combined.
   * Chaining alignParentBottom and centerHorizontal pins a child to the bottom and centres it
   * horizontally.
   */
  @NotNull
  default RelativeLayout.LayoutParams alignParentBottom(@NotNull RelativeLayout.LayoutParams $this$alignParentBottom) {
    Intrinsics.checkNotNullParameter($this$alignParentBottom, "<this>");
    // The one-argument addRule turns the given verb on without naming an anchor view.
    $this$alignParentBottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    return $this$alignParentBottom;
  }

  /**
   * Adding both alignParentLeft and alignParentRight anchors both edges, because neither rule
   * clears the other.
   */
  @NotNull
  default RelativeLayout.LayoutParams alignParentLeft(@NotNull RelativeLayout.LayoutParams $this$alignParentLeft) {
    Intrinsics.checkNotNullParameter($this$alignParentLeft, "<this>");
    $this$alignParentLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    return $this$alignParentLeft;
  }

  @NotNull
  default RelativeLayout.LayoutParams centerHorizontal(@NotNull RelativeLayout.LayoutParams $this$centerHorizontal) {
    Intrinsics.checkNotNullParameter($this$centerHorizontal, "<this>");
    $this$centerHorizontal.addRule(RelativeLayout.CENTER_HORIZONTAL);
    return $this$centerHorizontal;
  }

  /**
   * Combines with the horizontal rules; centerVertical plus alignParentLeft gives a child at the
   * left edge, centred vertically.
   */
  @NotNull
  default RelativeLayout.LayoutParams centerVertical(@NotNull RelativeLayout.LayoutParams $this$centerVertical) {
    Intrinsics.checkNotNullParameter($this$centerVertical, "<this>");
    $this$centerVertical.addRule(RelativeLayout.CENTER_VERTICAL);
    return $this$centerVertical;
  }

  @NotNull
  default RelativeLayout.LayoutParams alignParentRight(@NotNull RelativeLayout.LayoutParams $this$alignParentRight) {
    Intrinsics.checkNotNullParameter($this$alignParentRight, "<this>");
    $this$alignParentRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    return $this$alignParentRight;
  }

  @NotNull
  default RelativeLayout.LayoutParams alignParentTop(@NotNull RelativeLayout.LayoutParams $this$alignParentTop) {
    Intrinsics.checkNotNullParameter($this$alignParentTop, "<this>");
    $this$alignParentTop.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    return $this$alignParentTop;
  }

  /**
   * CENTER_IN_PARENT centres on both axes with a single rule, so adding centerHorizontal and
   * centerVertical as well changes nothing.
   */
  @NotNull
  default RelativeLayout.LayoutParams center(@NotNull RelativeLayout.LayoutParams $this$center) {
    Intrinsics.checkNotNullParameter($this$center, "<this>");
    $this$center.addRule(RelativeLayout.CENTER_IN_PARENT);
    return $this$center;
  }

  /**
   * Both dimensions start at MATCH_PARENT. A non-null lambda runs on the new params before they
   * are returned, which is where rules can be chained.
   */
  @NotNull
  default RelativeLayout.LayoutParams matchLayoutParams(@NotNull RelativeLayout $this$matchLparams,
                                              @Nullable Function1<? super RelativeLayout.LayoutParams, Unit> function) {
    Intrinsics.checkNotNullParameter($this$matchLparams, "<this>");
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    if(function != null) {
      function.invoke(layoutParams);
    }
    return layoutParams;
  }

  /**
   * Only creates the layout; it is not attached to any parent.
   */
  @NotNull
  default RelativeLayout newRelativeLayout(@NotNull ViewGroup.LayoutParams lparams,
                                           @Nullable Function1<? super RelativeLayout, Unit> function) {
    Intrinsics.checkNotNullParameter(lparams, "lparams");
    return newRelativeLayoutWithId(null, lparams, function);
  }

  /**
   * Same flow as matchLayoutParams, but starting from WRAP_CONTENT in both dimensions.
   */
  @NotNull
  default RelativeLayout.LayoutParams wrapLayoutParams(@NotNull RelativeLayout $this$wrapLparams,
                                                       @Nullable Function1<? super RelativeLayout.LayoutParams, Unit> function) {
    Intrinsics.checkNotNullParameter($this$wrapLparams, "<this>");
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    if(function != null) {
      function.invoke(layoutParams);
    }
    return layoutParams;
  }

  @NotNull
  default RelativeLayout addRelativeLayout(@NotNull ViewGroup $this$relativeLayout,
                                           @NotNull ViewGroup.LayoutParams lparams,
                                           @Nullable Function1<? super RelativeLayout, Unit> function) {
    // A null parent or lparams throws here, before any layout is created.
    Intrinsics.checkNotNullParameter($this$relativeLayout, "<this>");
    Intrinsics.checkNotNullParameter(lparams, "lparams");
    return addRelativeLayoutWithId(
        $this$relativeLayout, null, lparams, function);
  }

  @NotNull
  default RelativeLayout newRelativeLayoutWithId(@Nullable Integer integer,
                                                @NotNull ViewGroup.LayoutParams lparams,
                                                @Nullable Function1<? super RelativeLayout, Unit> function) {
    Intrinsics.checkNotNullParameter(lparams, "lparams");
    // The factory's getContext is used, so it must return a usable context whenever a layout is
    // built.
    RelativeLayout relativeLayout = new RelativeLayout(getContext());
    // The id and the params are both set before the lambda runs, so the lambda can read them or
    // replace them.
    if(integer != null) {
      relativeLayout.setId(integer);
    }
    relativeLayout.setLayoutParams(lparams);
    if(function != null) {
      function.invoke(relativeLayout);
    }
    return relativeLayout;
  }

  @NotNull
  default RelativeLayout addRelativeLayoutWithId(@NotNull ViewGroup $this$relativeLayout,
                                                @Nullable Integer integer,
                                                @NotNull ViewGroup.LayoutParams lparams,
                                                @Nullable Function1<? super RelativeLayout, Unit> function) {
    Intrinsics.checkNotNullParameter($this$relativeLayout, "<this>");
    Intrinsics.checkNotNullParameter(lparams, "lparams");
    // The params are already attached to the layout at this point, so the one-argument addView
    // below keeps them instead of giving the layout default params.
    RelativeLayout relativeLayout = newRelativeLayoutWithId(integer, lparams, function);
    $this$relativeLayout.addView(relativeLayout);
    return relativeLayout;
  }

  // Default-argument bridge: each set bit in mask leaves the matching parameter at its default (null).
  static RelativeLayout.LayoutParams matchLayoutParams$default(RelativeLayoutFactory factory, RelativeLayout layout,
                                                               Function1 function, int mask, Object marker) {
    // Any non-null marker throws before the factory is reached.
    if (marker != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: matchLparams");
    }
    // Bit 0 is function; mask 1 gives bare MATCH_PARENT params with no rules.
    return factory.matchLayoutParams(layout, (mask & 1) != 0 ? null : function);
  }

  // Default-argument bridge: each set bit in mask leaves the matching parameter at its default (null).
  static RelativeLayout newRelativeLayout$default(RelativeLayoutFactory factory, ViewGroup.LayoutParams lparams,
                                                  Function1 function, int mask, Object marker) {
    if (marker != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: newRelativeLayout");
    }
    // Bit 0 is lparams and bit 1 is function, so mask 2 builds the layout without running a
    // lambda.
    return factory.newRelativeLayout(lparams, (mask & 2) != 0 ? null : function);
  }

  // Default-argument bridge: each set bit in mask leaves the matching parameter at its default (null).
  static RelativeLayout.LayoutParams wrapLayoutParams$default(RelativeLayoutFactory factory, RelativeLayout layout,
                                                              Function1 function, int mask, Object marker) {
    if (marker != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: wrapLparams");
    }
    // Bit 0 is function, the only defaultable argument, as in matchLayoutParams.
    return factory.wrapLayoutParams(layout, (mask & 1) != 0 ? null : function);
  }

  // Default-argument bridge: each set bit in mask leaves the matching parameter at its default (null).
  static RelativeLayout addRelativeLayout$default(RelativeLayoutFactory factory, ViewGroup group,
                                                  ViewGroup.LayoutParams lparams, Function1 function, int mask,
                                                  Object marker) {
    if (marker != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: relativeLayout");
    }
    // Bits start after the group: lparams is bit 0 and function is bit 1.
    return factory.addRelativeLayout(group, lparams, (mask & 2) != 0 ? null : function);
  }

  // Default-argument bridge: each set bit in mask leaves the matching parameter at its default (null).
  static RelativeLayout newRelativeLayoutWithId$default(RelativeLayoutFactory factory, Integer integer,
                                                        ViewGroup.LayoutParams lparams, Function1 function, int mask,
                                                        Object marker) {
    if (marker != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: newRelativeLayout");
    }
    // Bit 0 is the id, bit 1 lparams and bit 2 function. Mask 5 produces a layout with neither an
    // id nor a lambda.
    return factory.newRelativeLayoutWithId((mask & 1) != 0 ? null : integer, lparams,
        (mask & 4) != 0 ? null : function);
  }

  // Default-argument bridge: each set bit in mask leaves the matching parameter at its default (null).
  static RelativeLayout addRelativeLayoutWithId$default(RelativeLayoutFactory factory, ViewGroup group,
                                                        Integer integer, ViewGroup.LayoutParams lparams,
                                                        Function1 function, int mask, Object marker) {
    if (marker != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: relativeLayout");
    }
    // Same bit layout as newRelativeLayoutWithId's bridge; mask 1 nulls only the id.
    return factory.addRelativeLayoutWithId(group, (mask & 1) != 0 ? null : integer, lparams,
        (mask & 4) != 0 ? null : function);
  }

}
