/*
 * Supplies a new empty Path for MaskLayer's lazy path. A PatchProxy hook keyed to MaskLayer "5"
 * may return its own Path instead, and onMethodExit runs only on the default branch.
 */
package com.velbeno.gifshow.valmedex.view;

import android.graphics.Path;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class PathSupplier implements Function0 {
    public static final PathSupplier INSTANCE = new PathSupplier();

    @Override
    public final Object invoke() {
        Object apply = PatchProxy.applyWithListener(null, MaskLayer.class, "5");
        Path path;
        if (apply != PatchProxyResult.class) {
            path = (Path) apply;
        } else {
            path = new Path();
            PatchProxy.onMethodExit(MaskLayer.class, "5");
        }
        return path;
    }
}
