/*
 * Merges a stored home feed page with a newly fetched one for the cache layer. It first stamps
 * both wrappers with the app version and the current user id, which the cache readers later
 * require to match. It then fills a Guava EvictingQueue of fixed capacity with old works absent
 * from the new page, followed by the new works. When the queue overflows, it drops entries from
 * its head, so the oldest old works go first. The result is a clone of the new wrapper carrying
 * the merged list. At the entry of both the constructor and merge, a PatchProxy result replaces
 * the normal body.
 */
package valmedex.home.cache;

import com.google.common.collect.EvictingQueue;

import kotlin.collections.CollectionsKt;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.model.ValmeDexHomeMixDataWrapper;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkWrap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.merge.ValueMerger;

import app.context.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

public final class EvictingQueueCorrector implements ValueMerger {
    public int capacity;

    public EvictingQueueCorrector(int capacity) {
        // When PatchProxy handles construction, the capacity assignment below is skipped.
        if (PatchProxy.applyVoidInt(EvictingQueueCorrector.class, "1", this, capacity)) {
            return;
        }
        this.capacity = capacity;
    }

    // Old works missing from the new page are queued before the new ones; the queue keeps at most
    // capacity items and a banner, if any, is put in front.
    @Override
    public Serializable merge(Serializable old, Serializable serializable) {
        ValmeDexHomeMixDataWrapper oldWrapper = (ValmeDexHomeMixDataWrapper) old;
        ValmeDexHomeMixDataWrapper newWrapper = (ValmeDexHomeMixDataWrapper) serializable;
        ValmeDexHomeMixDataWrapper result;
        Object fixedResult = PatchProxy.applyTwoRefs(oldWrapper, newWrapper, this, EvictingQueueCorrector.class, "2");
        if (fixedResult != PatchProxyResult.class) {
            result = (ValmeDexHomeMixDataWrapper) fixedResult;
        } else {
            // The old wrapper is returned, carrying only the stamps, when the new wrapper, its
            // data or its works list is null.
            result = oldWrapper;
            if (oldWrapper != null) {
                // These stamps are what HomeFeedCacheManager's readers compare against
                // AppContextHolder.VERSION and QCurrentUser.ME.getId(), so pages saved through
                // this merge pass those checks for the same version and user.
                oldWrapper.setCacheVersion(AppContextHolder.VERSION);
            }
            if (newWrapper != null) {
                newWrapper.setCacheVersion(AppContextHolder.VERSION);
            }
            if (oldWrapper != null) {
                oldWrapper.setCacheId(QCurrentUser.ME.getId());
            }
            if (newWrapper != null) {
                newWrapper.setCacheId(QCurrentUser.ME.getId());
            }
            ValmeDexWorkWrap banner = null;
            ValmeDexHomeMixDataWrapper.Data oldData;
            List<ValmeDexWorkWrap> oldWorks;
            if (oldWrapper != null && (oldData = oldWrapper.getData()) != null) {
                oldWorks = oldData.getWorksWrap();
            } else {
                oldWorks = null;
            }
            if (newWrapper != null) {
                ValmeDexHomeMixDataWrapper.Data newData = newWrapper.getData();
                if (newData != null) {
                    List<ValmeDexWorkWrap> newWorks = newData.getWorksWrap();
                    if (newWorks != null) {
                        // Example with capacity 10: 4 old-only works plus 8 new works makes 12
                        // offers, so the first 2 old works are evicted, leaving 2 old works
                        // followed by the 8 new ones.
                        EvictingQueue queue = EvictingQueue.create(capacity);
                        if (oldWorks != null) {
                            for (ValmeDexWorkWrap work : oldWorks) {
                                // Banners are never queued. The last banner seen is kept, and
                                // because new works are scanned after old works, a banner in the
                                // new page overrides an old one.
                                if (Intrinsics.areEqual(work.getType(), "BANNER")) {
                                    banner = work;
                                    continue;
                                }
                                boolean inNewWorks = false;
                                // This is a linear id search, so the merge costs old count times
                                // new count comparisons.
                                for (ValmeDexWorkWrap newWork : newWorks) {
                                    if (Intrinsics.areEqual(newWork.getId(), work.getId())) {
                                        inNewWorks = true;
                                        break;
                                    }
                                }
                                if (!inNewWorks) {
                                    queue.offer(work);
                                }
                            }
                        }
                        for (ValmeDexWorkWrap work : newWorks) {
                            if (Intrinsics.areEqual(work.getType(), "BANNER")) {
                                banner = work;
                                continue;
                            }
                            queue.offer(work);
                        }
                        // The result starts from newWrapper.clone(), and only its data's works
                        // list is then replaced.
                        result = newWrapper.clone();
                        ArrayList mergedWorks = new ArrayList<>();
                        Intrinsics.checkNotNull(queue);
                        CollectionsKt.addAll(mergedWorks, queue.toArray(new ValmeDexWorkWrap[0]));
                        if (banner != null) {
                            // The banner is inserted after eviction and outside the queue, so the
                            // list can hold capacity plus one items.
                            mergedWorks.add(0, banner);
                        }
                        ValmeDexHomeMixDataWrapper.Data resultData = result.getData();
                        if (resultData != null) {
                            resultData.setWorksWrap(mergedWorks);
                        }
                    }
                }
            }
        }
        return result;
    }
}
