/*
 * Stores and reads KskAsset records for each bizType through the BundleDao that DaoFactory returns
 * for that type, using AssetConverter to convert in both directions. For a write, each asset is
 * turned into a record and its bundle is taken (for inserts, its sub-bundles too). The list then
 * either goes to DaoFactory.runInBatch with a matching task or straight to the DAO method, as
 * DaoFactory.shouldRunInBatch decides. Most writes are wrapped in runCatching, so a thrown
 * exception becomes a false return, and some of them log it at level 2; reads let exceptions pass
 * to the caller.
 */
package com.kwai.kop.pecan.service.bridge

import androidx.annotation.Keep

import com.kwai.kop.pecan.model.KskAsset

import sz0.BundleAssetIdDeleteTask
import sz0.BundleDao
import sz0.BundleDeleteTask
import sz0.BundleInsertTask
import sz0.BundlePrimaryKeyDeleteTask
import sz0.DaoFactory

import xz0.KskContext

import zz0.AssetConverter

@Keep
class KskAssetDatabaseService {
    private fun getBundleDao(bizType: String): BundleDao {
        return DaoFactory.getBundleDao(bizType)
    }

    /**
     * Every asset is converted before any DAO call, so a conversion failure aborts the whole
     * delete and returns false before the DAO is touched.
     */
    fun deleteAssets(bizType: String, assets: List<KskAsset>): Boolean = runCatching {
        val delete = assets.map { asset -> AssetConverter.toRecord(asset).getBundle() }
        DaoFactory.getBundleDao(bizType).apply {
            if (DaoFactory.shouldRunInBatch()) DaoFactory.runInBatch(bizType, delete, BundleDeleteTask(this))
            else deleteBundles(delete)
        }
        true
    }.getOrDefault(false)

    fun dropAllTables(bizType: String) {
        TODO()
    }

    fun existsBefore(bizType: String): Boolean = true

    /**
     * With ignoreState true, every row comes from getAll; with false, only rows from getAllValid.
     * Each row is converted with the given bizType.
     */
    fun getAll(bizType: String, ignoreState: Boolean): List<KskAsset> {
        val dao = getBundleDao(bizType)
        return (if (ignoreState) dao.getAll() else dao.getAllValid()).map { AssetConverter.toAsset(it, bizType) }
    }

    fun getAllCompressibleAssets(bizType: String): List<KskAsset> {
        return getBundleDao(bizType).getCompressible().map { AssetConverter.toAsset(it, bizType) }
    }

    fun getAllDecompressibleAssets(bizType: String): List<KskAsset> {
        return getBundleDao(bizType).getDecompressible().map { AssetConverter.toAsset(it, bizType) }
    }

    /**
     * Returns null when the chosen find method has no row for this assetId and versionCode.
     */
    fun getAsset(bizType: String, assetId: String, versionCode: Int, ignoreState: Boolean): KskAsset? {
        val dao = getBundleDao(bizType)
        return (if (ignoreState) dao.findIgnoringState(assetId, versionCode) else dao.find(assetId, versionCode))?.let { AssetConverter.toAsset(it, bizType) }
    }

    /**
     * The list keeps the order returned by the chosen DAO finder; nothing is re-sorted here.
     */
    fun getAssetsOrderedByVersion(bizType: String, assetId: String, ignoreState: Boolean): List<KskAsset> {
        return getBundleDao(bizType).let {
            (if (ignoreState) it.findAllByAssetIdIgnoringState(assetId) else it.findAllByAssetId(assetId))
        }.map { AssetConverter.toAsset(it, bizType) }
    }

    /**
     * Wraps the single asset in a one-element list, so it shares insertAssets' batching and its
     * false-on-failure result.
     */
    fun insertAsset(bizType: String, asset: KskAsset): Boolean = insertAssets(bizType, listOf(asset))

    fun insertAssets(bizType: String, assets: List<KskAsset>): Boolean = runCatching {
        val models = assets.map { AssetConverter.toRecord(it) }
        val insert = models.map { it.getBundle() }
        // Sub-bundles of all assets are flattened into one list; for example, two assets with 2
        // and 3 sub-bundles give 5 entries, passed alongside the 2 bundles.
        val subInsertList = models.map { it.getSubBundles() }.flatten()
        DaoFactory.getBundleDao(bizType).apply {
            if (DaoFactory.shouldRunInBatch()) DaoFactory.runInBatch(bizType, insert, BundleInsertTask(this, subInsertList))
            else insert(insert, subInsertList)
        }
        true
    }.getOrDefault(false)

    fun updateAssetCompressInfo(asset: KskAsset): Boolean {
        // The bizType, assetId and versionCode all come from the asset itself rather than from
        // separate arguments.
        getBundleDao(asset.bizType).updateCompressInfo(asset.assetId, asset.versionCode, asset.installDir, asset.compressState)
        return true
    }

    fun markAssetsDeleted(bizType: String, assets: List<KskAsset>): Boolean {
        return runCatching {
            // Only each bundle's primary key is handed to the DAO or the batch task.
            val deleteList = assets.map { asset -> AssetConverter.toRecord(asset).getBundle().getPrimaryKey() }
            DaoFactory.getBundleDao(bizType).apply {
                if (DaoFactory.shouldRunInBatch()) DaoFactory.runInBatch(bizType, deleteList, BundlePrimaryKeyDeleteTask(this)) else markDeletedByPrimaryKeys(deleteList) }
            true
        }.onFailure {
            KskContext.getLogger().log(
                2, "markAssetsDeletedByAssetId fail: bizType is $bizType," +
                    " assetIds is ${assets.map { it.toString() }} error is $it")
        }.getOrDefault(false)
    }

    fun deleteAll(bizType: String): Boolean {
        val bundleDao = getBundleDao(bizType)
        return runCatching {
            bundleDao.deleteAll()
            return@runCatching true
        }.getOrDefault(false)
    }

    fun markAssetsDeletedByAssetId(bizType: String, assetIds: List<String>): Boolean {
        return runCatching {
            DaoFactory.getBundleDao(bizType).apply {
                // The id strings are passed through as given, with no AssetConverter step.
                if (DaoFactory.shouldRunInBatch()) DaoFactory.runInBatch(bizType, assetIds, BundleAssetIdDeleteTask(this))
                else markDeletedByAssetIds(assetIds)
            }
            true
        }.onFailure {
            KskContext.getLogger().log(2, "markAssetsDeletedByAssetId fail: bizType is $bizType, assetIds is $assetIds " +
                "error is $it")
        }.getOrDefault(false)
    }
}
