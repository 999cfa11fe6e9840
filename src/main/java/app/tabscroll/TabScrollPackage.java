/*
 * Registers the header and tab scrolling components with React Native through a lazy package:
 * seven view managers and one native module. Each is described by a ModuleSpec that holds a
 * provider rather than an instance, so nothing is constructed until React resolves that spec.
 * getReactModuleInfoProvider derives module metadata by reflection over this package.
 */
package app.tabscroll;

import kotlin.collections.CollectionsKt;

import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.ReactApplicationContext;
import com.kds.headertabscrollview.nativemodule.CoordinatorModule;

import java.util.ArrayList;
import java.util.List;

import com.facebook.react.LazyReactPackage;

import com.facebook.react.module.model.ReactModuleInfoProvider;

import kotlin.jvm.internal.Intrinsics;

public final class TabScrollPackage extends LazyReactPackage {

    @Override
    public ReactModuleInfoProvider getReactModuleInfoProvider() {

        // Metadata comes from reflection over this package rather than from a hand-written
        // ReactModuleInfoProvider.
        ReactModuleInfoProvider ReactModuleInfoProviderViaReflection = LazyReactPackage.getReactModuleInfoProviderViaReflection(this);

        Intrinsics.checkExpressionValueIsNotNull(ReactModuleInfoProviderViaReflection, "getReactModuleInfoProviderViaReflection(this)");

        return ReactModuleInfoProviderViaReflection;

    }

    @Override
    public List<ModuleSpec> getViewManagers(ReactApplicationContext reactContext) {

        // Beyond the null check, reactContext is unused here and in getNativeModules; the
        // providers build their objects without it.
        Intrinsics.checkParameterIsNotNull(reactContext, "reactContext");

        // Each view manager is keyed by a name string, and the paired provider supplies a fresh
        // manager each time the spec is resolved.
        ModuleSpec nativeModuleSpec = ModuleSpec.nativeModuleSpec("ViewPager", ViewPagerProvider.INSTANCE);

        // These null checks only guard the returned specs; their message strings play no part in
        // registration.
        Intrinsics.checkExpressionValueIsNotNull(nativeModuleSpec, "ModuleSpec.nativeModuleS\u2026 ViewPagerViewManager() }");

        ModuleSpec nativeModuleSpec2 = ModuleSpec.nativeModuleSpec("AppBarLayout", AppBarProvider.INSTANCE);

        Intrinsics.checkExpressionValueIsNotNull(nativeModuleSpec2, "ModuleSpec.nativeModuleS\u2026) { AppBarViewManager() }");

        ModuleSpec nativeModuleSpec3 = ModuleSpec.nativeModuleSpec("TabLayout", TabLayoutProvider.INSTANCE);

        Intrinsics.checkExpressionValueIsNotNull(nativeModuleSpec3, "ModuleSpec.nativeModuleS\u2026 TabLayoutViewManager() }");

        ModuleSpec nativeModuleSpec4 = ModuleSpec.nativeModuleSpec("CoordinatorLayout", CoordinatorLayoutProvider.INSTANCE);

        Intrinsics.checkExpressionValueIsNotNull(nativeModuleSpec4, "ModuleSpec.nativeModuleS\u2026atorLayoutViewManager() }");

        ModuleSpec nativeModuleSpec5 = ModuleSpec.nativeModuleSpec("NestedScrollView", NestedScrollViewProvider.INSTANCE);

        Intrinsics.checkExpressionValueIsNotNull(nativeModuleSpec5, "ModuleSpec.nativeModuleS\u2026rollViewManager()\n      }");

        ModuleSpec nativeModuleSpec6 = ModuleSpec.nativeModuleSpec("LinearLayout", LinearLayoutProvider.INSTANCE);

        Intrinsics.checkExpressionValueIsNotNull(nativeModuleSpec6, "ModuleSpec.nativeModuleS\u2026nearLayoutViewManager() }");

        ModuleSpec nativeModuleSpec7 = ModuleSpec.nativeModuleSpec("ReboundView", ReboundViewProvider.INSTANCE);

        Intrinsics.checkExpressionValueIsNotNull(nativeModuleSpec7, "ModuleSpec.nativeModuleS\u2026 { ReboundViewManager() }");

        // The list order follows the spec variables one to seven, and the list is mutable, so
        // callers may add to it.
        List<ModuleSpec> viewManagers = CollectionsKt.mutableListOf(new ModuleSpec[]{nativeModuleSpec, nativeModuleSpec2, nativeModuleSpec3, nativeModuleSpec4, nativeModuleSpec5, nativeModuleSpec6, nativeModuleSpec7});

        return viewManagers;

    }

    @Override
    public List<ModuleSpec> getNativeModules(ReactApplicationContext reactContext) {

        Intrinsics.checkParameterIsNotNull(reactContext, "reactContext");

        List<ModuleSpec> arrayList = new ArrayList<>();

        // This native module is keyed by the module class rather than by a string name, unlike the
        // view managers above.
        ModuleSpec nativeModuleSpec = ModuleSpec.nativeModuleSpec(CoordinatorModule.class, CoordinatorModuleProvider.INSTANCE);

        Intrinsics.checkExpressionValueIsNotNull(nativeModuleSpec, "ModuleSpec.nativeModuleS\u2026) { CoordinatorModule() }");

        arrayList.add(nativeModuleSpec);

        List<ModuleSpec> list = arrayList;

        return list;

    }

}
