/*
 * Manages the app's downloadable offline web packages: it keeps in-memory records of installed
 * packages (matchInfoCache) and of their latest download requests (patchInfoMap), mirrors them
 * into storage, and tells listeners when they change. requestOfflinePackageInfo scans the
 * installed records, reports their health, sends their versions to the offline API and hands each
 * returned package to a parallel mapper on the handler's own scheduler. handleNetRequestInfo
 * chains createDownloadObservable, an unzip step and a match-info loader for one package. Where
 * files live depends on SwitchHelper.udeConfig.enable (YodaFileManager layout versus the rootDir
 * layout). With statistics enabled, deleted packages keep their record and are tagged with a
 * delCode instead of being removed.
 */
package offline

import app.devtool.core.DevToolManager
import android.os.SystemClock
import appconfig.AppConfigHolder
import app.yoda.codecache.YodaCodeCache
import com.kwai.middleware.azeroth.download.KwaiDownloadRequest
import com.kwai.middleware.azeroth.net.response.AzerothApiError
import com.kwai.yoda.Yoda
import com.kwai.yoda.YodaError
import com.kwai.yoda.YodaInitConfig
import com.kwai.yoda.offline.log.NotPatchCodeEnum
import com.kwai.yoda.offline.log.PatchFailError
import common.BooleanUtils
import fileutil.FileUtils2
import download.DownloadListener
import download.DownloadTask
import download.EventLogger
import eventbus.EventBus2
import event.EventType
import com.kwai.async.ExecutorFactory
import app.yoda.file.YodaFileManager
import offline.inject.OfflineInjector
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import yoda.offline.match.CachedRequestInfo
import yoda.offline.match.OfflinePackageMatchInfoDB
import net.VelvaraSubscriber
import hotupdate.HotUpdateResult
import hotupdate.PatchInfo
import hotupdate.PerformanceInfo
import hotupdate.UpdateReport
import report.OfflineReporter
import app.offline.FileManifest
import response.OfflineBizConfig
import response.OfflinePackageInfoResult
import model.OfflinePackageInfo
import response.PackageVersion
import app.velvara.schedulers.VelvaraSchedulers
import app.sessionlog.EventItem
import app.yoda.storage.ClearAppInfosTask
import app.yoda.storage.ClearHyInfosTask
import app.yoda.storage.DeleteHyDataTask
import app.yoda.storage.DeleteHyWithCodeTask
import app.yoda.storage.InsertHyItemTask
import app.yoda.storage.RemoveHyIdsTask
import app.yoda.storage.RemoveHyTask
import app.yoda.storage.YodaStorageImpl
import app.switchconfig.PageRuleMapToken
import app.switchconfig.SwitchHelper
import devicecheck.DeviceChecker
import app.unzip.FileMd5Utils
import app.utils.GsonUtil2
import app.utils.LogUtil2

/**
 * Built from the init config; the constructor wires storage, YodaFileManager hooks, a lifecycle
 * subscription and a first background load, each gated on the offline switch.
 */
open class OfflinePackageHandler(config: YodaInitConfig) {
    /**
     * elapsedRealtime of the latest requestOfflinePackageInfo call. It starts at 0, so the first
     * requestIfNeeded passes whenever the time since boot already exceeds requestIntervalMs.
     */
    var lastRequestTime = 0L
        private set
    /** When this handler was made (elapsedRealtime), near the app's start. */
    @JvmField
    val startupTime = SystemClock.elapsedRealtime()
    /**
     * elapsedRealtime of the last successful API response, set in onSuccess before the returned
     * packages are processed.
     */
    var lastSuccessTime = 0L
        private set
    /**
     * A var because addDisposable replaces it with a fresh composite once it has been disposed.
     */
    private var disposables = CompositeDisposable()
    @JvmField
    val patchInfoMap = ConcurrentHashMap<String, CachedRequestInfo>()
    @JvmField
    val matchInfoCache = ConcurrentHashMap<String, OfflinePackageMatchInfoDB>()
    /**
     * Runs the offline work: the first load, the version scan, per-package mapping, the
     * post-download md5 check and the download chain of handleNetRequestInfo.
     */
    val scheduler: Scheduler = ExecutorFactory.newExecutor("yoda_offline", 0).let {
        Schedulers.from(it)
    }
    /**
     * Notified with onSuccess when a match record is stored or removed, and with onFail when patch
     * info is stored or removed.
     */
    var listeners: MutableList<OfflineCallback> = ArrayList()
    /**
     * Minimum gap in ms between requests, taken from config.requestConfigTimeInterval. For
     * example, 60000 makes requestIfNeeded return false for one minute after each request.
     */
    private val requestIntervalMs: Long
    lateinit var storage: YodaStorageImpl

    /**
     * Read on each use. A null value makes createDownloadObservable fail with NO_DOWNLOADER.
     */
    open val downloader: EventLogger?
        get() = AppConfigHolder.getDownloader()

