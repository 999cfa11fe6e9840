/*
 * Answers TurboModule lookups by name from the TurboReactPackage entries among the given packages,
 * in list order. findModule walks those providers, skipping z_2 instances, and keeps the first
 * module found unless a later one allows overriding it. b() hands out only results that are not
 * CxxModuleWrapper and getLegacyCxxModule only those that are, so each found module goes to
 * exactly one of them. a() lists the names whose module info passes both b() and d().
 */
package reactnative.modules;

import com.facebook.react.bridge.CxxModuleWrapper;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.shell.z_2;
import com.facebook.react.turbomodule.core.TurboModuleManagerDelegate;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.facebook.react.TurboReactPackage;
import com.facebook.react.ReactPackage;

import app.core3.v_2;

public abstract class ModuleManagerDelegate extends TurboModuleManagerDelegate {

  public final ReactApplicationContext reactContext;
  public final List<TurboReactPackage> moduleProviders = new ArrayList<>();

  public ModuleManagerDelegate(
      ReactApplicationContext reactContext, List<ReactPackage> packages) {
    super();
    this.reactContext = reactContext;
    // Other package kinds are dropped; the kept order decides which provider wins in findModule.
    for (ReactPackage module : packages) {
      if (module instanceof TurboReactPackage) {
        this.moduleProviders.add((TurboReactPackage) module);
      }
    }
  }

  @Override
  public List<String> a() {
    List<String> moduleNames = new ArrayList<>();
    for (TurboReactPackage provider : this.moduleProviders) {
      Map<String, ReactModuleInfo> moduleInfos =
          provider.d().getReactModuleInfos();
      for (ReactModuleInfo moduleInfo : moduleInfos.values()) {
        if (moduleInfo.b() && moduleInfo.d()) {
          moduleNames.add(moduleInfo.c());
        }
      }
    }
    return moduleNames;
  }

  public final TurboModule findModule(String name) {
    NativeModule nativeModule = null;
    for (TurboReactPackage moduleProvider : this.moduleProviders) {
      if (moduleProvider instanceof z_2) {
        continue;
      }
      try {
        ReactModuleInfo reactModuleInfo =
            moduleProvider
                .d()
                .getReactModuleInfos()
                .get(name);
        // With v_2.g false, a miss at any provider returns null even if an earlier provider
        // already matched; for example, a hit in the first provider and a miss in the second gives
        // null.
        if (reactModuleInfo == null || !reactModuleInfo.b()) {
          // Without the flag, an unknown module ends the lookup
          if (!v_2.g) {
            return null;
          }
          continue;
        }
        NativeModule module = moduleProvider.c(name, this.reactContext);

        /**
         * The following statement substitutes the old version of the same module if we find a
         * duplicate.
         */
        if (nativeModule == null || (module != null && module.canOverrideExistingModule())) {
          nativeModule = module;
        }
      } catch (IllegalArgumentException e) {
        // If there are some other errors, jumpt to the next provider.
        continue;
      }
    }
    // A result that is not a TurboModule, including null, yields null.
    if (nativeModule instanceof TurboModule) {
      return (TurboModule) nativeModule;
    }
    return null;
  }

  @Override
  public TurboModule b(String moduleName) {
    TurboModule module = findModule(moduleName);
    if (module == null) {
      return null;
    } else if (module instanceof CxxModuleWrapper) {
      return null;
    } else {
      return module;
    }
  }

  @com.facebook.proguard.annotations.DoNotStrip
  @Override
  public CxxModuleWrapper getLegacyCxxModule(String moduleName) {
    TurboModule module = findModule(moduleName);
    if (module == null) {
      return null;
    } else if (module instanceof CxxModuleWrapper) {
      return (CxxModuleWrapper) module;
    } else {
      return null;
    }
  }
}
