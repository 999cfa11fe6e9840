package app.layout;

import attr.AttrBuilder;

import yi2.l_2;
import zh2.b2_2;
import zi2.l0_2;

public final class FlatLayerAttrs implements l_2 {
    public final boolean $flatLayer;

    public FlatLayerAttrs(boolean flatLayer) {
        this.$flatLayer = flatLayer;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke2((AttrBuilder) obj);
        return b2_2.a;
    }

    /**
     * The flag only decides whether wrapperBoxShadowView is written. flatLayer is put as false
     * either way.
     */
    public final void invoke2(AttrBuilder attrBuilder) {
        l0_2.p(attrBuilder, "$this$attr");
        attrBuilder.resetStyle();
        attrBuilder.resetLayout();
        attrBuilder.resetVisibility();
        attrBuilder.put("flatLayer", Boolean.FALSE);
        if (this.$flatLayer) {
            attrBuilder.put("wrapperBoxShadowView", 1);
        }
    }
}