    init {
        // The init phases stamp wall-clock times on initSDKInfo.webViewInitTimes around each step.
        val timestamp = Yoda.get().initSDKInfo.webViewInitTimes
        timestamp.hyStorageStart = System.currentTimeMillis()
        LogUtil2.logWarningTagged(LOG_TAG, "OfflinePackageHandler init start")
        // Must be assigned before any other step, because every later method reaches storage
        // through runSafely or deleteHyInfos.
        storage = Yoda.get().yodaStorage
        timestamp.hyStorageEnd = System.currentTimeMillis()
        LogUtil2.logWarningTagged(LOG_TAG, "OfflinePackageHandler initStorage finish")
        // The file manager hooks are installed only when both the UDE switch and offline packages
        // are on. Otherwise YodaFileManager keeps whatever hooks it already had.
        if (SwitchHelper.udeConfig.enable){
            if (isOfflinePackageEnabled()) {
                YodaFileManager.fileHandler = config.fileHandler
                YodaFileManager.listProvider = config.cacheService
                YodaFileManager.listener = config.cacheCleanerRegistrar
                YodaFileManager.validator = config.ftHandler
            }
            LogUtil2.logWarningTagged(LOG_TAG, "OfflinePackageHandler initFileManager finish")
        }
        // A val, so it must be assigned here in init. No earlier code path reads it.
        requestIntervalMs = config.requestConfigTimeInterval

        // Lifecycle events go to StartLifecycleListener. The subscription joins the composite so
        // it can be disposed with the rest.
        if (isOfflinePackageEnabled()) {
            AppConfigHolder.getLifecycle()
                .subscribe(StartLifecycleListener<EventType>(this), ErrorLogger.INSTANCE)
                .let { addDisposable(it) }
        }
        timestamp.hyAppLifeEnd = System.currentTimeMillis()
        LogUtil2.logWarningTagged(LOG_TAG, "OfflinePackageHandler initAppLifeEvent finish")
        if (isOfflinePackageEnabled()) {
            // MaskEditComponent runs as a callable on the scheduler. Its result goes to
            // ConfigSyncConsumer, and completion runs SessionRequestInfo with the config.
            Observable.fromCallable(MaskEditComponent(this))
                    .subscribeOn(scheduler)
                    .subscribe(ConfigSyncConsumer(this), ErrorLogger.INSTANCE, SessionRequestInfo(this, config))
                    .let { addDisposable(it) }
        }
        LogUtil2.logWarningTagged(LOG_TAG, "OfflinePackageHandler init finish")
    }

    /**
     * Wipes package files for the active layout, then marks every record deleted with code "103"
     * in statistics mode or "101" otherwise.
     */
    open fun clearOnSync(){
        SwitchHelper.INSTANCE.let {
            if (it.udeConfig.enable) {
                clearAll()
            } else {
                // The rootDir getter recreates the directory before FileUtils2 deletes it.
                FileUtils2.delete(rootDir)
            }
            if (it.udeConfig.isStatisticsEnabled) {
                markAllDeleted("103")
            }else{
                markAllDeleted("101")
            }
        }
        LogUtil2.logWarningTagged("OfflinePackageHandler","offline clearOnSync")
    }

