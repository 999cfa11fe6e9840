/*
 * Holds injected hooks for the page-monitor storage root and for uploading, plus helpers that
 * empty a directory and upload one file as a zip. mRootDirInvoker must be assigned before rootDir
 * is first read. uploader must be set, or uploads only report false.
 */
package app.lifecycle

import app.context.AppContextHolder
import com.velbeno.utility.KLogger
import monitor.UploadService
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.io.File

object SoltaNor {
    /**
     * 根据名称返回存放数据的目录, 外部注入
     */
    lateinit var mRootDirInvoker: (path: String) -> File

    /**
     * Resolved once, through the injected function, with the name page_monitor.
     */
    val rootDir: File by lazy {
        mRootDirInvoker("page_monitor")
    }

    /**
     * 上传接口, 外部注入
     */
    var uploader: UploadService<Observable<Boolean>>? = null

    /**
     * 删除文件夹中的所有文件
     */
    fun cleanDirectoryQuietly(dir: File?) {
        if (dir == null) {
            return
        }
        // Null, missing or non-directory input is a no-op. Only the children are deleted, and the
        // directory itself stays. Exceptions are printed, not thrown.
        try {
            (if (dir.exists() && dir.isDirectory) dir else null)
                ?.listFiles()
                ?.run {
                    forEach {
                        it.deleteRecursively()
                        KLogger.d("BriveRix", "cleanDirectoryQuietly, file: $it")
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 上传文件到文件服务器
     * @return 是否上传成功
     */
    fun uploadFile(f: File?): Observable<Boolean> {
        var observable: Observable<Boolean>? = null
        f?.also {
            val params = HashMap<String, Any>().apply {
                this["bizType"] = 5
                this["sid"] = AppContextHolder.sessionId
                this["did"] = AppContextHolder.DEVICE_ID
                // mLogUUID is the file name without its last extension; for example, a.b.zip gives
                // a.b and log stays log.
                this["extraInfo"] = "{\"mLogUUID\":\"${f.getName().let { if (it.contains(".")) it.substring(0, it.lastIndexOf('.')) else it }}\"}"
                this["fileExtend"] = "zip"
            }

            // doOnError only logs, and the error still reaches subscribers.
            observable = uploader?.upload(params, f)?.doOnError(UploadFailLogger)
        }

        // A null file or no uploader yields a single false instead of an error.
        return observable ?: Observable.just(false)
    }

    object UploadFailLogger : Consumer<Any?> {
        override fun accept(t: Any?) {
            // The cast relies on doOnError passing only Throwables to this consumer.
            KLogger.e("BriveRix", "BriveRix file upload fail: \n ${t as Throwable}")
        }
    }
}
