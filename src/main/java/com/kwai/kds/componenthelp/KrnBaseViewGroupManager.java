/*
 * Base React Native view group manager that records, for each ThemedReactContext, its BundleInfo
 * and serves bundle id and name lookups from it. The WeakHashMap lets entries vanish once a
 * context is otherwise unreachable. Each shadow node it creates holds this manager.
 */
package com.kwai.kds.componenthelp;

import android.view.ViewGroup;

import com.facebook.react.uimanager.LayoutShadowNode;
import com.facebook.react.uimanager.ViewGroupManager;

import java.util.HashMap;
import java.util.WeakHashMap;

import krn.component.BundleInfo;
import krn.component.BundleInfoRegistry;

import com.facebook.react.uimanager.ThemedReactContext;

public abstract class KrnBaseViewGroupManager<T extends ViewGroup> extends ViewGroupManager<T> implements BundleInfoRegistry {
  public final WeakHashMap<ThemedReactContext, BundleInfo> mBundleMap = new WeakHashMap<>();

  @Override
  public LayoutShadowNode createShadowNodeInstance() {
    return new KrnBaseLayoutShadowNode(this);
  }

  @Override
  public String getCurrentBundleId(ThemedReactContext context) {
    // A stored null BundleInfo and a context never registered both give an empty id.
    if (mBundleMap.containsKey(context)) {
      BundleInfo current = mBundleMap.get(context);
      return null == current ? "" : current.bundleId;
    } else {
      return "";
    }
  }

  @Override
  public HashMap<String, String> getCurrentBundleInfo(ThemedReactContext context) {
    // An unknown context gives null. A context registered with null info gives a map of two empty
    // strings under bundleId and componentName.
    if (mBundleMap.containsKey(context)) {
      HashMap<String, String> map = new HashMap<>();
      BundleInfo current = mBundleMap.get(context);
      map.put("bundleId", null == current ? "" : current.bundleId);
      map.put("componentName", null == current ? "" : current.bundleName);
      return map;
    } else {
      return null;
    }
  }

  @Override
  public BundleInfo getCurrentBusinessBundleInfo(ThemedReactContext context) {
    if (mBundleMap.containsKey(context)) {
      // Returns the stored value as is, which can be null even for a registered context.
      return mBundleMap.get(context);
    } else {
      return null;
    }
  }

  @Override
  public void addContextBundleInfoMap(ThemedReactContext context, BundleInfo bundleInfo) {
    // Only the first BundleInfo for a context is kept. Later calls for that context are ignored.
    if (!mBundleMap.containsKey(context)) {
      mBundleMap.put(context, bundleInfo);
    }
  }

  @Override
  public void addContextBundleIdMap(ThemedReactContext context, String bundleId) {

  }

}