    /**
     * A background scan builds the PackageVersion list and health events. That list is sent to the
     * offline API, and the response is fanned out per package on the scheduler.
     */
    open fun requestOfflinePackageInfo() {
        LogUtil2.logWarningTagged(LOG_TAG, "Start to request offline package info.")
        // Set before the request is built, so the interval counts from the attempt even if the
        // request later fails.
        lastRequestTime = SystemClock.elapsedRealtime()
        val appConfig = AppConfigHolder.getAppConfig()
        val usePresetPackage = appConfig.isUsePreset
        val debug = appConfig.isDebugEnabled
        Observable.fromCallable<List<PackageVersion>> {
            val packageVersions = ArrayList<PackageVersion>()
            val updateReports = ArrayList<UpdateReport>()

            // packages whose match info is removed after the scan
            val invalidPackages = ArrayList<String>()
            // A package counts as complete only when its package file and manifest both exist
            // (isPackageComplete). Incomplete packages are either still listed, tagged, or
            // dropped.
            for ((hyId, matchInfo) in matchInfoCache) {
                val switchHelper = SwitchHelper.INSTANCE
                // In statistics mode, a record tagged "105" has its files deleted here, but it is
                // still scanned below in the same pass.
                if (switchHelper.udeConfig.isStatisticsEnabled && "105" == matchInfo.delCode){
                    deletePackage(matchInfo.hyId)
                }
                if (!isPackageComplete(hyId)) {
                    LogUtil2.logWarning("The $hyId package is invalid.")
                    // The zip location follows the layout. With the file manager it is getZipFile
                    // in READ mode; with v2 it is zipDir/hyId without creating anything; otherwise
                    // it is getPackageZipFile, which creates an empty file when statistics is off,
                    // so exists() is then true.
                    val zipFile = if (switchHelper.udeConfig.enable) {
                        getZipFile(hyId, "READ")
                    }else{
                        if (BooleanUtils.isTrue(switchHelper.v2Config.v2Enable)) File(zipDir, hyId) else getPackageZipFile(hyId)
                    }
                    // An incomplete package whose zip is present is still listed with its recorded
                    // version.
                    if (zipFile.exists()) {
                        packageVersions.add(PackageVersion(hyId, matchInfo.version))
                    } else {
                        // Statistics mode keeps the record and tags it "101" only if it has no
                        // delCode yet. Otherwise the id is queued for removal and a CLEAN report
                        // is sent right away.
                        if (switchHelper.udeConfig.isStatisticsEnabled) {
                            if (matchInfo.delCode == null){
                                updateDelCode(hyId,"101")
                            }
                        }else{
                            invalidPackages.add(hyId)
                            val report = UpdateReport()
                            report.hyId = matchInfo.hyId
                            report.hyVersion = matchInfo.version
                            report.resultType = "CLEAN"
                            report.message = "The package or manifest file was not exists"
                            report.loadType = matchInfo.loadType
                            OfflineReporter.report(report)
                        }
                    }
                    // Pending patch info for an incomplete package is marked handled and stored
                    // again. Through updatePatchInfo, this also notifies listeners with onFail.
                    val info = getPatchInfo(hyId)
                    if (info != null && !info.isHandled) {
                        info.markHandled()
                        updatePatchInfo(info)
                    }
                } else {
                    // A complete package is listed and queued as an AVAILABLE report; isPatch is
                    // true when installMode is 2.
                    packageVersions.add(PackageVersion(hyId, matchInfo.version))
                    val report = UpdateReport()
                    report.hyId = matchInfo.hyId
                    report.hyVersion = matchInfo.version
                    report.resultType = "AVAILABLE"
                    report.size = matchInfo.size
                    report.loadType = matchInfo.loadType
                    report.isPatch = matchInfo.installMode == 2
                    updateReports.add(report)
                }
            }
            // Invalid ids are removed in one batch after the loop, through a single
            // RemoveHyIdsTask.
            if (!SwitchHelper.udeConfig.isStatisticsEnabled){
                removePackages(invalidPackages)
            }
            // All events share one timestamp. A package-less HEALTH_CHECK comes first, then one
            // event per AVAILABLE report; for example, three complete packages give four events.
            val currentTime = System.currentTimeMillis()
            val eventList = ArrayList<EventItem>()
            val healthCheck = EventItem()
            healthCheck.key = "hy_check"
            val healthResult = HotUpdateResult()
            healthResult.resultType = "HEALTH_CHECK"
            healthCheck.dimension = healthResult
            healthCheck.eventClientTimeStamp = currentTime
            eventList.add(healthCheck)
            updateReports.forEach { report ->
                val item = EventItem()
                item.key = "hy_check"
                val performance = PerformanceInfo()
                performance.size = report.size
                item.value = performance
                val result = HotUpdateResult()
                result.hyId = report.hyId
                result.version = report.hyVersion.toString()
                result.resultType = report.resultType
                result.loadType = report.loadType.toString()
                result.isPatch = report.isPatch
                item.dimension = result
                item.eventClientTimeStamp = currentTime
                eventList.add(item)
            }
            OfflineReporter.sendEvents(eventList)
            packageVersions
        }.subscribeOn(scheduler)
                .flatMap { packageVersions ->
                    val jsonObject = try {
                        GsonUtil2.toJson(packageVersions)
                    } catch (e: Exception) {
                        LogUtil2.logThrowable(e)
                        "[]"
                    }
                    val httpApi = Yoda.get().yodaApi.getOfflineApi()
                    // usePresetPackage and debug were read when requestOfflinePackageInfo was
                    // called, before the scan ran.
                    httpApi.getOfflinePackageInfo(usePresetPackage, debug, jsonObject)
                }.subscribeOn(VelvaraSchedulers.provider.getApiThreadScheduler())
                .observeOn(VelvaraSchedulers.getMainThreadScheduler())
                .subscribeWith(object : VelvaraSubscriber<OfflinePackageInfoResult>() {
                    // API errors are only logged: lastSuccessTime, listeners and InitConfigEvent
                    // are left untouched.
                    override fun onApiError(e: AzerothApiError) {
                        LogUtil2.logThrowable(e)
                    }

                    // Every listener's onComplete is invoked when the request starts, before any
                    // result arrives.
                    override fun onRequestStart(d: Disposable) {
                        listeners.forEach {listener->
                            listener.onComplete()
                        }
                    }

                    override fun onSuccess(result: OfflinePackageInfoResult) {
                        lastSuccessTime = SystemClock.elapsedRealtime()
                        LogUtil2.logWarningTagged(LOG_TAG, "Request offline package info success.")
                        if (isOfflinePackageEnabled()) {
                            val infoList = result.infoList
                            if (infoList != null && infoList.isNotEmpty()) {
                                LogUtil2.logWarning("Start to send offline package to handler.")
                                // Each returned OfflinePackageInfo is mapped by PackageInfoMapper
                                // in parallel on scheduler. RefreshAllPackagesTask runs as the
                                // completion action, and RequestMax requests without bound.
                                Flowable.fromIterable(infoList)
                                        .parallel()
                                        .runOn(scheduler)
                                        .map(PackageInfoMapper<OfflinePackageInfo, OfflinePackageInfo>(this@OfflinePackageHandler))
                                        .sequential()
                                        .let { flowable ->
                                            addDisposable(
                                                    flowable.subscribe(
                                                            UpdateInfoLogger.INSTANCE,
                                                            ErrorLogger2.INSTANCE,
                                                            RefreshAllPackagesTask(this@OfflinePackageHandler),
                                                            FlowableInternalHelper.RequestMax.INSTANCE
                                                    )
                                            )
                                        }
                            }
                        }
                        // Posted on every success, even when offline packages are disabled or the
                        // list is empty.
                        EventBus2.post(InitConfigEvent(result))
                        // Only the first successful request time is recorded; later successes
                        // leave it unchanged.
                        if (Yoda.get().initSDKInfo.firstOfflineRequestSuccessTime == null) {
                            Yoda.get().initSDKInfo.firstOfflineRequestSuccessTime =
                                System.currentTimeMillis()
                        }
                    }
                }).let {
                    addDisposable(it.disposable)
                }
    }

    /**
     * Synchronized, and requestOfflinePackageInfo sets lastRequestTime before it returns. Two
     * callers in the same window therefore start at most one request.
     */
    @Synchronized
    open fun requestIfNeeded(): Boolean {
        if (!isOfflinePackageEnabled()) {
            return false
        }
        if (isRequestIntervalExpired()) {
            requestOfflinePackageInfo()
            return true
        }
        return false
    }

    /**
     * Uses a strict comparison. With an interval of 600000 and a last request at 1000000, this is
     * true only from 1600001 on.
     */
    private fun isRequestIntervalExpired(): Boolean {
        return (SystemClock.elapsedRealtime() - lastRequestTime) > requestIntervalMs
    }

    /**
     * Read on every call, so a changed config takes effect at the next check.
     */
    fun isOfflinePackageEnabled(): Boolean {
        return BooleanUtils.toBoolean(Yoda.get().config?.enableOfflinePackage())
    }

    open fun isDeviceSupported(): Boolean{
        return DeviceChecker.isSupported()
    }

    /**
     * Deletes the zip directory at zipDirPath, which is under offlineRootPath.
     */
    open fun clearZipFolder(){
        FileUtils2.delete(File(zipDirPath))
    }

