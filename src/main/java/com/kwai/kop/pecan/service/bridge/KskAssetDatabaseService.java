/*
 * Maps KskAsset lists to and from bundle rows, using a separate BundleDao from BundleDaoProvider
 * for each business type. Reads fetch BundleEntity rows from a DAO query and convert each one with
 * BundleEntityMapper.toKskAsset, keeping the DAO's order. Writes convert assets with
 * BundleEntityMapper.toBundleEntity. When useBatchMode() is true they pass the rows to
 * provider.runInBatches with a matching action object; otherwise they call the DAO method
 * directly. Each delete, insert and mark method turns any Throwable into a false return, some
 * after logging it through the asset DAO, while updateAssetCompressInfo lets failures propagate.
 */
package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import com.kwai.kop.pecan.model.KskAsset;

import kotlin.NotImplementedError;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.bundle3.BundleDao;
import app.bundle3.BundleDaoProvider;
import app.bundle3.BundleEntity;
import app.bundle3.DeleteBundlesAction;
import app.bundle3.DeleteByIdsAction;
import app.bundle3.DeleteSubBundlesAction;
import app.bundle3.InsertBundleWithSubsAction;

import kotlin.collections.CollectionsKt;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ksk.load.KskGlobals;

import bundle.mapping.BundleEntityMapper;

@Keep
@Metadata
public final class KskAssetDatabaseService {
    /**
     * Looks the DAO up on every call; this class caches no DAO.
     */
    public final BundleDao getBundleDao(String bizType) {
        return BundleDaoProvider.INSTANCE.getDao(bizType);
    }

