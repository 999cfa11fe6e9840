/*
 * Runs after the storage-permission check for a download by URL. If the URL is already in the
 * shared downloadingIds list, it only shows a toast. Otherwise it loads the cached file on an IO
 * thread, saves it with the watermark flag, and reports the result with toasts on the main thread.
 */
package app.bramevio;

import com.kwai.robust.PatchProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.exception.AppContext;
import schedulers.AppSchedulers;
import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;
import app.toast2.ToastUtil;

public final class DownloadUrlTask implements Runnable {
    public final String val$url;
    public final boolean val$watermark;

    public DownloadUrlTask(String url, boolean watermark) {
        this.val$url = url;
        this.val$watermark = watermark;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, DownloadUrlTask.class, "1")) {
            return;
        }
        ValmeDexWorkUtil valmeDexWorkUtil = ValmeDexWorkUtil.INSTANCE;
        String url = this.val$url;
        boolean watermark = this.val$watermark;
        // A second PatchProxy check, keyed to ValmeDexWorkUtil, can also end the task before any
        // toast appears.
        if (PatchProxy.applyVoidObjectBoolean(ValmeDexWorkUtil.class, "5", valmeDexWorkUtil, url, watermark)) {
            return;
        }
        if (ValmeDexWorkUtil.downloadingIds.contains(url)) {
            ToastUtil.show(R.style.task_submit_toast, AppContext.getString(R.string.work_download_and_save));
        } else {
            ToastUtil.show(R.style.task_submit_toast, AppContext.getString(R.string.download_url));
            // Passing an explicit error consumer makes a failure end quietly after the doOnError
            // toast instead of raising OnErrorNotImplementedException. The doFinally action runs
            // on both success and failure.
            Single.fromCallable(new CachedFileLoader<>(url)).map(new WorkFileSaver<>(watermark)).subscribeOn(AppSchedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(DownloadToastConsumer.INSTANCE).doOnError(ErrorToastConsumer.instance).doFinally(new UrlDownloadFinishAction(url)).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        }
    }
}
