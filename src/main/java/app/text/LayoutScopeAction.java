/*
 * Shared placement block for TextMeasurePolicy's layout call. It only checks that the
 * toolbar-button receiver is non-null and then returns Unit, so it places nothing.
 */
package app.text;

import com.kwai.kcmp.compose.ui.layout.ShopExpInfo;

public final class LayoutScopeAction implements kotlin.jvm.functions.Function1 {
    public static final LayoutScopeAction INSTANCE = new LayoutScopeAction();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ShopExpInfo.ToolbarButton toolbarButton = (ShopExpInfo.ToolbarButton) obj;
        TextMeasurePolicy policy = TextMeasurePolicy.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toolbarButton, "<this>");
        return kotlin.Unit.INSTANCE;
    }
}
