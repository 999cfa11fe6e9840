/*
 * Lists the native modules and view managers this package contributes to a React Native instance.
 * Each module spec wraps a lambda, so a bridge object is constructed with the given application
 * context only when the spec's provider is invoked. View managers are registered under component
 * names, and all but the scroll view are created through a no-argument constructor reference.
 */
package app.krn.bridge;

import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.ReactApplicationContext;
import com.kwai.framework.krn.bridges.appearance.KsAppearanceBridge;
import com.kwai.framework.krn.bridges.basic.KsRCTBridge;
import com.kwai.framework.krn.bridges.gcanvas.GcanvasBridge;
import com.kwai.framework.krn.bridges.kid.KIDAlertBridge;
import com.kwai.framework.krn.bridges.kid.KIDAlertViewManager;
import com.kwai.framework.krn.bridges.kid.KIDBridge;
import com.kwai.framework.krn.bridges.language.KsLanguageBridge;
import com.kwai.framework.krn.bridges.loading.KrnLoadingBridge;
import com.kwai.framework.krn.bridges.network.KrnNetErrorShowBridge;
import com.kwai.framework.krn.bridges.network.KrnNetworkBridge;
import com.kwai.framework.krn.bridges.resourceDownload.ResourceDownLoadBridge;
import com.kwai.framework.krn.bridges.userinfo.KrnUserInfoBridge;
import com.kwai.framework.krn.bridges.viewmanager.KrnSwitchButtonManager;
import com.kwai.framework.krn.bridges.viewmanager.KwaiEmojiViewManager;
import com.kwai.framework.krn.bridges.viewmanager.dynamic.KrnDynamicViewManager;
import com.kwai.framework.krn.bridges.viewmanager.modal.AlertMonitor;
import com.kwai.kds.list.EvtaLioViewManager;
import com.reactcommunity.rnlocalize.KrnLocalizeModule;
import com.reactnativecommunity.webview.RNCWebViewManager;
import com.reactnativecommunity.webview.RNCWebViewModule;
import com.rnfs.RNFSManager;

import krnpackage.KrnPackage;

import java.util.ArrayList;
import java.util.List;

public class KrnNativeModulesProvider extends KrnPackage {
  @Override
  public List<ModuleSpec> createKrnNativeModules(ReactApplicationContext reactApplicationContext) {
    // Fifteen specs, one per bridge class; in each one, the class passed to nativeModuleSpec is
    // the same class that its lambda builds.
    ArrayList<ModuleSpec> nativeModules = new ArrayList<>();
    nativeModules.add(ModuleSpec.nativeModuleSpec(KrnNetworkBridge.class, () -> new KrnNetworkBridge(reactApplicationContext)));
    nativeModules.add(ModuleSpec.nativeModuleSpec(KrnLoadingBridge.class, () -> new KrnLoadingBridge(reactApplicationContext)));
    nativeModules.add(ModuleSpec.nativeModuleSpec(KrnNetErrorShowBridge.class, () -> new KrnNetErrorShowBridge(reactApplicationContext)));
    nativeModules.add(ModuleSpec.nativeModuleSpec(KsRCTBridge.class, () -> new KsRCTBridge(reactApplicationContext)));
    nativeModules.add(ModuleSpec.nativeModuleSpec(KrnUserInfoBridge.class, () -> new KrnUserInfoBridge(reactApplicationContext)));
    nativeModules.add(ModuleSpec.nativeModuleSpec(KIDBridge.class, () -> new KIDBridge(reactApplicationContext)));
    nativeModules.add(ModuleSpec.nativeModuleSpec(KIDAlertBridge.class, () -> new KIDAlertBridge(reactApplicationContext)));
    nativeModules.add(ModuleSpec.nativeModuleSpec(AlertMonitor.class, () -> new AlertMonitor(reactApplicationContext)));
    nativeModules.add(ModuleSpec.nativeModuleSpec(KrnLocalizeModule.class, () -> new KrnLocalizeModule(reactApplicationContext)));
    nativeModules.add(ModuleSpec.nativeModuleSpec(KsAppearanceBridge.class, () -> new KsAppearanceBridge(reactApplicationContext)));
    nativeModules.add(ModuleSpec.nativeModuleSpec(KsLanguageBridge.class, () -> new KsLanguageBridge(reactApplicationContext)));
    nativeModules.add(ModuleSpec.nativeModuleSpec(ResourceDownLoadBridge.class, () -> new ResourceDownLoadBridge(reactApplicationContext)));
    nativeModules.add(ModuleSpec.nativeModuleSpec(GcanvasBridge.class, () -> new GcanvasBridge(reactApplicationContext)));
    nativeModules.add(ModuleSpec.nativeModuleSpec(RNCWebViewModule.class, () -> new RNCWebViewModule(reactApplicationContext)));
    nativeModules.add(ModuleSpec.nativeModuleSpec(RNFSManager.class, () -> new RNFSManager(reactApplicationContext)));
    return nativeModules;
  }

  @Override
  public List<ModuleSpec> createKrnViewManagers(ReactApplicationContext reactApplicationContext) {
    // Seven specs; each string is the component name paired with that manager.
    ArrayList<ModuleSpec> viewManagerSpecs = new ArrayList<>();
    viewManagerSpecs.add(ModuleSpec.viewManagerSpec(KrnSwitchButtonManager::new, "RCTSlipSwitchButton"));
    viewManagerSpecs.add(ModuleSpec.viewManagerSpec(EvtaLioViewManager::new, "EvtaLioView"));
    viewManagerSpecs.add(ModuleSpec.viewManagerSpec(KwaiEmojiViewManager::new, "KwaiEmojiView"));
    viewManagerSpecs.add(ModuleSpec.viewManagerSpec(KrnDynamicViewManager::new, "KrnDynamicHostView"));
    // The scroll view manager needs the context's FPS listener, so it goes through
    // ScrollViewManagerProvider instead of a constructor reference. That provider keeps the
    // context captured here.
    viewManagerSpecs.add(ModuleSpec.viewManagerSpec(new ScrollViewManagerProvider(reactApplicationContext), "RCTScrollView"));
    viewManagerSpecs.add(ModuleSpec.viewManagerSpec(KIDAlertViewManager::new, "KIDAlertView"));

    // Comes from the same webview package as RNCWebViewModule, which is registered among the
    // native modules above.
    viewManagerSpecs.add(ModuleSpec.viewManagerSpec(RNCWebViewManager::new, "RNCWebView"));
    return viewManagerSpecs;
  }

}