    /**
     * Clears patch info, then either tags every cached record with delCode (statistics) or empties
     * the cache.
     */
    private fun markAllDeleted(delCode: String){
        patchInfoMap.clear()
        if (SwitchHelper.udeConfig.isStatisticsEnabled) {
            matchInfoCache.values.forEach {
                it.delCode = delCode
            }
        }else{
            matchInfoCache.clear()
        }
        // ClearHyInfosTask runs in both modes. Statistics then writes delCode for the current
        // keys; otherwise ClearAppInfosTask also runs.
        storage.runSafely(ClearHyInfosTask(storage))
        if (SwitchHelper.udeConfig.isStatisticsEnabled) {
            storage.deleteHyInfos(Collections.list(matchInfoCache.keys()), delCode)
        }else {
            storage.runSafely(ClearAppInfosTask(storage))
        }
    }

    /**
     * Stores the info in memory only, with no storage task, and notifies listeners with onFail for
     * its hyId.
     */
    fun updatePatchInfo(patchInfo: CachedRequestInfo) {
        patchInfoMap[patchInfo.hyId] = patchInfo

        listeners.forEach {listener->
            listener.onFail(patchInfo.hyId)
        }
    }

    /**
     * Null is ignored. A disposed composite is replaced, so subscriptions added after disposal are
     * still tracked.
     */
    fun addDisposable(disposable: Disposable?) {
        disposable?.let {
            if (disposables.isDisposed) {
                disposables = CompositeDisposable()
            }
            disposables.add(disposable)
        }
    }

    /**
     * The order is: cache, storage insert, listener onSuccess, then re-injection of the id if it
     * was already injected.
     */
    fun updateMatchInfo(matchInfo: OfflinePackageMatchInfoDB) {
        matchInfoCache[matchInfo.hyId] = matchInfo
        storage.runSafely(InsertHyItemTask(storage, matchInfo))

        listeners.forEach {listener->
            listener.onSuccess(matchInfo.hyId)
        }

        val hyId = matchInfo.hyId
        try {
            // Re-injection removes the old injection and injects again with null. Any exception is
            // only logged, so the stored record stays.
            if (OfflineInjector.injectedHyIds.contains(hyId)) {
                OfflineInjector.removeOffline(hyId)
                OfflineInjector.injectHyId(hyId, null)
            }
        } catch (e: Exception) {
            LogUtil2.logWarningTagged("OfflineInjector", "updateHyId error:${e.message}")
        }
    }

    /**
     * In the legacy branch, getPackageDir creates the directory, so completeness there rests on
     * the manifest existing.
     */
    fun isPackageComplete(hyId: String): Boolean {
        val manifestFile: File?
        val packageFile: File
        val udeConfig = SwitchHelper.udeConfig
        if (udeConfig.enable) {
            packageFile = getPackageFile(hyId, "YODA_INFO")
            manifestFile = getManifestFile(hyId)
        } else {
            packageFile = getPackageDir(hyId)
            manifestFile = getManifestFileIfExists(hyId)
        }
        return packageFile.exists() && BooleanUtils.isTrue(manifestFile?.exists())
    }

    /**
     * Listeners get onSuccess for the removed record, then onFail from removePatchInfo.
     */
    fun removePackage(hyId: String) {
        matchInfoCache.remove(hyId)
        storage.runSafely(RemoveHyTask(storage, hyId))
        listeners.forEach {listener->
            listener.onSuccess(hyId)
        }
        removePatchInfo(hyId)
    }

    /**
     * A single storage task covers all ids; cache removal and onSuccess follow per id. An empty
     * list still runs the storage task.
     */
    private fun removePackages(hyIds: List<String>) {
        storage.runSafely(RemoveHyIdsTask(storage, hyIds))
        hyIds.forEach { hyId ->
            matchInfoCache.remove(hyId)
            listeners.forEach {listener->
                listener.onSuccess(hyId)
            }
        }
    }

    /**
     * Removes the patch info from memory and storage, then notifies listeners with onFail.
     */
    private fun removePatchInfo(hyId: String) {
        patchInfoMap.remove(hyId)
        storage.runSafely(DeleteHyDataTask(storage, hyId))

        listeners.forEach {listener->
            listener.onFail(hyId)
        }

    }

    /**
     * Always checks the file-manager path (getManifestFile in YODA_INFO mode), whatever layout
     * isPackageComplete would use.
     */
    fun isManifestValid(hyId: String): Boolean {
        val manifestFile = getManifestFile(hyId)
        val exists = manifestFile.exists()
        LogUtil2.logWarningTagged(LOG_TAG, "$hyId package valid: $exists")
        return exists
    }

    fun getMatchInfo(hyId: String): OfflinePackageMatchInfoDB? {
        return matchInfoCache[hyId]
    }

    /** The request info last kept for [hyId]: the version asked for and how its download ended. */
    fun getLastStatus(hyId: String): CachedRequestInfo? {
        return patchInfoMap[hyId]
    }

    fun getManifestFile(hyId: String): File {
        return getDetailFile(hyId, MANIFEST_NAME, "YODA_INFO")
    }

    fun getPatchInfo(hyId: String): CachedRequestInfo? {
        return patchInfoMap[hyId]
    }

    /**
     * Sets delCode on the cached record if one exists. The storage task and
     * OfflineInjector.removeOffline run even when there is no cached record.
     */
    private fun updateDelCode(hyId: String, delCode: String?){
        matchInfoCache[hyId]?.delCode = delCode
        storage.runSafely(DeleteHyWithCodeTask(storage, hyId, delCode))
        OfflineInjector.removeOffline(hyId)
        LogUtil2.logWarningTagged(LOG_TAG, "$hyId del code update to \uff1a$delCode")
    }

    /**
     * Drops the stored info of one package. With statistics the entry stays, tagged with delCode.
     */
    fun deleteInfo(hyId: String, delCode: String? = null) {
        if (SwitchHelper.udeConfig.isStatisticsEnabled) {
            updateDelCode(hyId, delCode)
        } else {
            // Without statistics, the record leaves both cache and storage, and listeners get
            // onSuccess.
            removePackages(listOf(hyId))
        }
    }

