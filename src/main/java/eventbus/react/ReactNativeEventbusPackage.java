/*
 * Registers one React Native native module, ReactNativeEventbusModule, with the bridge. The module
 * info provider is found by reflection. getNativeModules returns a one-element list whose spec
 * builds the module lazily through a Provider, so no module instance exists until the bridge asks
 * for one.
 */
package eventbus.react;

import com.facebook.react.LazyReactPackage;
import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.kwai.kds.eventbus.ReactNativeEventbusModule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ReactNativeEventbusPackage extends LazyReactPackage {
  @Override
  @NotNull
  public ReactModuleInfoProvider getReactModuleInfoProvider() {
      ReactModuleInfoProvider moduleInfoProvider = getReactModuleInfoProviderViaReflection(this);
      // Throws if reflection yields null, because the method's return type is declared non-null.
      Intrinsics.checkNotNullExpressionValue(moduleInfoProvider, "getReactModuleInfoProviderViaReflection(this)");
      return moduleInfoProvider;
  }

  @Override
  @NotNull
  public List<ModuleSpec> getNativeModules(@NotNull ReactApplicationContext reactApplicationContext) {
      Intrinsics.checkNotNullParameter(reactApplicationContext, "reactContext");
      List<ModuleSpec> arrayList = new ArrayList<>();

      ModuleSpec spec = ModuleSpec.nativeModuleSpec(ReactNativeEventbusModule.class, new Provider() {
          @Override
          public Object get() {
              // Each get() call constructs a new module bound to the context captured from
              // getNativeModules.
              return new ReactNativeEventbusModule(reactApplicationContext);
          }
      });
      Intrinsics.checkNotNullExpressionValue(spec, "ModuleSpec.nativeModuleS\u2026ativeEventbusModule(it) }");
      arrayList.add(spec);
      return arrayList;
  }
}
