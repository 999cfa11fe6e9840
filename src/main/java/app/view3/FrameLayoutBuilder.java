/*
 * Builds FrameLayout views, their layout params and gravity settings. The id-taking newFrameLayout
 * creates the layout from getContext(), sets the id and lparams, runs config and returns it
 * unattached. frameLayout calls it and adds the result to a parent, and the overloads without an
 * id pass null. wrapLparams and matchLparams make FrameLayout.LayoutParams of fixed sizes. The
 * gravity helpers set where a child sits inside its frame and return the params for chaining. The
 * static bridges null out defaulted arguments and forward to the matching overload.
 */
package app.view3;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nIWrittenFrameLayout.kt\nKotlin\n*S Kotlin\n*F\n+ 1 IWrittenFrameLayout.kt\ncom/example/written/view/IWrittenFrameLayout\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,51:1\n1#2:52\n*E\n")
public interface FrameLayoutBuilder {
    /**
     * Implementers supply the context for every layout this interface creates; the params and
     * gravity helpers do not use it.
     */
    @NotNull
    Context getContext();

    @NotNull
    default FrameLayout frameLayout(@NotNull ViewGroup viewGroup, @NotNull ViewGroup.LayoutParams lparams, @Nullable Function1<? super FrameLayout, Unit> config) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        return frameLayout(viewGroup, null, lparams, config);
    }

    @NotNull
    default FrameLayout newFrameLayout(@NotNull ViewGroup.LayoutParams lparams, @Nullable Function1<? super FrameLayout, Unit> config) {
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        // The result is not attached; the caller must add it to a parent.
        return newFrameLayout(null, lparams, config);
    }

    /**
     * WRAP_CONTENT in both directions. The receiver is only null-checked, and the
     * params are not attached to it.
     */
    @NotNull
    default FrameLayout.LayoutParams wrapLparams(@NotNull FrameLayout frameLayout, @Nullable Function1<? super FrameLayout.LayoutParams, Unit> config) {
        Intrinsics.checkNotNullParameter(frameLayout, "<this>");
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // config runs last on the new params, so it can apply a gravity helper to them before they
        // are returned.
        if (config != null) {
            config.invoke(layoutParams);
        }
        return layoutParams;
    }

    /**
     * MATCH_PARENT in both directions. The receiver is only null-checked.
     */
    @NotNull
    default FrameLayout.LayoutParams matchLparams(@NotNull FrameLayout frameLayout, @Nullable Function1<? super FrameLayout.LayoutParams, Unit> config) {
        Intrinsics.checkNotNullParameter(frameLayout, "<this>");
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        if (config != null) {
            config.invoke(layoutParams);
        }
        return layoutParams;
    }

    /**
     * Every gravity helper assigns gravity instead of OR-ing into it, so chaining two keeps only
     * the last. Example: centerVertical then centerHorizontal yields CENTER_HORIZONTAL, not CENTER; use center for
     * both axes. Each helper returns the same params object for chaining.
     */
    @NotNull
    default FrameLayout.LayoutParams centerVertical(@NotNull FrameLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        // Sets only the vertical bits, so horizontal placement is left unspecified.
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        return layoutParams;
    }

    @NotNull
    default FrameLayout.LayoutParams centerHorizontal(@NotNull FrameLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        // Sets only the horizontal bits; any vertical gravity set before is dropped.
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        return layoutParams;
    }

    @NotNull
    default FrameLayout.LayoutParams alignTop(@NotNull FrameLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        // TOP is vertical-only gravity, leaving horizontal placement unspecified.
        layoutParams.gravity = Gravity.TOP;
        return layoutParams;
    }

    @NotNull
    default FrameLayout.LayoutParams alignBottom(@NotNull FrameLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        // To pair the bottom edge with a horizontal side, assign gravity directly, for example
        // BOTTOM | END, since the helpers overwrite each other.
        layoutParams.gravity = Gravity.BOTTOM;
        return layoutParams;
    }

    @NotNull
    default FrameLayout.LayoutParams alignLeft(@NotNull FrameLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        // LEFT is absolute and stays on the left in right-to-left layouts. Use alignStart to
        // follow layout direction.
        layoutParams.gravity = Gravity.LEFT;
        return layoutParams;
    }

    @NotNull
    default FrameLayout.LayoutParams alignRight(@NotNull FrameLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        // RIGHT is absolute like LEFT; alignEnd is the counterpart that follows layout direction.
        layoutParams.gravity = Gravity.RIGHT;
        return layoutParams;
    }

    @NotNull
    default FrameLayout.LayoutParams alignStart(@NotNull FrameLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        // START is LEFT plus the relative-direction flag, so it moves to the right in
        // right-to-left layouts.
        layoutParams.gravity = Gravity.START;
        return layoutParams;
    }

    @NotNull
    default FrameLayout.LayoutParams alignEnd(@NotNull FrameLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        // END is RIGHT plus the relative-direction flag, so it moves to the left in right-to-left
        // layouts.
        layoutParams.gravity = Gravity.END;
        return layoutParams;
    }

    @NotNull
    default FrameLayout.LayoutParams center(@NotNull FrameLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        // CENTER equals CENTER_VERTICAL | CENTER_HORIZONTAL, making this the one helper that sets
        // both axes.
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    @NotNull
    default FrameLayout frameLayout(@NotNull ViewGroup frameLayout, @Nullable Integer num, @NotNull ViewGroup.LayoutParams lparams, @Nullable Function1<? super FrameLayout, Unit> config) {
        Intrinsics.checkNotNullParameter(frameLayout, "<this>");
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        // The child is built, given lparams and configured before it joins the parent.
        FrameLayout newFrameLayout = newFrameLayout(num, lparams, config);
        // addView without params keeps the lparams set in newFrameLayout rather than asking the
        // parent for defaults.
        frameLayout.addView(newFrameLayout);
        return newFrameLayout;
    }

    @NotNull
    default FrameLayout newFrameLayout(@Nullable Integer num, @NotNull ViewGroup.LayoutParams lparams, @Nullable Function1<? super FrameLayout, Unit> config) {
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        // Uses this builder's getContext(), not the parent's context.
        FrameLayout frameLayout = new FrameLayout(getContext());
        if (num != null) frameLayout.setId(num.intValue());
        // Params go on before config, so config can read them or swap them out.
        frameLayout.setLayoutParams(lparams);
        if (config != null) config.invoke(frameLayout);
        return frameLayout;
    }

    // Default-argument bridges: each set bit in the mask replaces the matching argument with null.
    static FrameLayout newFrameLayout$default(FrameLayoutBuilder frameLayoutBuilder, ViewGroup.LayoutParams layoutParams, Function1 function1, int mask, Object obj) {
        // Bit 1 is lparams and is not checked; bit 2 clears config.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: newFrameLayout");
        } else if ((mask & 2) != 0) {
            function1 = null;
        }
        return frameLayoutBuilder.newFrameLayout(layoutParams, function1);
    }

    static FrameLayout.LayoutParams wrapLparams$default(FrameLayoutBuilder frameLayoutBuilder, FrameLayout frameLayout, Function1 function1, int mask, Object obj) {
        // The receiver is not counted, so bit 1 is config here.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: wrapLparams");
        } else if ((mask & 1) != 0) {
            function1 = null;
        }
        return frameLayoutBuilder.wrapLparams(frameLayout, function1);
    }

    static FrameLayout.LayoutParams matchLparams$default(FrameLayoutBuilder frameLayoutBuilder, FrameLayout frameLayout, Function1 function1, int mask, Object obj) {
        // Same single config bit as wrapLparams.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: matchLparams");
        } else if ((mask & 1) != 0) {
            function1 = null;
        }
        return frameLayoutBuilder.matchLparams(frameLayout, function1);
    }

    static FrameLayout frameLayout$default(FrameLayoutBuilder frameLayoutBuilder, ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams, Function1 function1, int mask, Object obj) {
        // The parent is the receiver, so bit 1 is lparams (ignored) and bit 2 is config.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: frameLayout");
        } else if ((mask & 2) != 0) {
            function1 = null;
        }
        return frameLayoutBuilder.frameLayout(viewGroup, layoutParams, function1);
    }

    static FrameLayout newFrameLayout$default(FrameLayoutBuilder frameLayoutBuilder, Integer num, ViewGroup.LayoutParams layoutParams, Function1 function1, int mask, Object obj) {
        // Bit 1 clears num and bit 4 clears config; mask 5 gives newFrameLayout(null, lparams,
        // null).
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: newFrameLayout");
        }
        if ((mask & 1) != 0) {
            num = null;
        }
        if ((mask & 4) != 0) {
            function1 = null;
        }
        return frameLayoutBuilder.newFrameLayout(num, layoutParams, function1);
    }

    static FrameLayout frameLayout$default(FrameLayoutBuilder frameLayoutBuilder, ViewGroup viewGroup, Integer num, ViewGroup.LayoutParams layoutParams, Function1 function1, int mask, Object obj) {
        // Same mapping: mask 1 drops only the id, so the layout gets no id.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: frameLayout");
        }
        if ((mask & 1) != 0) {
            num = null;
        }
        if ((mask & 4) != 0) {
            function1 = null;
        }
        return frameLayoutBuilder.frameLayout(viewGroup, num, layoutParams, function1);
    }
}
