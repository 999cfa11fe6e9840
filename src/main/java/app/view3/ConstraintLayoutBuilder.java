/*
 * Builds ConstraintLayout views and their layout params. The id-taking newConstraintLayout creates
 * the layout from getContext(), sets the id and lparams, runs config and returns it unattached.
 * constraintLayout calls it and then adds the result to the given parent, and the shorter
 * overloads pass a null id. wrapLparams and matchLparams only make ConstraintLayout.LayoutParams
 * of fixed sizes for the caller to pass on as lparams. The static bridges null out defaulted
 * arguments and forward to the matching overload.
 */
package app.view3;

import android.content.Context;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nIWrittenConstraintLayout.kt\nKotlin\n*S Kotlin\n*F\n+ 1 IWrittenConstraintLayout.kt\ncom/example/written/view/IWrittenConstraintLayout\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,43:1\n1#2:44\n*E\n")
public interface ConstraintLayoutBuilder {
    @NotNull
    Context getContext();

    /**
     * Both sizes are WRAP_CONTENT. The receiver is only null-checked. The params are returned
     * unattached, to be passed as lparams.
     */
    @NotNull
    default ConstraintLayout.LayoutParams wrapLparams(@NotNull ConstraintLayout constraintLayout, @Nullable Function1<? super ConstraintLayout.LayoutParams, Unit> config) {
        Intrinsics.checkNotNullParameter(constraintLayout, "<this>");
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // config runs on the new params before they are returned, so its changes, such as
        // constraints, are in the result.
        if (config != null) config.invoke(layoutParams);
        return layoutParams;
    }

    /**
     * Both sizes are MATCH_PARENT. The receiver is only null-checked, and the params are
     * returned unattached.
     */
    @NotNull
    default ConstraintLayout.LayoutParams matchLparams(@NotNull ConstraintLayout constraintLayout, @Nullable Function1<? super ConstraintLayout.LayoutParams, Unit> config) {
        Intrinsics.checkNotNullParameter(constraintLayout, "<this>");
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        if (config != null) config.invoke(layoutParams);
        return layoutParams;
    }

    @NotNull
    default ConstraintLayout constraintLayout(@NotNull ViewGroup constraintLayout, @NotNull ViewGroup.LayoutParams lparams, @Nullable Function1<? super ConstraintLayout, Unit> config) {
        Intrinsics.checkNotNullParameter(constraintLayout, "<this>");
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        // Same as the four-argument constraintLayout with a null id, so no id is ever set on this
        // path.
        return constraintLayout(constraintLayout, null, lparams, config);
    }

    @NotNull
    default ConstraintLayout newConstraintLayout(@NotNull ViewGroup.LayoutParams lparams, @Nullable Function1<? super ConstraintLayout, Unit> config) {
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        // Builds without attaching; the caller must add the result to a parent itself.
        return newConstraintLayout(null, lparams, config);
    }

    @NotNull
    default ConstraintLayout constraintLayout(
            @NotNull ViewGroup constraintLayout,
            @Nullable Integer num,
            @NotNull ViewGroup.LayoutParams lparams,
            @Nullable Function1<? super ConstraintLayout, Unit> config) {
        Intrinsics.checkNotNullParameter(constraintLayout, "<this>");
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        // The child is fully set up, config included, before it joins the parent.
        ConstraintLayout newConstraintLayout = newConstraintLayout(num, lparams, config);
        // addView without params uses the lparams newConstraintLayout already set on the child,
        // which is why setLayoutParams there must happen first.
        constraintLayout.addView(newConstraintLayout);
        return newConstraintLayout;
    }

    @NotNull
    default ConstraintLayout newConstraintLayout(
            @Nullable Integer num,
            @NotNull ViewGroup.LayoutParams lparams,
            @Nullable Function1<? super ConstraintLayout, Unit> config) {
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        // Uses this builder's getContext(), not the parent's context as ButtonBuilder does.
        ConstraintLayout constraintLayout = new ConstraintLayout(getContext());
        if (num != null) constraintLayout.setId(num);
        // Params are set before config, so config can read or adjust them on the layout.
        constraintLayout.setLayoutParams(lparams);
        if (config != null) config.invoke(constraintLayout);
        return constraintLayout;
    }

    // Default-argument bridges: each set bit in the mask replaces the matching argument with null.
    static ConstraintLayout.LayoutParams wrapLparams$default(ConstraintLayoutBuilder constraintLayoutBuilder, ConstraintLayout constraintLayout, Function1 function1, int mask, Object obj) {
        // Here config is bit 1, since the receiver layout is not counted. A non-null final
        // argument always throws.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: wrapLparams");
        } else if ((mask & 1) != 0) {
            function1 = null;
        }
        return constraintLayoutBuilder.wrapLparams(constraintLayout, function1);
    }

    static ConstraintLayout newConstraintLayout$default(ConstraintLayoutBuilder constraintLayoutBuilder, ViewGroup.LayoutParams layoutParams, Function1 function1, int mask, Object obj) {
        // Bit 1 is lparams and is not checked; bit 2 clears config.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: newConstraintLayout");
        } else if ((mask & 2) != 0) {
            function1 = null;
        }
        return constraintLayoutBuilder.newConstraintLayout(layoutParams, function1);
    }

    static ConstraintLayout.LayoutParams matchLparams$default(ConstraintLayoutBuilder constraintLayoutBuilder, ConstraintLayout constraintLayout, Function1 function1, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: matchLparams");
        } else if ((mask & 1) != 0) {
            function1 = null;
        }
        return constraintLayoutBuilder.matchLparams(constraintLayout, function1);
    }

    static ConstraintLayout newConstraintLayout$default(ConstraintLayoutBuilder constraintLayoutBuilder, Integer num, ViewGroup.LayoutParams layoutParams, Function1 function1, int mask, Object obj) {
        // Bit 1 clears num and bit 4 clears config, while bit 2 for lparams is ignored. Example:
        // mask 5 gives newConstraintLayout(null, lparams, null).
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: newConstraintLayout");
        }
        if ((mask & 1) != 0) {
            num = null;
        }
        if ((mask & 4) != 0) {
            function1 = null;
        }
        return constraintLayoutBuilder.newConstraintLayout(num, layoutParams, function1);
    }

    static ConstraintLayout constraintLayout$default(ConstraintLayoutBuilder constraintLayoutBuilder, ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams, Function1 function1, int mask, Object obj) {
        // The parent is the receiver, so bit 1 is lparams (ignored) and bit 2 is config.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: constraintLayout");
        } else if ((mask & 2) != 0) {
            function1 = null;
        }
        return constraintLayoutBuilder.constraintLayout(viewGroup, layoutParams, function1);
    }

    static ConstraintLayout constraintLayout$default(ConstraintLayoutBuilder constraintLayoutBuilder, ViewGroup viewGroup, Integer num, ViewGroup.LayoutParams layoutParams, Function1 function1, int mask, Object obj) {
        // Same mapping as the id-taking newConstraintLayout bridge. Mask 4 keeps num and drops
        // only config.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: constraintLayout");
        }
        if ((mask & 1) != 0) {
            num = null;
        }
        if ((mask & 4) != 0) {
            function1 = null;
        }
        return constraintLayoutBuilder.constraintLayout(viewGroup, num, layoutParams, function1);
    }
}
