package com.kwai.kds.componenthelp;

import com.facebook.react.uimanager.LayoutShadowNode;
import com.facebook.react.uimanager.ThemedReactContext;

import java.util.WeakHashMap;

import krn.component.BundleInfo;
import krn.component.BundleInfoRegistry;
import krn.component.ComponentHelper;

/**
 * Shadow node of the KRN base view managers. Once it has its React context it looks up the bundle
 * its root view was registered under in ComponentHelper and hands it to its view manager, which
 * keeps the first one per context.
 */
public class KrnBaseLayoutShadowNode extends LayoutShadowNode {
  public final BundleInfoRegistry registry;

  public KrnBaseLayoutShadowNode(BundleInfoRegistry registry) {
    this.registry = registry;
  }

  @Override
  public void setThemedContext(ThemedReactContext themedContext) {
    super.setThemedContext(themedContext);
    if (themedContext == null || !themedContext.hasCatalystInstance()) {
      return;
    }
    WeakHashMap<Integer, BundleInfo> infos =
        ComponentHelper.getInstance().bundleInfos.get(themedContext.getCatalystInstance());
    BundleInfo bundleInfo = infos != null ? infos.get(getRootTag()) : null;
    if (bundleInfo != null) {
      registry.addContextBundleInfoMap(themedContext, bundleInfo);
    }
  }
}
