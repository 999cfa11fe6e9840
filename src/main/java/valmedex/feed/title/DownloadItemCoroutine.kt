package valmedex.feed.title

import app.exception.AppContext
import app.insets.ToastHelper
import app.valmedex.assets.AssetItem
import valmedex.assets.ui.AssetDownloadUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the coroutine body that downloads the given work's resource in the background
 * and then shows a success or failure toast on the main thread.
 */
fun downloadItem(work: AssetItem): suspend CoroutineScope.() -> Unit = {
    val downloaded = withContext(Dispatchers.IO) {
        // A null resource is sent as an empty string, and the download is still attempted.
        AssetDownloadUtil.checkAssetExists(work.resource?.resource ?: "", work.isVideo)
    }
    withContext(Dispatchers.Main) {
        // Toasts are shown on Main, only after the IO download has returned.
        if (downloaded) {
            ToastHelper.INSTANCE.showToast(AppContext.getString(2131826223))
        } else {
            ToastHelper.INSTANCE.showToast(AppContext.getString(2131831987))
        }
    }
}