    /**
     * Acts only when the UDE switch is on. All files are deleted first, then each id's patch info
     * is dropped from memory only, with onSuccess. delCode is only logged here.
     */
    open fun deletePackageFiles(list: List<String>, delCode: String?) {
        if (SwitchHelper.udeConfig.enable) {
            list.forEach { hyId ->
                FileUtils2.delete(getPackageFile(hyId, "DELETE"))
                LogUtil2.logWarningTagged(LOG_TAG, "del $hyId package file,delCode:$delCode")
            }
            list.forEach { hyId ->
                patchInfoMap.remove(hyId)
                listeners.forEach { listener->
                    listener.onSuccess(hyId)
                }
            }
        }
    }

    /**
     * The layout picks which zip is deleted. The delCode is stored only in statistics mode;
     * otherwise the record is untouched.
     */
    open fun deletePackageZip(hyId: String, delCode: String?) {
        val udeConfig = SwitchHelper.udeConfig
        if (udeConfig.enable) {
            FileUtils2.delete(getZipFile(hyId, "DELETE"))
        }
        else {
            FileUtils2.delete(getPackageZipFile(hyId))
        }
        if (udeConfig.isStatisticsEnabled) {
            updateDelCode(hyId, delCode)
        }
        LogUtil2.logWarningTagged(LOG_TAG, "del $hyId zip file")
    }

    /**
     * Acts only when the UDE switch is on. Statistics mode tags cached records, removes injections
     * and writes the codes to storage in one call; otherwise the records are removed.
     */
    open fun deleteZipFiles(list: List<String>, delCode: String?) {
        val udeConfig = SwitchHelper.udeConfig
        if (udeConfig.enable) {
            list.forEach { hyId ->
                FileUtils2.delete(getZipFile(hyId, "DELETE"))
                LogUtil2.logWarningTagged(LOG_TAG, "del $hyId zip file,delCode:$delCode")
            }
            if (SwitchHelper.udeConfig.isStatisticsEnabled) {
                list.forEach { hyId ->
                    matchInfoCache[hyId]?.let {
                        it.delCode = delCode
                        LogUtil2.logWarningTagged(LOG_TAG, "$hyId del code update to \uff1a$delCode")
                    }
                }
                list.forEach { hyId ->
                    OfflineInjector.removeOffline(hyId)
                }
                storage.deleteHyInfos(list, delCode)
            }
            else {
                removePackages(list)
            }
        }
    }

    /**
     * With the UDE switch, only the package file is deleted and the record stays. The legacy
     * layout deletes the directory and removes the record. Both drop the temp unzip folder and the
     * code cache.
     */
    fun deletePackage(hyId: String, delCode: String? = null) {
        SwitchHelper.INSTANCE.let {
            if (it.udeConfig.enable) {
                deletePackageFile(hyId, delCode)
            }
            else {
                FileUtils2.delete(getPackageDir(hyId))
            }
            removeTempUnzipFolder(hyId)
            YodaCodeCache.dropCodeCache(hyId)
            if (!it.udeConfig.enable) removePackage(hyId)
        }
    }

    /**
     * Does nothing unless the UDE switch is on; delCode only appears in the log.
     */
    open fun deletePackageFile(hyId: String, delCode: String?){
        if (SwitchHelper.udeConfig.enable){
            FileUtils2.delete(getPackageFile(hyId, "DELETE"))
            LogUtil2.logWarningTagged(LOG_TAG, "del $hyId package file,delCode:$delCode")
        }
    }

    /**
     * Passes the UDE flag, so the file manager decides whether to apply its own handling for this
     * mode.
     */
    fun getPackageFile(hyId: String, fileMode: String): File {
        val udeConfig = SwitchHelper.udeConfig
        LogUtil2.logWarningTagged(udeConfig.tag, "${hyId} use FileManager:${udeConfig.enable}")
        return YodaFileManager.INSTANCE.createFile(offlineRootPath, hyId, fileMode, udeConfig.enable)
    }

    /**
     * Zip and patch files always pass false as the UDE flag, unlike getPackageFile.
     */
    fun getZipFile(hyId: String, fileMode: String): File {
        return YodaFileManager.INSTANCE.createFile(zipDirPath, hyId, fileMode, false)
    }

    fun getPatchFile(hyId: String, fileMode: String): File {
        return YodaFileManager.INSTANCE.createFile(patchDirPath, hyId, fileMode, false)
    }

    /**
     * A null fileMode is treated as READ. The returned file is not checked for existence.
     */
    fun getDetailFile(hyId: String, filePath: String, fileMode: String?): File {
        val packageFile = getPackageFile(hyId, fileMode ?: "READ")
        val file = File(packageFile, filePath)
        LogUtil2.logWarningTagged(LOG_TAG,"$hyId get detail file:${file.absolutePath},isFile:${file.isFile},exists:${file.exists()}")
        return file
    }

    // Returns false when the existing file already matches the md5.
    inline fun prepareFileForWrite(
            file: File,
            md5: String,
            onMismatch: () -> Unit
    ): Boolean {
        // Parent directories are created first, so the caller can create or download the file
        // directly.
        if (!BooleanUtils.isTrue(file.parentFile?.exists())) {
            file.parentFile?.mkdirs()
        }
        // A missing file returns true without calling onMismatch. A present file with a matching
        // md5 returns false; a mismatching one calls onMismatch and returns true.
        if (file.exists()) {
            if (FileMd5Utils.checkMd5(md5, file)) {
                return false
            }
            onMismatch()
        }
        return true
    }

    // A file is considered broken when it contains none of the expected markers.
    private fun findBrokenFile(dir: File, filePath: String, vararg match: String): File? {
        val file = File(dir, filePath)
        // A missing path or a directory is never treated as broken.
        if (!file.exists() || file.isDirectory) {
            return null
        }
        val code = FileUtils2.readText(file)
        // One matching marker is enough to keep the file. For example, a CSS file containing "{"
        // is kept.
        for (m in match) {
            if (code.contains(m)) {
                return null
            }
        }
        return file
    }

