package app.tabscroll;

import ci2.w_2;

import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.ReactApplicationContext;
import com.kds.headertabscrollview.nativemodule.CoordinatorModule;

import java.util.ArrayList;
import java.util.List;

import ke.c_2;

import ze.b_2;

import zi2.l0_2;

/**
 * Registers seven view managers and one native module, all built through the shared provider
 * singletons below.
 */
public final class TabScrollPackage extends c_2 {

    @Override
    public b_2 getReactModuleInfoProvider() {

        b_2 ReactModuleInfoProviderViaReflection = c_2.getReactModuleInfoProviderViaReflection(this);

        l0_2.h(ReactModuleInfoProviderViaReflection, "getReactModuleInfoProviderViaReflection(this)");

        return ReactModuleInfoProviderViaReflection;

    }

    /**
     * Each spec pairs a registration name with a provider; every get() on that provider builds a
     * new manager, so no manager instance is shared between specs.
     */
    @Override
    public List<ModuleSpec> getViewManagers(ReactApplicationContext reactContext) {

        l0_2.q(reactContext, "reactContext");

        // The string is the name the manager is registered under, so renaming it breaks every
        // script-side lookup that uses the old name.
        ModuleSpec nativeModuleSpec = ModuleSpec.nativeModuleSpec("ViewPager", ViewPagerProvider.INSTANCE);

        l0_2.h(nativeModuleSpec, "ModuleSpec.nativeModuleS\u2026 ViewPagerViewManager() }");

        ModuleSpec nativeModuleSpec2 = ModuleSpec.nativeModuleSpec("AppBarLayout", AppBarProvider.INSTANCE);

        l0_2.h(nativeModuleSpec2, "ModuleSpec.nativeModuleS\u2026) { AppBarViewManager() }");

        ModuleSpec nativeModuleSpec3 = ModuleSpec.nativeModuleSpec("TabLayout", TabLayoutProvider.INSTANCE);

        l0_2.h(nativeModuleSpec3, "ModuleSpec.nativeModuleS\u2026 TabLayoutViewManager() }");

        ModuleSpec nativeModuleSpec4 = ModuleSpec.nativeModuleSpec("CoordinatorLayout", CoordinatorLayoutProvider.INSTANCE);

        l0_2.h(nativeModuleSpec4, "ModuleSpec.nativeModuleS\u2026atorLayoutViewManager() }");

        ModuleSpec nativeModuleSpec5 = ModuleSpec.nativeModuleSpec("NestedScrollView", NestedScrollViewProvider.INSTANCE);

        l0_2.h(nativeModuleSpec5, "ModuleSpec.nativeModuleS\u2026rollViewManager()\n      }");

        ModuleSpec nativeModuleSpec6 = ModuleSpec.nativeModuleSpec("LinearLayout", LinearLayoutProvider.INSTANCE);

        l0_2.h(nativeModuleSpec6, "ModuleSpec.nativeModuleS\u2026nearLayoutViewManager() }");

        ModuleSpec nativeModuleSpec7 = ModuleSpec.nativeModuleSpec("ReboundView", ReboundViewProvider.INSTANCE);

        l0_2.h(nativeModuleSpec7, "ModuleSpec.nativeModuleS\u2026 { ReboundViewManager() }");

        // Order follows the array literal: ViewPager first, ReboundView last.
        List<ModuleSpec> viewManagers = w_2.S(new ModuleSpec[]{nativeModuleSpec, nativeModuleSpec2, nativeModuleSpec3, nativeModuleSpec4, nativeModuleSpec5, nativeModuleSpec6, nativeModuleSpec7});

        return viewManagers;

    }

    /**
     * The only module is keyed by its class rather than by a string name.
     */
    @Override
    public List<ModuleSpec> getNativeModules(ReactApplicationContext reactContext) {

        l0_2.q(reactContext, "reactContext");

        // A fresh mutable list is built on every call, so callers can add to it without touching
        // another call's list.
        List<ModuleSpec> arrayList = new ArrayList<>();

        ModuleSpec nativeModuleSpec = ModuleSpec.nativeModuleSpec(CoordinatorModule.class, CoordinatorModuleProvider.INSTANCE);

        l0_2.h(nativeModuleSpec, "ModuleSpec.nativeModuleS\u2026) { CoordinatorModule() }");

        arrayList.add(nativeModuleSpec);

        List<ModuleSpec> list = arrayList;

        return list;

    }

}
