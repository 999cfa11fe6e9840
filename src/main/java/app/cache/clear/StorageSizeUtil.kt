/*
 * Works out how much storage the app uses and how large files are. queryAppStorageSize wraps a
 * StorageStatsManager lookup in an Observable that emits one Long and then completes. Every
 * failure in it collapses to 0 instead of reaching onError. getFileSize chooses between a native
 * routine and FileUtils2.sizeOf according to a switch value read once. queryPluginSize always
 * emits 0 through the stateless ZeroSizeEmitter.
 */
package app.cache.clear

import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.storage.StorageManager
import app.startup2.LogOptFlag
import com.kwai.performance.overhead.battery.jni.CpuOptimize
import com.kwai.sdk.switchconfig.SwitchConfigManager
import io.reactivex.ObservableOnSubscribe
import java.io.File
import java.io.IOException
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import fileutil.FileUtils2

object StorageSizeUtil {

    /**
     * Read once, when the object is first initialised, with a default of false. A later change to
     * the switch does not affect this process.
     */
    @JvmField
    val optimizeEnabled = SwitchConfigManager.getInstance().getBooleanValue("SizeOfOptimizeConfig", false)

    /**
     * Asynchronous path. Do not call in main thread. This function returns data in whole APP size.
     * It contains following data:
     * 1. Apk size
     * 2. Apk's internal cache
     * 3. Apk's internal filesdir, including plugins, sharedprefs, databases and so on.
     *
     */
    @JvmStatic
    fun queryAppStorageSize(context: Context): Observable<Long> {
        // The lambda runs on each subscription, on the thread that subscribes. It always emits
        // exactly one value before onComplete.
        return Observable.create { emitter ->
            var result: Long
            try {
                val storageStatsManager =
                    context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                val storageManager =
                    context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
                // Builds the parent of dataDir plus the package name, which points back at the
                // app's own data directory. If that path does not exist, the result is 0.
                val file = File(context.dataDir.parent, context.packageName)
                result = if (file.exists()) {
                    // The volume UUID for that directory tells queryStatsForUid which volume to
                    // measure.
                    val uuid = storageManager.getUuidForPath(file)
                    // Only the uid is used from the returned ApplicationInfo, so the
                    // GET_ACTIVITIES flag does not change the result.
                    val uid = context.packageManager.getApplicationInfo(
                        context.packageName,
                        PackageManager.GET_ACTIVITIES
                    ).uid
                    var stats: StorageStats? = null
                    // An IOException leaves stats null, which yields 0. Any other throwable goes
                    // to the outer catch, which also yields 0.
                    try {
                        stats = storageStatsManager.queryStatsForUid(uuid, uid)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    if (stats != null) {
                        if (LogOptFlag.logOptFlag != 0) {
                            val dataSize = stats.dataBytes
                            val cacheSize = stats.cacheBytes
                            val appSize = stats.appBytes
                            val total = stats.dataBytes + stats.appBytes
                        }
                        // cacheBytes is not added on top, because StorageStats counts the cache
                        // inside dataBytes. Data plus app bytes is the total.
                        stats.dataBytes + stats.appBytes
                    } else {
                        0L
                    }
                } else {
                    0L
                }

            } catch (t: Throwable) {
                if (LogOptFlag.logOptFlag != 0) {
                    t.printStackTrace()
                }
                // Forcing 0 here means the emitter still sends a value, so subscribers always
                // receive one.
                result = 0
            }

            emitter.onNext(result)
            emitter.onComplete()
        }
    }

    /**
     * When the switch is on, the native CpuOptimize.a is tried first. Only UnsatisfiedLinkError
     * falls back to FileUtils2.sizeOf. Other errors propagate to the caller.
     */
    @JvmStatic
    fun getFileSize(file: File?) = if (optimizeEnabled) {
        try {
            CpuOptimize.a(file)
        } catch (exception: UnsatisfiedLinkError) {
            FileUtils2.sizeOf(file)
        }
    } else {
        FileUtils2.sizeOf(file)
    }

    /**
     * Asynchronous path. Do not call on UI thread.
     */
    @JvmStatic
    fun queryPluginSize(context: Context, name: String): Observable<Long> {
        // context and name are ignored, so every plugin reports a size of 0.
        return Observable.create(ZeroSizeEmitter)
    }

    /**
     * Holds no state, so this single instance is shared by every subscription.
     */
    object ZeroSizeEmitter : ObservableOnSubscribe<Long> {
        override fun subscribe(emitter: ObservableEmitter<Long>) {
            emitter.onNext(0)
            emitter.onComplete()
        }
    }
}
