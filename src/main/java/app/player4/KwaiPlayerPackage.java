package app.player4;

import ci2.w_2;

import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.ReactApplicationContext;
import com.kwai.kds.player.KwaiPlayerModule;
import com.kwai.kds.player.KwaiPlayerViewManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import ke.c_2;
import ze.b_2;

import org.jetbrains.annotations.NotNull;

import zi2.l0_2;

/**
 * Registers the player native module and its view manager with React Native.
 */
public final class KwaiPlayerPackage extends c_2 {

  public KwaiPlayerPackage() {
    super();
  }

  @Override
  @NotNull
  public b_2 getReactModuleInfoProvider() {
    // Module info is built by reflection over this package rather than by a written provider.
    b_2 infoProvider = c_2.getReactModuleInfoProviderViaReflection(this);
    l0_2.h(infoProvider, "getReactModuleInfoProviderViaReflection(this)");
    return infoProvider;
  }

  @Override
  @NotNull
  public List<ModuleSpec> getNativeModules(@NotNull ReactApplicationContext reactContext) {
    l0_2.q(reactContext, "reactContext");
    List<ModuleSpec> modules = new ArrayList<>();
    // Construction is deferred to the Provider: each get() builds a new KwaiPlayerModule bound to
    // reactContext, and nothing is cached here.
    ModuleSpec moduleSpec = ModuleSpec.nativeModuleSpec(KwaiPlayerModule.class, new Provider() {
      @Override
      public Object get() {
        return new KwaiPlayerModule(reactContext);
      }
    });
    l0_2.h(moduleSpec, "ModuleSpec.nativeModuleS\u2026 { KwaiPlayerModule(it) }");
    modules.add(moduleSpec);
    return modules;
  }

  @Override
  @NotNull
  public List<ModuleSpec> getViewManagers(@NotNull ReactApplicationContext reactContext) {
    l0_2.q(reactContext, "reactContext");
    // Registered under the name "KwaiPlayerView" rather than a class, and the manager is also
    // built lazily by its provider.
    ModuleSpec viewManagerSpec = ModuleSpec.nativeModuleSpec("KwaiPlayerView", (Provider) (new Provider() {
      @Override
      public Object get() {
        return new KwaiPlayerViewManager();
      }
    }));
    l0_2.h(viewManagerSpec, "ModuleSpec.nativeModuleS\u2026PlayerViewManager()\n    }");
    List<ModuleSpec> viewManagers = w_2.S(new ModuleSpec[]{viewManagerSpec});
    return viewManagers;
  }
}
