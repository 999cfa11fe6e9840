/*
 * Attribute block for an AttrBuilder: it resets style, layout and visibility, writes flatLayer as
 * false, and adds wrapperBoxShadowView set to 1 only when the captured flag is true.
 */
package app.layout;

import attr.AttrBuilder;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FlatLayerAttrs implements Function1 {
    public final boolean $flatLayer;

    public FlatLayerAttrs(boolean flatLayer) {
        this.$flatLayer = flatLayer;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke2((AttrBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke2(AttrBuilder attrBuilder) {
        Intrinsics.checkNotNullParameter(attrBuilder, "$this$attr");
        attrBuilder.resetStyle();
        attrBuilder.resetLayout();
        attrBuilder.resetVisibility();
        // flatLayer is written as false whatever the captured flag holds; the flag only decides
        // the extra wrapper entry.
        attrBuilder.put("flatLayer", Boolean.FALSE);
        if (this.$flatLayer) {
            attrBuilder.put("wrapperBoxShadowView", 1);
        }
    }
}
