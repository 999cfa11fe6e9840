/*
 * Registers the player's native module and view manager with React Native as a lazy package. Each
 * ModuleSpec wraps a Provider, so KwaiPlayerModule or KwaiPlayerViewManager is built only when get
 * is called. Module metadata comes from the reflection helper in LazyReactPackage.
 */
package app.player4;

import kotlin.collections.CollectionsKt;

import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.ReactApplicationContext;
import com.kwai.kds.player.KwaiPlayerModule;
import com.kwai.kds.player.KwaiPlayerViewManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import com.facebook.react.LazyReactPackage;
import com.facebook.react.module.model.ReactModuleInfoProvider;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class KwaiPlayerPackage extends LazyReactPackage {

  public KwaiPlayerPackage() {
    super();
  }

  @Override
  @NotNull
  public ReactModuleInfoProvider getReactModuleInfoProvider() {
    ReactModuleInfoProvider infoProvider = LazyReactPackage.getReactModuleInfoProviderViaReflection(this);
    Intrinsics.checkExpressionValueIsNotNull(infoProvider, "getReactModuleInfoProviderViaReflection(this)");
    return infoProvider;
  }

  @Override
  @NotNull
  public List<ModuleSpec> getNativeModules(@NotNull ReactApplicationContext reactContext) {
    Intrinsics.checkParameterIsNotNull(reactContext, "reactContext");
    List<ModuleSpec> modules = new ArrayList<>();
    // The anonymous Provider captures reactContext; every get call constructs a new
    // KwaiPlayerModule with it.
    ModuleSpec moduleSpec = ModuleSpec.nativeModuleSpec(KwaiPlayerModule.class, new Provider() {
      @Override
      public Object get() {
        return new KwaiPlayerModule(reactContext);
      }
    });
    // The message string is used only if the spec is null, in which case this call throws.
    Intrinsics.checkExpressionValueIsNotNull(moduleSpec, "ModuleSpec.nativeModuleS\u2026 { KwaiPlayerModule(it) }");
    modules.add(moduleSpec);
    return modules;
  }

  @Override
  @NotNull
  public List<ModuleSpec> getViewManagers(@NotNull ReactApplicationContext reactContext) {
    Intrinsics.checkParameterIsNotNull(reactContext, "reactContext");
    // The view manager is registered under the name "KwaiPlayerView" rather than by class, and its
    // Provider does not use reactContext.
    ModuleSpec viewManagerSpec = ModuleSpec.nativeModuleSpec("KwaiPlayerView", (Provider) (new Provider() {
      @Override
      public Object get() {
        return new KwaiPlayerViewManager();
      }
    }));
    Intrinsics.checkExpressionValueIsNotNull(viewManagerSpec, "ModuleSpec.nativeModuleS\u2026PlayerViewManager()\n    }");
    // Returns a mutable one-element list.
    return CollectionsKt.mutableListOf(new ModuleSpec[]{viewManagerSpec});
  }
}
