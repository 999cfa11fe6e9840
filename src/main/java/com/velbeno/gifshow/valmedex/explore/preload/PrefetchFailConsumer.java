/*
 * Routes an error from an explore list prefetch to onPrefetchFail on the preload manager's shared
 * instance, along with the target, session, index, position, tab name and error callback captured
 * at construction.
 */
package com.velbeno.gifshow.valmedex.explore.preload;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class PrefetchFailConsumer<T> implements Consumer {
    public final int index;
    public final Function2<String, Integer, Unit> onError;
    public final int position;
    public final String sessionId;
    public final ValmeDexExploreListPreloadManager.PrefetchTarget target;
    public final String tabName;

    /**
     * All arguments are stored unchanged; the error callback is kept through an unchecked cast
     * that drops its wildcard bounds.
     */
    public PrefetchFailConsumer(ValmeDexExploreListPreloadManager.PrefetchTarget prefetchTarget, String session, int itemIndex, int itemPosition, String tabTitle, Function2<? super String, ? super Integer, Unit> errorCallback) {
        this.target = prefetchTarget;
        this.sessionId = session;
        this.index = itemIndex;
        this.position = itemPosition;
        this.tabName = tabTitle;
        this.onError = (Function2<String, Integer, Unit>) errorCallback;
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        // When PatchProxy handles the throwable, onPrefetchFail is not called.
        if (PatchProxy.applyVoidOneRefs(th, this, PrefetchFailConsumer.class, "1")) {
            return;
        }
        ValmeDexExploreListPreloadManager valmeDexExploreListPreloadManager = ValmeDexExploreListPreloadManager.instance;
        ValmeDexExploreListPreloadManager.PrefetchTarget prefetchTarget = this.target;
        String session = this.sessionId;
        int itemIndex = this.index;
        int itemPosition = this.position;
        String tabTitle = this.tabName;
        // A null throwable throws here instead of reaching onPrefetchFail.
        Intrinsics.checkNotNull(th);
        // Failure handling and any use of onError are left to the manager; this consumer never
        // calls onError itself.
        valmeDexExploreListPreloadManager.onPrefetchFail(prefetchTarget, session, itemIndex, itemPosition, tabTitle, th, this.onError);
    }
}
