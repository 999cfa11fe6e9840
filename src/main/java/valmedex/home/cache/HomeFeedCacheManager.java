/*
 * Serves the home feed from a local cache and writes new pages back, acting as a RemoteSource.
 * observe and fetch each try the main cache first and then the degrade cache. They pair a
 * non-empty page with true for the main cache or false for the degrade cache. When both caches
 * fail, observe completes without a value and fetch returns null. consume saves each page under
 * both keys, each with an EvictingQueueCorrector of capacity 10 and that key's expiry. readCache
 * and readDegradeCache accept a stored page only if it has at least 2 items and matches both the
 * app version and the current user id. The corrector stamps those two values at write time. merge
 * strips from a new page the works already present in the old list.
 */
package valmedex.home.cache;

import kotlin.collections.CollectionsKt;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.model.ValmeDexHomeMixDataWrapper;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkWrap;

import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import paging.PagedList;

import valmedex.recycle.decoration.ValmeDexRecycleViewDataHelper;

import app.context.AppContextHolder;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import app.cache.CacheFactory;
import app.cache.CacheReader;
import app.cache.CacheWriter;
import app.filter.CacheFilter;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HomeFeedCacheManager implements ValmeDexRecycleViewDataHelper.RemoteSource {
    @NotNull
    public static final Companion COMPANION = new Companion();
    @NotNull
    public final HomeCacheConfig config;

    @NotNull
    public final HomeCacheConfig getConfig() {
        return this.config;
    }

    @Override
    @NotNull
    public Observable<Pair<PagedList<ValmeDexSkitWorkMixData>, Boolean>> observe() {
        Object object = PatchProxy.apply(this, HomeFeedCacheManager.class, "2");
        if (object != PatchProxyResult.class) {
            return (Observable) object;
        }
        // Because Observable.create is used, the cache reads run on each subscription, not when
        // observe is called.
        Observable<Pair<PagedList<ValmeDexSkitWorkMixData>, Boolean>> observable = Observable.create(new ObservableOnSubscribe<Pair<PagedList<ValmeDexSkitWorkMixData>, Boolean>>() {
            @Override
            public final void subscribe(ObservableEmitter<Pair<PagedList<ValmeDexSkitWorkMixData>, Boolean>> emitter) {
                if (PatchProxy.applyVoidOneRefs(emitter, this, getClass(), "1")) {
                    return;
                }
                Intrinsics.checkNotNullParameter(emitter, "emitter");
                PagedList<ValmeDexSkitWorkMixData> list = readCache(getConfig());
                if (list != null) {
                    List<ValmeDexSkitWorkMixData> items = (List<ValmeDexSkitWorkMixData>) list.getList();
                    // A page that is non-null but has an empty list falls through to the degrade
                    // cache.
                    if ((items != null ? items.size() : 0) > 0) {
                        // After a hit, exactly one pair is emitted and the method returns without
                        // calling onComplete.
                        emitter.onNext(new Pair<>(list, Boolean.TRUE));
                        return;
                    }
                }
                PagedList<ValmeDexSkitWorkMixData> degradeList = readDegradeCache(getConfig());
                if (degradeList != null) {
                    List<ValmeDexSkitWorkMixData> items = (List<ValmeDexSkitWorkMixData>) degradeList.getList();
                    if ((items != null ? items.size() : 0) > 0) {
                        emitter.onNext(new Pair<>(degradeList, Boolean.FALSE));
                        return;
                    }
                }
                // Completion with no value signals that neither cache produced usable items.
                emitter.onComplete();
            }
        });
        Intrinsics.checkNotNullExpressionValue(observable, "create(...)");
        return observable;
    }

    public HomeFeedCacheManager(@NotNull HomeCacheConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
    }

    @Override
    @Nullable
    public Object fetch(@NotNull Continuation continuation) {
        // The pair is returned directly and nothing suspends; the Continuation is only passed to
        // PatchProxy.
        Object object = PatchProxy.applyOneRefs(continuation, this, HomeFeedCacheManager.class, "3");
        if (object != PatchProxyResult.class) {
            return object;
        }
        PagedList<ValmeDexSkitWorkMixData> list = this.readCache(this.config);
        if (list != null) {
            List<ValmeDexSkitWorkMixData> items = (List<ValmeDexSkitWorkMixData>) list.getList();
            int size = items != null ? items.size() : 0;
            if (size > 0) {
                return new Pair<>(list, kotlin.coroutines.jvm.internal.Boxing.boxBoolean(true));
            }
        }
        if ((list = this.readDegradeCache(this.config)) != null) {
            List<ValmeDexSkitWorkMixData> items = (List<ValmeDexSkitWorkMixData>) list.getList();
            int size = items != null ? items.size() : 0;
            if (size > 0) {
                return new Pair<>(list, kotlin.coroutines.jvm.internal.Boxing.boxBoolean(false));
            }
        }
        // Null means neither cache held a usable page.
        return null;
    }

    @Override
    public void consume(Object object) {
        PagedList data = (PagedList) object;
        if (PatchProxy.applyVoidOneRefs(data, this, HomeFeedCacheManager.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(data, "data");
        CacheFactory cacheFactory = CacheFactory.INSTANCE;
        String mainCacheKey = this.config.getCacheKey();
        // The page must be a ValmeDexHomeMixDataWrapper; any other PagedList fails here with
        // ClassCastException.
        ValmeDexHomeMixDataWrapper wrapper = (ValmeDexHomeMixDataWrapper) data;
        CacheWriter mainCacheWriter = cacheFactory.write(mainCacheKey, wrapper, ValmeDexHomeMixDataWrapper.class);
        mainCacheWriter.delay(1000L);
        // Each writer gets a fresh corrector of capacity 10, which merges the already stored page
        // with this one when saving.
        CacheWriter mainCorrectedWriter = mainCacheWriter.setCorrector(new EvictingQueueCorrector(10));
        TimeUnit unit = TimeUnit.MINUTES;
        // Example: cacheExpiredMinutes of 30 gives 1,800,000 milliseconds.
        mainCorrectedWriter.expire(unit.toMillis(this.config.cacheExpiredMinutes));
        mainCorrectedWriter.save();

        // The same page is written under the degrade key with the same delay and corrector. Only
        // the key and the expiry minutes differ from the main write.
        CacheWriter degradeCacheWriter = cacheFactory.write(this.config.getDegradeCacheKey(), wrapper, ValmeDexHomeMixDataWrapper.class);
        degradeCacheWriter.delay(1000L);
        CacheWriter degradeCorrectedWriter = degradeCacheWriter.setCorrector(new EvictingQueueCorrector(10));
        degradeCorrectedWriter.expire(unit.toMillis(this.config.degradeCacheExpiredMinutes));
        degradeCorrectedWriter.save();
    }

    public final PagedList<ValmeDexSkitWorkMixData> readCache(HomeCacheConfig homeCacheConfig) {
        Object object = PatchProxy.applyOneRefs(homeCacheConfig, this, HomeFeedCacheManager.class, "5");
        if (object != PatchProxyResult.class) {
            return (PagedList) object;
        }
        CacheFactory cacheFactory = CacheFactory.INSTANCE;
        String cacheKey = homeCacheConfig.getCacheKey();

        CacheReader reader = cacheFactory.read(cacheKey, ValmeDexHomeMixDataWrapper.class);
        int feedCount = 0;
        reader.clearAfterRead(false);
        // The reader uses a filter from a default CacheFilter.Builder, and the stored value is
        // read back as a ValmeDexHomeMixDataWrapper.
        ValmeDexHomeMixDataWrapper clearData = (ValmeDexHomeMixDataWrapper) reader.setFilter(new CacheFilter.Builder<>().build()).get();
        if (clearData != null) {
            // pcursor is reset before validation, so it is cleared even on a page that is then
            // rejected.
            clearData.setPcursor("");
        }

        List<ValmeDexSkitWorkMixData> dataList;
        if (clearData == null) {
            dataList = null;
        } else {
            dataList = clearData.getList();
        }

        if (dataList != null) {
            feedCount = dataList.size();
        }

        // Example: a page with 1 item is rejected, while a page with 2 items passes this check and
        // still needs the version and id checks.
        boolean notCacheAbnormal = feedCount >= 2;
        boolean notVersionExpired;
        if (clearData == null) {
            notVersionExpired = false;
        } else {
            // The version must equal the one EvictingQueueCorrector stamped, so a page saved under
            // a different AppContextHolder.VERSION is discarded.
            notVersionExpired = Intrinsics.areEqual(clearData.getCacheVersion(), AppContextHolder.VERSION);
        }
        boolean isSameCacheId;
        if (clearData == null) {
            isSameCacheId = false;
        } else {
            // The page must belong to the current user's id, so another account's cached feed is
            // never returned.
            isSameCacheId = Intrinsics.areEqual(clearData.getCacheId(), QCurrentUser.ME.getId());
        }
        // A null clearData fails all three checks and yields null.
        if (!(notCacheAbnormal && notVersionExpired && isSameCacheId)) {
            return null;
        }
        return clearData;
    }

    /**
     * This method repeats readCache step for step, except that it reads the degrade key, so any
     * change to the acceptance rules must be made in both.
     */
    public final PagedList<ValmeDexSkitWorkMixData> readDegradeCache(HomeCacheConfig homeCacheConfig) {
        Object object = PatchProxy.applyOneRefs(homeCacheConfig, this, HomeFeedCacheManager.class, "6");
        if (object != PatchProxyResult.class) {
            return (PagedList) object;
        }
        CacheFactory cacheFactory = CacheFactory.INSTANCE;
        String degradeCacheKey = homeCacheConfig.getDegradeCacheKey();

        CacheReader reader = cacheFactory.read(degradeCacheKey, ValmeDexHomeMixDataWrapper.class);
        int feedCount = 0;
        reader.clearAfterRead(false);
        ValmeDexHomeMixDataWrapper clearData = (ValmeDexHomeMixDataWrapper) reader.setFilter(new CacheFilter.Builder<>().build()).get();
        if (clearData != null) {
            clearData.setPcursor("");
        }

        List<ValmeDexSkitWorkMixData> dataList;
        if (clearData == null) {
            dataList = null;
        } else {
            dataList = clearData.getList();
        }

        if (dataList != null) {
            feedCount = dataList.size();
        }

        boolean notCacheAbnormal = feedCount >= 2;
        boolean notVersionExpired;
        if (clearData == null) {
            notVersionExpired = false;
        } else {
            notVersionExpired = Intrinsics.areEqual(clearData.getCacheVersion(), AppContextHolder.VERSION);
        }
        boolean isSameCacheId;
        if (clearData == null) {
            isSameCacheId = false;
        } else {
            isSameCacheId = Intrinsics.areEqual(clearData.getCacheId(), QCurrentUser.ME.getId());
        }
        if (!(notCacheAbnormal && notVersionExpired && isSameCacheId)) {
            return null;
        }
        return clearData;
    }

    // Drops from the new page every work whose id is already in the old page.
    @Override
    public Object merge(Object old, Object newData) {
        PagedList<ValmeDexSkitWorkMixData> oldList = (PagedList<ValmeDexSkitWorkMixData>) old;
        PagedList newList = (PagedList) newData;
        Object fixedResult = PatchProxy.applyTwoRefs(oldList, newList, this, HomeFeedCacheManager.class, "4");
        if (fixedResult != PatchProxyResult.class) {
            newList = (PagedList) fixedResult;
        } else if (oldList != null) {
            List<ValmeDexSkitWorkMixData> skitWorkMixDataList = (List<ValmeDexSkitWorkMixData>) oldList.getList();
            if (skitWorkMixDataList != null) {
                // Old ids come from ValmeDexSkitWorkMixData.id(); new works are matched against them
                // by ValmeDexWorkWrap.getId().
                ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(skitWorkMixDataList, 10));
                for (ValmeDexSkitWorkMixData valmeDexSkitWorkMixData : skitWorkMixDataList) {
                    ids.add(valmeDexSkitWorkMixData.id());
                }
                Set idSet = CollectionsKt.toSet(ids);
                // Pages that are not ValmeDexHomeMixDataWrapper pass through unfiltered.
                if (idSet != null && newList instanceof ValmeDexHomeMixDataWrapper) {
                    ValmeDexHomeMixDataWrapper homeMixDataWrapper = (ValmeDexHomeMixDataWrapper) newList;
                    ValmeDexHomeMixDataWrapper.Data mixFeedsData = homeMixDataWrapper.getData();
                    if (mixFeedsData != null) {
                        Iterable worksWrap = mixFeedsData.getWorksWrap();
                        if (worksWrap != null) {
                            ArrayList dest0 = new ArrayList<>();
                            for (Object element : worksWrap) {
                                // Example: old ids {a, b} and new works a, c leave only c.
                                if (!CollectionsKt.contains(idSet, ((ValmeDexWorkWrap) element).getId())) {
                                    dest0.add(element);
                                }
                            }
                            // The works list is replaced in place on newList's data, so the
                            // returned page is the same object that was passed in, now changed.
                            homeMixDataWrapper.getData().setWorksWrap(dest0);
                        }
                    }
                }
            }
        }
        return newList;
    }

    /**
     * Has no members. COMPANION is the single instance created by the outer class.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