    /**
     * Only HTML, CSS and JavaScript content types are inspected. A file that fails the marker test
     * is deleted; other types are never touched.
     */
    fun checkFileBroken(hyId: String, dir: File, filePath: String, info: FileManifest) {
        val brokenFile = when (info.contentType) {
            "text/html" -> findBrokenFile(dir, filePath, "DOCTYPE", "html")
            "text/css" -> findBrokenFile(dir, filePath, "{")
            "text/javascript",
            "application/javascript",
            "text/ecmascript",
            "application/ecmascript" -> {
                findBrokenFile(dir, filePath, "function", "let", "var", "import", "export", "(")
            }
            else -> null
        }
        brokenFile?.let {
            LogUtil2.logWarningTagged(LOG_TAG, "checkFileBroken, delete, hyId:$hyId, filePath:$filePath")
            it.delete()
        }
    }

    /**
     * Emits the download cost in ms, or 0 when the existing file already matches the md5. The md5
     * is then verified on scheduler and the file is emitted.
     */
    fun createDownloadObservable(downloadUrl: String, downloadFile: File, md5: String, patchInfo: CachedRequestInfo)
            : Observable<File> {
        return Observable.create<Long> { emitter ->
            val folderPath = downloadFile.parentFile?.absolutePath ?: ""
            val filename = downloadFile.name
            // A file with no parent gives an empty folderPath and fails with PARAMETER_ERROR
            // before any download starts.
            if (folderPath.isEmpty() || filename.isEmpty()) {
                emitter.onError(
                        YodaError("PARAMETER_ERROR",
                                "The offline package folder or filename is null or empty")
                )
                return@create
            }
            if (downloadUrl.isEmpty()){
                emitter.onError(PatchFailError(NotPatchCodeEnum.NO_URL))
                return@create
            }
            val downloader = this@OfflinePackageHandler.downloader
            if (downloader == null) {
                emitter.onError(PatchFailError(NotPatchCodeEnum.NO_DOWNLOADER))
                return@create
            }
            val udeConfig = SwitchHelper.udeConfig
            // Statistics mode skips the md5 shortcut: createNewFile leaves an existing file in
            // place, and the download always runs.
            if (udeConfig.isStatisticsEnabled){
                downloadFile.createNewFile()
            } else {
                prepareFileForWrite(downloadFile, md5) {
                    FileUtils2.delete(downloadFile)
                    downloadFile.createNewFile()
                }.let {
                    // On an md5 match, 0 is emitted. The later map step still re-checks the md5,
                    // which passes.
                    if (!it) {
                        LogUtil2.logWarning("The ${patchInfo.hyId} md5 is equal, no need to download again.")
                        emitter.onNext(0L)
                        emitter.onComplete()
                        return@create
                    }
                }
            }
            val request = KwaiDownloadRequest()
            request.url = downloadUrl
            request.setDestination(folderPath, filename)
            request.priority = patchInfo.downloadPriority()
            request.bizName =  "yoda_offline_package"
            request.useYodaPlugin()
            // The reason is "enqueue" for important requests, "init_download" for loadType 5, and
            // "pre_download" otherwise.
            if (patchInfo.isImportant) {
                request.reason = "enqueue"
            } else {
                if (patchInfo.loadType == 5) {
                    request.reason = "init_download"
                } else {
                    request.reason = "pre_download"
                }
            }
            request.setType("dynamic_yoda")
            val hyId = patchInfo.hyId
            request.putHyid(hyId)

            val hyId2 = patchInfo.hyId
            // The blacklist is checked first. An id matching both lists therefore does not use
            // UDE, and nothing uses UDE when the switch is off.
            val useUDE = if (udeConfig.enable && udeConfig.containsOrWildcard(hyId2, udeConfig.blackList)){
                LogUtil2.logWarningTagged(udeConfig.tag, "$hyId2 match blackList\uff0cuse UDE:false")
                false
            }else if (udeConfig.enable && udeConfig.containsOrWildcard(hyId2, udeConfig.whiteList)){
                LogUtil2.logWarningTagged(udeConfig.tag, "$hyId2 match whiteList\uff0cuse UDE true")
                true
            }else{
                LogUtil2.logWarningTagged(udeConfig.tag, "$hyId2 enable: ${udeConfig.enable}\uff0cuse UDE:false")
                false
            }

            // Cache path, cache key and an empty ft list are always set, even when UDE is not
            // used.
            val bizMessage = KwaiDownloadRequest.KwaiDownloadBizMessage()
            bizMessage.setDiskCachePath(offlineRootPath)
            bizMessage.setDiskCacheKey(patchInfo.hyId)
            bizMessage.setFtList(arrayOf())
            if (useUDE) {
                if (patchInfo.offlineBizConfig == null){
                    // The UDE biz config map is loaded once and kept on SwitchHelper
                    var pageRules = SwitchHelper.videoFileLimits
                    if (pageRules == null) {
                        pageRules = AppConfigHolder.configStore
                            ?.getObject(null, "yoda_UDE_biz_config", PageRuleMapToken().type, LinkedHashMap<String, OfflineBizConfig>())
                            ?: LinkedHashMap<String, OfflineBizConfig>()
                        SwitchHelper.videoFileLimits = pageRules
                    }
                    // A config is assigned only if the map holds this hyId. Otherwise
                    // offlineBizConfig stays null and the ft branch below is skipped.
                    val biz = pageRules[patchInfo.hyId]
                    if (biz != null){
                        patchInfo.offlineBizConfig = biz
                    }
                }
                // The ft list, top-N ranges and activity fields are sent only when the ft list is
                // non-empty.
                if (patchInfo.offlineBizConfig?.ft != null && patchInfo.offlineBizConfig?.ft?.isNotEmpty()!!){
                    val upConfig = patchInfo.offlineBizConfig
                    bizMessage.setFtList(patchInfo.offlineBizConfig?.ft?.toTypedArray() ?: emptyArray())
                    if (udeConfig.isTopNEnabled) {
                        val topNManager = SwitchHelper.topnConfigLazy.value
                        // Ranges are sent only when the total range, the top-N range and this id's
                        // range all differ from -1.
                        if (topNManager.totalRange != -1 && topNManager.topNRange != -1 && topNManager.findRange(patchInfo.hyId) != -1) {
                            LogUtil2.logWarningTagged(LOG_TAG, "${patchInfo.hyId} download by top n : topNRange:${topNManager.topNRange} , totalRange:${topNManager.totalRange} , curRange:${topNManager.findRange(patchInfo.hyId)}")
                            bizMessage.setTopNRange(topNManager.topNRange)
                            bizMessage.setTotalRange(topNManager.totalRange)
                            bizMessage.setCurRange(topNManager.findRange(patchInfo.hyId))
                        }
                    }
                    upConfig?.isActivity?.let { bizMessage.setIsActivity(it) }
                    upConfig?.expireTime?.let { bizMessage.setActivityExpireTime(it.toLong()) }
                    // misMatchTime is passed as a string extra under lastAccessTime.
                    patchInfo.misMatchTime?.let {
                        val lastAccessTime = it.toLong()
                        LogUtil2.logWarningTagged(LOG_TAG, "${patchInfo.hyId} download by mismatch: misMatchTime:$lastAccessTime")
                        bizMessage.setExtraMapInfo(mapOf("lastAccessTime" to lastAccessTime.toString()))
                    }
                    LogUtil2.logWarningTagged(LOG_TAG, "${patchInfo.hyId} downloading by UDE\uff0cft:${upConfig?.ft},isActivity:${upConfig?.isActivity},expireTime:${upConfig?.expireTime}")
                }
            }
            request.bizMessage = bizMessage
            downloader.download(request, object : DownloadListener {
                override fun onStarted(task: DownloadTask) {
                    LogUtil2.logWarning("Start to download $filename file.")
                }

                // Cancellation fails the stream with DOWNLOAD_PATCH_FAIL, so the map step never
                // runs.
                override fun onCanceled(task: DownloadTask) {
                    LogUtil2.logWarning("Download $filename was canceled.")
                    emitter.onError(PatchFailError(NotPatchCodeEnum.DOWNLOAD_PATCH_FAIL,
                            "The download task $filename canceled."))
                }

                override fun onCompleted(task: DownloadTask) {
                    LogUtil2.logWarning("Download $filename complete.")
                    LogUtil2.logWarningTagged(LOG_TAG,"${patchInfo.hyId} download complete - useUDE $useUDE ")
                    emitter.onNext(task.downloadCostTime)
                    emitter.onComplete()
                }

                override fun onFailed(task: DownloadTask, throwable: Throwable?) {
                    LogUtil2.logWarningTagged(LOG_TAG,"${patchInfo.hyId} download fail - useUDE $useUDE -${throwable?.message}")
                    LogUtil2.logWarning("Download $filename was failed - ${throwable?.message}.")
                    // The failure message is parsed as an int. For example, "-1911" gives code 405
                    // when UDE is off, while UDE always gives 403. Non-numeric messages give 401
                    // unless UDE is used.
                    val errorCode = throwable?.message ?: ""
                    val code = errorCode.toIntOrNull()
                    val delCode = when{
                        useUDE -> "403"
                        code == -1911 -> "405"
                        else -> "401"
                    }
                    patchInfo.updateDelCode(delCode)
                    if (code == -1911){
                        emitter.onError(PatchFailError(NotPatchCodeEnum.DOWNLOAD_PATCH_FAIL,
                            "The download task $filename fail because of network error."))
                    }else{
                        emitter.onError(PatchFailError(NotPatchCodeEnum.DOWNLOAD_PATCH_FAIL,
                            "The download task $filename fail", throwable))
                    }
                }
            })
        }.observeOn(scheduler)
                .map { costTime: Long ->
                    val name = downloadFile.name
                    if (!FileMd5Utils.checkMd5(md5, downloadFile)) {
                        throw PatchFailError(NotPatchCodeEnum.PATCH_MD5_FAIL)
                    }
                    LogUtil2.logWarning("The download task $name cost $costTime")
                    patchInfo.downloadCostTime = costTime
                    downloadFile
                }
                .doOnSubscribe {
                    LogUtil2.logWarning("${patchInfo.hyId} download task start download")
                }
                .doOnNext {
                    LogUtil2.logWarning("${patchInfo.hyId} download task download success")
                }
                .doOnError {
                    LogUtil2.logError("${patchInfo.hyId} download task download error,${it.message}")
                }
    }

