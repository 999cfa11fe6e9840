/*
 * Wraps an AppService and forwards every override to it unchanged. It also adds two helpers
 * computed here: a main-thread check and the app's version name read from the package manager.
 */
package com.kwai.kop.pecan.service.bridge

import android.os.Looper

import androidx.annotation.Keep

import com.kwai.kop.pecan.model.KskAsset

import d01.AppService

import xz0.KskContext

@Keep
class KskAppService(private val service: AppService) : AppService {
    override fun debugToast(msg: String) {
        service.debugToast(msg)
    }

    override fun getAppCreateTime(): Long = service.getAppCreateTime()

    override fun getAppLaunchFinishTime(): Long {
        return service.getAppLaunchFinishTime()
    }

    override fun getAssetsToCompress(rootPath: String, pathInfoList: String): String {
        return service.getAssetsToCompress(rootPath, pathInfoList)
    }

    override fun getFeatsVersion(): Map<String, String> {
        return service.getFeatsVersion()
    }

    override fun isAppLowDiskMode(): Boolean {
        return service.isAppLowDiskMode()
    }

    override fun isAssetCleanable(bizType: String, asset: KskAsset): Boolean {
        return service.isAssetCleanable(bizType, asset)
    }

    override fun isAssetInCleanBlacklist(bizType: String, asset: KskAsset): Boolean {
        return service.isAssetInCleanBlacklist(bizType, asset)
    }

    /**
     * Compares the main looper with the current thread's looper, so any thread other than the main
     * one gets false.
     */
    fun isInMainThread(): Boolean = Looper.getMainLooper() == Looper.myLooper()

    fun getAppVersion(): String {
        // Looks up this app's own package with flags 0; the !! on versionName throws
        // NullPointerException when the package declares no version name.
        val packageInfo = KskContext.getContext().packageManager.getPackageInfo(KskContext.getContext().packageName, 0)
        return packageInfo.versionName!!
    }
}