    public void dropAllTables(@NotNull String bizType) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        throw new NotImplementedError();
    }

    public boolean deleteAll(@NotNull final String bizType) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        // getBundleDao runs outside the try, so a failure to obtain the DAO still propagates
        // instead of becoming false.
        BundleDao dao = getBundleDao(bizType);
        try {
            // clearAll removes the rows for this business type; an exception from it becomes
            // false.
            dao.clearAll();
            return true;
        } catch (Throwable unused) {
            return false;
        }
    }

    @NotNull
    public List<KskAsset> getAllCompressibleAssets(@NotNull final String bizType) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        BundleDao bundleDao = getBundleDao(bizType);
        // loadAll returns every row for the business type, so every stored bundle is reported
        // here.
        Iterable<BundleEntity> loadAll = bundleDao.loadAll();
        // collectionSizeOrDefault presizes the list to the source's size when it is a Collection
        // and to 10 otherwise; for example, 3 rows give capacity 3.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(loadAll, 10));
        for (BundleEntity bundleEntity : loadAll) {
            arrayList.add(BundleEntityMapper.toKskAsset(bundleEntity, bizType));
        }
        return (List) arrayList;
    }

    @NotNull
    public List<KskAsset> getAllDecompressibleAssets(@NotNull final String bizType) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        BundleDao dao = getBundleDao(bizType);
        // Only installed rows are returned here, unlike getAllCompressibleAssets, which reads all
        // of them.
        Iterable<BundleEntity> installedEntities = dao.getInstalledEntities();
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(installedEntities, 10));
        for (BundleEntity bundleEntity : installedEntities) {
            arrayList.add(BundleEntityMapper.toKskAsset(bundleEntity, bizType));
        }
        return (List) arrayList;
    }

    public boolean updateAssetCompressInfo(@NotNull final KskAsset asset) {
        Intrinsics.checkNotNullParameter(asset, "asset");
        BundleDao dao = getBundleDao(asset.getBizType());
        // Only the id, version code, install dir and compress state are written. There is no try
        // block, so DAO failures reach the caller, and true just means the call returned.
        dao.updateBundle(asset.getAssetId(), asset.getVersionCode(), asset.getInstallDir(), asset.getCompressState());
        return true;
    }

    public boolean deleteAssets(@NotNull final String bizType, @NotNull final List<KskAsset> assets) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(assets, "assets");
        try {
            // Only the main bundle of each mapped entity is passed on; the mapped sub-bundles are
            // not used by this method.
            List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(assets, 10));
            for (KskAsset kskAsset : assets) {
                arrayList.add(BundleEntityMapper.toBundleEntity(kskAsset).getMainBundle());
            }
            BundleDaoProvider provider = BundleDaoProvider.INSTANCE;
            BundleDao dao = provider.getDao(bizType);
            // runInBatches receives the business type, the full list and a DeleteBundlesAction
            // bound to the same DAO; otherwise a single deleteBundles call takes the whole list.
            if (provider.useBatchMode()) {
                provider.runInBatches(bizType, arrayList, new DeleteBundlesAction(dao));
            } else {
                dao.deleteBundles(arrayList);
            }
            return true;
        } catch (Throwable unused) {
            return false;
        }
    }

    @NotNull
    public List<KskAsset> getAll(@NotNull final String bizType, boolean deleted) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        BundleDao dao = getBundleDao(bizType);
        // deleted=true reads every row through getAll, and false restricts the result to
        // downloaded rows.
        Iterable<BundleEntity> all = deleted ? dao.getAll() : dao.getDownloadedEntities();
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(all, 10));
        for (BundleEntity bundleEntity : all) {
            arrayList.add(BundleEntityMapper.toKskAsset(bundleEntity, bizType));
        }
        return (List) arrayList;
    }

    public boolean insertAsset(@NotNull final String bizType, @NotNull final KskAsset asset) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(asset, "asset");
        // Reuses the list insert with a one-element list, so it shares that method's error
        // handling and returns its result.
        return insertAssets(bizType, CollectionsKt.listOf(asset));
    }

    public boolean markAssetsDeletedByAssetId(@NotNull final String bizType, @NotNull final List<String> assetIds) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(assetIds, "assetIds");
        try {
            BundleDaoProvider provider = BundleDaoProvider.INSTANCE;
            BundleDao dao = provider.getDao(bizType);
            if (provider.useBatchMode()) {
                // The ids go to the DAO as given, without mapping through BundleEntityMapper; on
                // failure the ids and error are logged before false is returned.
                provider.runInBatches(bizType, assetIds, new DeleteSubBundlesAction(dao));
            } else {
                dao.deleteSubBundles(assetIds);
            }
            return true;
        } catch (Throwable th) {
            KskGlobals.getAssetDao().log(2, "markAssetsDeletedByAssetId fail: bizType is " + bizType + ", assetIds is " + assetIds + " error is " + th);
            return false;
        }
    }

    public boolean insertAssets(@NotNull final String bizType, @NotNull final List<KskAsset> assets) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(assets, "assets");
        try {
            // Each asset is mapped once, then the entities are split into two lists built in the
            // same order, so index i of mainBundles and of subBundles comes from the same asset.
            // For example, assets [a, b] give mainBundles [a.main, b.main] and subBundles [a.subs,
            // b.subs].
            List<BundleEntity> entities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(assets, 10));
            for (KskAsset kskAsset : assets) {
                entities.add(BundleEntityMapper.toBundleEntity(kskAsset));
            }
            List mainBundles = new ArrayList(CollectionsKt.collectionSizeOrDefault(entities, 10));
            for (BundleEntity bundleEntity : entities) {
                mainBundles.add(bundleEntity.getMainBundle());
            }
            Collection subBundleLists = new ArrayList(CollectionsKt.collectionSizeOrDefault(entities, 10));
            for (BundleEntity bundleEntity : entities) {
                subBundleLists.add(bundleEntity.getSubBundles());
            }
            // subBundles holds one sub-bundle value per asset rather than a flattened list; toList
            // copies subBundleLists into a new List.
            List subBundles = CollectionsKt.toList(subBundleLists);
            BundleDaoProvider provider = BundleDaoProvider.INSTANCE;
            BundleDao dao = provider.getDao(bizType);
            if (provider.useBatchMode()) {
                // In batch mode only mainBundles is handed to runInBatches, while the full
                // subBundles list goes to the action's constructor.
                provider.runInBatches(bizType, mainBundles, new InsertBundleWithSubsAction(dao, subBundles));
            } else {
                dao.insertBundleWithSubs(mainBundles, subBundles);
            }
            return true;
        } catch (Throwable unused) {
            return false;
        }
    }

    public boolean markAssetsDeleted(@NotNull final String bizType, @NotNull final List<KskAsset> assets) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(assets, "assets");
        try {
            List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(assets, 10));
            for (KskAsset kskAsset : assets) {
                // Only the primary key of each mapped main bundle is sent to the DAO.
                arrayList.add(BundleEntityMapper.toBundleEntity(kskAsset).getMainBundle().getPrimaryKey());
            }
            BundleDaoProvider provider = BundleDaoProvider.INSTANCE;
            BundleDao dao = provider.getDao(bizType);
            if (provider.useBatchMode()) {
                provider.runInBatches(bizType, arrayList, new DeleteByIdsAction(dao));
            } else {
                dao.deleteByIds(arrayList);
            }
            return true;
        } catch (Throwable th) {
            // The failure log lists each asset's toString() rather than bare ids.
            Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(assets, 10));
            Iterator it = assets.iterator();
            while (it.hasNext()) {
                arrayList2.add(it.next().toString());
            }
            KskGlobals.getAssetDao().log(2, "markAssetsDeletedByAssetId fail: bizType is " + bizType + ", assetIds is " + arrayList2 + " error is " + th);
            return false;
        }
    }

    @NotNull
    public List<KskAsset> getAssetsOrderedByVersion(@NotNull String bizType, @NotNull String assetId, boolean isAssetId) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        BundleDao dao = getBundleDao(bizType);
        // isAssetId=true queries findByBizType with assetId, and false queries findByMainId; rows
        // are mapped in the order the DAO returns them.
        Iterable<BundleEntity> findByBizType = isAssetId ? dao.findByBizType(assetId) : dao.findByMainId(assetId);
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(findByBizType, 10));
        for (BundleEntity bundleEntity : findByBizType) {
            arrayList.add(BundleEntityMapper.toKskAsset(bundleEntity, bizType));
        }
        return (List) arrayList;
    }

    @Nullable
    public KskAsset getAsset(@NotNull String bizType, @NotNull String assetId, int version, boolean isAssetId) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        // isAssetId picks findBundle or findEntity for the same (assetId, version) pair; a missing
        // row yields null rather than an exception.
        BundleEntity findBundle = isAssetId ? getBundleDao(bizType).findBundle(assetId, version) : getBundleDao(bizType).findEntity(assetId, version);
        if (findBundle != null) {
            return BundleEntityMapper.toKskAsset(findBundle, bizType);
        }
        return null;
    }

    public boolean existsBefore(@NotNull String bizType) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        return true;
    }
}