    /**
     * Downloads, unzips and loads one package from its request info, then hands the outcome to the
     * success or error consumer.
     */
    fun handleNetRequestInfo(cachedRequestInfo: CachedRequestInfo) {
        LogUtil2.logWarningTagged(LOG_TAG, "Start to handle net request info ${cachedRequestInfo.hyId}")

        // Null when the package is not installed. It is passed both to PatchInfo and to the
        // success consumer.
        val oldVersion = matchInfoCache[cachedRequestInfo.hyId]?.version
        val patchInfo = PatchInfo(oldVersion, cachedRequestInfo)

        // Ref holders let the chained steps share and change these flags. isPatch and
        // downloadFailed both start true.
        val isPatch = Ref.BooleanRef()
        isPatch.element = true

        val downloadFile = getZipFile(cachedRequestInfo.hyId, "YODA_INFO")
        // The md5 of the installed package, or an empty string when there is none.
        val match = matchInfoCache[cachedRequestInfo.hyId]?.md5 ?: ""
        val v2Incremental = BooleanUtils.isTrue(cachedRequestInfo.patch?.useV2Incremental)
        val downloadFailed = Ref.BooleanRef()
        downloadFailed.element = true

        // Start download chain
        val disposable = Observable.just(cachedRequestInfo)
                .flatMap(PackageDownloadFlow<CachedRequestInfo, Observable<Any>>(this@OfflinePackageHandler, cachedRequestInfo, downloadFile, v2Incremental, match, downloadFailed, patchInfo, isPatch))
                .flatMap(UnzipStep<Any, Observable<Any>>(this@OfflinePackageHandler, isPatch, patchInfo, v2Incremental, cachedRequestInfo, downloadFailed))
                .flatMap(MatchInfoLoader<Any, Observable<Any>>(this@OfflinePackageHandler, cachedRequestInfo, isPatch))
                .subscribeOn(scheduler)
                .subscribe(DownloadSuccessConsumer<Any>(this@OfflinePackageHandler,
                        patchInfo, cachedRequestInfo, oldVersion, isPatch),
                        DownloadErrorConsumer<Throwable>(this@OfflinePackageHandler, cachedRequestInfo)
                )

        addDisposable(disposable)
    }

