package com.velbeno.gifshow.valmedex.assets.filter;

import p22.FilterOverlayBase;

/**
 * The material filter's overlay panel, which the all-assets page builds (by this constructor) when
 * the filter asks to be shown.
 */
public class MaterialFilterOverlay extends FilterOverlayBase {
    public MaterialFilterOverlay(ValmeDexMaterialFilterPageViewModel model) {
        super(model);
    }
}
