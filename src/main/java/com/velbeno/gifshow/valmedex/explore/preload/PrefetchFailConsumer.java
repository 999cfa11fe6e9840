package com.velbeno.gifshow.valmedex.explore.preload;

import com.kwai.robust.PatchProxy;

import hv2.p_2;

import iu2.e2_2;

import iv2.k0_2;

import tt2.g_2;

/**
 * Sends a prefetch error to the manager's shared failure handler, the same one a null response
 * reaches in PrefetchSuccessConsumer.
 */
public final class PrefetchFailConsumer<T> implements g_2 {
    public final int index;
    public final p_2<String, Integer, e2_2> onError;
    public final int position;
    public final String sessionId;
    public final ValmeDexExploreListPreloadManager.PrefetchTarget target;
    public final String tabName;

    public PrefetchFailConsumer(ValmeDexExploreListPreloadManager.PrefetchTarget prefetchTarget, String session, int itemIndex, int itemPosition, String tabTitle, p_2<? super String, ? super Integer, e2_2> errorCallback) {
        this.target = prefetchTarget;
        this.sessionId = session;
        this.index = itemIndex;
        this.position = itemPosition;
        this.tabName = tabTitle;
        this.onError = (p_2<String, Integer, e2_2>) errorCallback;
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        if (PatchProxy.applyVoidOneRefs(th, this, PrefetchFailConsumer.class, "1")) {
            return;
        }
        ValmeDexExploreListPreloadManager valmeDexExploreListPreloadManager = ValmeDexExploreListPreloadManager.instance;
        ValmeDexExploreListPreloadManager.PrefetchTarget prefetchTarget = this.target;
        String session = this.sessionId;
        int itemIndex = this.index;
        int itemPosition = this.position;
        String tabTitle = this.tabName;
        k0_2.m(th);
        // Unlike the success path, this does not call onPrefetchFinished; the context fields are
        // passed through unchanged.
        valmeDexExploreListPreloadManager.onPrefetchFail(prefetchTarget, session, itemIndex, itemPosition, tabTitle, th, this.onError);
    }
}
