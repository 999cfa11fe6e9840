/*
 * Declares lookups that map a ThemedReactContext to its bundle id and BundleInfo, and read them
 * back as a string map, an id or a BundleInfo.
 */
package krn.component;

import java.util.HashMap;

import com.facebook.react.uimanager.ThemedReactContext;

public interface BundleInfoRegistry {

  void addContextBundleIdMap(ThemedReactContext context, String bundleId);

  void addContextBundleInfoMap(ThemedReactContext context, BundleInfo bundleInfo);

  HashMap<String, String> getCurrentBundleInfo(ThemedReactContext context);

  String getCurrentBundleId(ThemedReactContext context);

  BundleInfo getCurrentBusinessBundleInfo(ThemedReactContext context);

}
