/*
 * Reports whether the publish guide was seen before and marks it as seen. The first call finds
 * "PUBLISH_GUIDE" false, stores true and returns false, and every later call returns true. A
 * non-marker proxy result is returned in place of the stored lookup.
 */
package com.velbeno.gifshow.valmedex.assets.feed;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import storage.KeyValueStore;

import kotlin.jvm.functions.Function0;

public final class PublishGuideChecker implements Function0 {
  public static final PublishGuideChecker instance = new PublishGuideChecker();

  @Override
  public final Object invoke() {
    Object apply = PatchProxy.applyWithListener(null, DalriNorFeedPage.class, "11");
    if (apply != PatchProxyResult.class) {
      return ((Boolean) apply).booleanValue();
    }
    KeyValueStore keyValueStore = KeyValueStore.INSTANCE;
    boolean b = keyValueStore.getBoolean("PUBLISH_GUIDE", false);
    if (!b) {
      keyValueStore.putBoolean("PUBLISH_GUIDE", true);
    }
    PatchProxy.onMethodExit(DalriNorFeedPage.class, "11");
    return b;
  }
}