    companion object {
        private const val LOG_TAG = "OfflinePackageHandler"
        private const val MANIFEST_NAME = "_manifest_.json"
        /**
         * Deprecation message shared by the companion's legacy members below.
         */
        private const val NOT_EXPOSED_MESSAGE =
            "\u8be5\u65b9\u6cd5\u540e\u7eed\u4e0d\u518d\u66b4\u9732\uff0c\u672a\u6765\u5c06\u4f1a\u5e9f\u5f03"

        /** The pages' dev tool, installed once by the app's Yoda init. */
        @JvmField
        var devToolManager: DevToolManager? = null

        @JvmField
        var devToolManagerInstalled: Boolean = false

        /**
         * Computed once when the companion is first used, so the app context must be available by
         * then.
         */
        val offlineRootPath: String =
            AppConfigHolder.getContext().filesDir.absolutePath + File.separator + "yoda_offline_package"
        val zipDirPath: String = offlineRootPath + File.separator + "zip"
        val patchDirPath: String = offlineRootPath + File.separator + "patch"
        /**
         * Both flags are read once at companion initialization and default to false without a
         * config store.
         */
        val checkOfflinePackageFile: Boolean =
            AppConfigHolder.configStore?.getBoolean(null, "yoda_check_offline_package_file", false) ?: false
        val unzipFailFix: Boolean =
            AppConfigHolder.configStore?.getBoolean(null, "yoda_offline_unzip_fail_fix", false) ?: false

        /**
         * Deletes the whole root only when it is a directory; otherwise null is passed to
         * FileUtils2.delete.
         */
        @JvmStatic
        fun clearAll() {
            LogUtil2.logWarningTagged("YodaFileManager", "create folder, absolutePath:$offlineRootPath mode:DELETE ")
            val file = File(offlineRootPath)
            FileUtils2.delete(if (!file.isDirectory) null else file)
            LogUtil2.logWarning("all offline has been cleaned")
        }

        /**
         * Creates rootDir/zip on every access if it is missing.
         */
        @Deprecated(message = NOT_EXPOSED_MESSAGE)
        @JvmStatic
        val zipDir: File
            get() {
                val file = File(rootDir, "zip")
                if (!file.exists()) {
                    file.mkdirs()
                }
                return file
            }

        /**
         * Same path as offlineRootPath, but the directory is created on access.
         */
        @Deprecated(message = NOT_EXPOSED_MESSAGE)
        @JvmStatic
        val rootDir: File
            get() {
                val file = File(AppConfigHolder.getContext().filesDir, "yoda_offline_package")
                if (!file.exists()) {
                    file.mkdirs()
                }
                return file
            }

        /**
         * getPackageDir creates the directory, so null is returned only if that creation fails.
         * The returned manifest file may still not exist.
         */
        @Deprecated(message = NOT_EXPOSED_MESSAGE)
        @JvmStatic
        fun getManifestFileIfExists(hyId: String): File? {
            val file = getPackageDir(hyId)
            if (!file.exists()) {
                return null
            }
            return File(file, MANIFEST_NAME)
        }

        /**
         * Creates the package directory if it is missing, so reading it has a side effect.
         */
        @Deprecated(message = NOT_EXPOSED_MESSAGE)
        @JvmStatic
        fun getPackageDir(hyId: String): File {
            val file = File(rootDir, hyId)
            if (!file.exists()) {
                file.mkdirs()
            }
            return file
        }

        /**
         * True only when the manifest file under the legacy package directory exists.
         */
        @Deprecated(message = NOT_EXPOSED_MESSAGE)
        @JvmStatic
        fun hasManifestFile(hyId: String): Boolean {
            val file = getManifestFileIfExists(hyId)
            return BooleanUtils.isTrue(file?.exists())
        }

        /**
         * Deletes rootDir/"<hyId>_temp_unzip" if present. Failures are logged and never thrown.
         */
        @Deprecated(message = NOT_EXPOSED_MESSAGE)
        @JvmStatic
        fun removeTempUnzipFolder(hyId: String) {
            try {
                val file = File(rootDir, "${hyId}_temp_unzip")
                if (file.exists()) {
                    FileUtils2.delete(file)
                }
            } catch (e: Exception) {
                LogUtil2.logWarningTagged(LOG_TAG, "removePackageFileTempFolder, clear $hyId temp fail, ${e.message}")
            }
        }

        /**
         * With statistics off, a missing zip is created empty, so exists() on the result is then
         * true.
         */
        @Deprecated(message = NOT_EXPOSED_MESSAGE)
        @JvmStatic
        fun getPackageZipFile(hyId: String): File {
            val file = File(zipDir, hyId)
            if (!SwitchHelper.udeConfig.isStatisticsEnabled && !file.exists()) {
                file.createNewFile()
            }
            return file
        }

        /**
         * Creates rootDir/patch and an empty file for hyId when missing. createNewFile may throw
         * IOException.
         */
        @Deprecated(message = NOT_EXPOSED_MESSAGE)
        @JvmStatic
        @Throws(IOException::class)
        fun getPackagePatchFile(hyId: String): File {
            val root = rootDir
            val patchDir = File(root, "patch")
            if (!patchDir.exists()) {
                patchDir.mkdirs()
            }
            val file = File(patchDir, hyId)
            if (!file.exists()) {
                file.createNewFile()
            }
            return file
        }
    }
}
