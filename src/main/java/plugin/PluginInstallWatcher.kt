/*
 * Keeps plugin names in two concurrent sets and passes lifecycle calls to an optional listener.
 * onWaitForLoad records a name and posts a 120-second delayed message to a handler. The handler
 * runs on a background thread that starts the first time it is used. When the message fires, the
 * listener's onResume is called only if the name is still in waitingForLoad. A call to
 * onFinishLoad before then removes the name and silences that report.
 */
package plugin

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import app.logging.Log2
import java.util.concurrent.CopyOnWriteArraySet

/**
 * @Description: Plugin 安装监听
 */
class PluginInstallWatcher {
    fun onInstallBegin(pluginName: String) {
        listener?.onError(pluginName)
    }

    fun onInstallStart(pluginName: String) {
        listener?.onStart(pluginName)
    }

    fun onFinishLoad(pluginName: String) {
        // 从加载列表移除，通知监听者已结束
        Log2.info("InstallWatcher onFinishLoad: $pluginName")
        // The delayed message stays queued after this. Emptying both sets is what makes its check
        // at fire time find nothing.
        loadingPlugins.remove(pluginName)
        waitingForLoad.remove(pluginName)
        listener?.onPause(pluginName)

    }

    fun onWaitForLoad(pluginName: String) {
        // 加入等待，开启计时
        Log2.info("InstallWatcher onWaitForLoad: $pluginName")
        waitingForLoad.add(pluginName)
        val msg = mHandler.obtainMessage(MSG_WAIT_FOR_LOAD, pluginName)
        // The delay is 120 * 1000 = 120000 ms. Each call posts its own message, even for a name
        // already in the set. Each message checks the set independently when it fires.
        mHandler.sendMessageDelayed(msg, 120 * 1000L)
        listener?.onCreate(pluginName)
    }

    fun onPluginReady(pluginName: String) {

    }

    fun onPluginError(pluginName: String) {

    }

    companion object {
        private const val MSG_WAIT_FOR_LOAD = 0;
        private const val MSG_LOADING_TIMEOUT = 1;
    }

    var listener: PluginEventReporter? = null

    /**
     * The caller's thread writes these sets while the handler thread reads them. A copy-on-write
     * set allows that without extra locking.
     */
    val waitingForLoad = CopyOnWriteArraySet<String>()
    val loadingPlugins = CopyOnWriteArraySet<String>()

    /**
     * The thread is created and started lazily, on the first onWaitForLoad.
     */
    private val mHandler by lazy {
        val handlerThread = HandlerThread("InstallWatcher").apply {
            start()
        }
        object : Handler(handlerThread.looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    MSG_WAIT_FOR_LOAD -> {
                        val plugin = msg.obj as String
                        if (waitingForLoad.contains(plugin)) {
                            Log2.info("InstallWatcher notifyWaitForLoadTimeout: $plugin")
                            listener?.onResume(plugin)
                        }
                    }
                    // Calls the listener's onLoad only if the name is still in loadingPlugins when
                    // the message arrives.
                    MSG_LOADING_TIMEOUT -> {
                        val plugin = msg.obj as String
                        if (loadingPlugins.contains(plugin)) {
                            Log2.info("InstallWatcher notifyLoadingTimeout: $plugin")
                            listener?.onLoad(plugin)
                        }

                    }
                }
            }
        }
    }
}
