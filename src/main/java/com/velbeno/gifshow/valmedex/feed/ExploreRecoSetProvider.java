/*
 * Singleton Kotlin Function0 that yields the set of track-type values for explore recommendations,
 * by default a one-element set holding EXPLORE_RECO's value.
 */
package com.velbeno.gifshow.valmedex.feed;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;

import app.valmedex.feed.FeedHolder;

import java.util.Collections;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class ExploreRecoSetProvider implements Function0 {
    public static final ExploreRecoSetProvider INSTANCE = new ExploreRecoSetProvider();

    @Override
    public final Object invoke() {
        FeedHolder holder = FeedHolder.INSTANCE;
        Object result = PatchProxy.applyWithListener(null, FeedHolder.class, "3");
        Set set;
        if (result != PatchProxyResult.class) {
            set = (Set) result;
        } else {
            set = Collections.singleton(ValmeDexFeedTrackType.EXPLORE_RECO.getValue());
            // onMethodExit pairs with applyWithListener and is reached only on the default path; a
            // replacement result returns without it.
            PatchProxy.onMethodExit(FeedHolder.class, "3");
        }
        return set;
    }
}
