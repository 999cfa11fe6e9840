/*
 * Measures a text node by taking the whole space its constraints allow. The measure step reports
 * the incoming maximum width and height as the node's size. It does not measure or place any child
 * in the list, and its placement block is LayoutScopeAction's empty one. The four intrinsic
 * queries fall back to the LayoutPolicy defaults.
 */
package app.text;

import com.kwai.kcmp.compose.ui.layout.MeasureScope;

import com.kwai.kcmp.compose.ui.layout.ShopExpInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import scroll.state.IntrinsicMeasurable;

import scroll.state.IntrinsicMeasureScope;

import scroll.state.LayoutPolicy;

import scroll.state.MeasureResult;

import scroll.state.Measurable;

import unit.Constraints;

public final class TextMeasurePolicy implements LayoutPolicy {
    /**
     * Shared stateless instance, so one policy object serves every text node that uses it.
     */
    @NotNull
    public static final TextMeasurePolicy INSTANCE = new TextMeasurePolicy();
    /**
     * Held once so that every measure call passes the same placement block instead of a new one.
     */
    @NotNull
    public static final kotlin.jvm.functions.Function1<ShopExpInfo.ToolbarButton, kotlin.Unit> LAYOUT_BLOCK = LayoutScopeAction.INSTANCE;

    /**
     * This and the three other intrinsic overrides each forward to the matching LayoutPolicy
     * default, passing this policy along.
     */
    @Override // scroll.state.LayoutPolicy
    public int maxIntrinsicHeight(@NotNull IntrinsicMeasureScope intrinsicMeasureScope, @NotNull List<? extends IntrinsicMeasurable> list, int size) {
        return LayoutPolicy.DefaultImpls.maxIntrinsicHeight(this, intrinsicMeasureScope, list, size);
    }

    @Override // scroll.state.LayoutPolicy
    public int maxIntrinsicWidth(@NotNull IntrinsicMeasureScope intrinsicMeasureScope, @NotNull List<? extends IntrinsicMeasurable> list, int size) {
        return LayoutPolicy.DefaultImpls.maxIntrinsicWidth(this, intrinsicMeasureScope, list, size);
    }

    @Override // scroll.state.LayoutPolicy
    public int minIntrinsicHeight(@NotNull IntrinsicMeasureScope intrinsicMeasureScope, @NotNull List<? extends IntrinsicMeasurable> list, int size) {
        return LayoutPolicy.DefaultImpls.minIntrinsicHeight(this, intrinsicMeasureScope, list, size);
    }

    @Override // scroll.state.LayoutPolicy
    public int minIntrinsicWidth(@NotNull IntrinsicMeasureScope intrinsicMeasureScope, @NotNull List<? extends IntrinsicMeasurable> list, int size) {
        return LayoutPolicy.DefaultImpls.minIntrinsicWidth(this, intrinsicMeasureScope, list, size);
    }

    @Override // scroll.state.LayoutPolicy
    @NotNull
    public MeasureResult measure(@NotNull MeasureScope measureScope, @NotNull List<? extends Measurable> list, long constraints) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(measureScope, "$this$measure");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "measurables");
        // The size comes only from the constraints. For example, constraints with a maximum width
        // of 300 and a maximum height of 200 report a 300 by 200 layout, whatever the measurables
        // are.
        return MeasureScope.DefaultImpls.layout$default(measureScope, Constraints.maxWidth(constraints), Constraints.maxHeight(constraints), null, LAYOUT_BLOCK, 4, null);
    }
}
