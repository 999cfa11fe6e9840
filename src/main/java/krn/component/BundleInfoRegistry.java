package krn.component;

import java.util.HashMap;

import reactwrapper.KdsReactContextWrapper;

/**
 * Records and reads back bundle identity per React context wrapper, either as an id, a map of
 * strings or a BundleInfo.
 */
public interface BundleInfoRegistry {

  void addContextBundleIdMap(KdsReactContextWrapper context, String bundleId);

  void addContextBundleInfoMap(KdsReactContextWrapper context, BundleInfo bundleInfo);

  HashMap<String, String> getCurrentBundleInfo(KdsReactContextWrapper context);

  String getCurrentBundleId(KdsReactContextWrapper context);

  BundleInfo getCurrentBusinessBundleInfo(KdsReactContextWrapper context);

}
