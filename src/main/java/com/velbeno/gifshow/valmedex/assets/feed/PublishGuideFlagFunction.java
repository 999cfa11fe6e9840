/*
 * A singleton check for a one-time publish guide, backed by the PUBLISH_GUIDE boolean in
 * ConfigManager.
 */
package com.velbeno.gifshow.valmedex.assets.feed;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

import config.ConfigManager;

public final class PublishGuideFlagFunction implements Function0 {
    public static final PublishGuideFlagFunction INSTANCE = new PublishGuideFlagFunction();

    // Returns whether the publish guide was already shown and marks it as shown.
    @Override
    public final Object invoke() {
        boolean alreadyShown;
        // If PatchProxy takes over through hook "11" on FeedPageContainer, the flag is neither
        // read nor written.
        Object apply = PatchProxy.applyWithListener(null, FeedPageContainer.class, "11");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        ConfigManager configManager = ConfigManager.INSTANCE;
        // A missing key reads as false, so the first call returns false and stores true, and every
        // later call returns true.
        if (configManager.getBoolean("PUBLISH_GUIDE", false)) {
            alreadyShown = true;
        } else {
            alreadyShown = false;
        }
        if (!alreadyShown) {
            configManager.putBoolean("PUBLISH_GUIDE", true);
        }
        Boolean valueOf = Boolean.valueOf(alreadyShown);
        PatchProxy.onMethodExit(FeedPageContainer.class, "11");
        return valueOf;
    }
}
