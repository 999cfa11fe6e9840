// Stands in for the header-tab-scroll React Native library's native module, which no registry
// serves; its layouts here are plain containers, so it offers no calls of its own.
package com.kds.headertabscrollview.nativemodule;

import com.facebook.react.bridge.BaseJavaModule;

public class CoordinatorModule extends BaseJavaModule {

    @Override
    public String getName() {
        return "CoordinatorModule";
    }
}
