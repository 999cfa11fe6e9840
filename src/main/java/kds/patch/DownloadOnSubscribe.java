/*
 * Wraps one download by the app's download controller as the subscribe step of an RxJava Single.
 * Each subscription starts its own download with the same request and binds the controller's
 * callback to that subscriber's emitter. A file ends the Single with success, and a cancel or an
 * error ends it with an error. Start and progress reports are ignored.
 */
package kds.patch;

import java.io.File;
import java.util.List;

import app.config9.AppStores;
import app.config9.DownloadCallback;
import app.config9.DownloadController;
import app.config9.DownloadRequest;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import org.jetbrains.annotations.NotNull;

/**
 * Starts the download through the app's download controller when subscribed, and emits the
 * downloaded file or the download's error.
 */
public final class DownloadOnSubscribe<T> implements SingleOnSubscribe<File> {
    public final List<String> urls;
    public final DownloadRequest request;

    public DownloadOnSubscribe(List<String> urls, DownloadRequest request) {
        this.urls = urls;
        this.request = request;
    }

    @Override
    public void subscribe(@NotNull final SingleEmitter<File> emitter) {
        // The controller is whatever the primary store holds when the Single is subscribed, cast
        // to DownloadController; a value of another type makes the cast throw.
        DownloadController controller = (DownloadController) AppStores.primaryStore.getValue();
        controller.startDownload(this.request, new DownloadCallback() {
            @Override
            public void onCanceled() {
                // tryOnError, unlike onError, does not hand the error to RxJava's global handler
                // once the subscriber is disposed. A cancel becomes an InterruptedException naming
                // the bundle id.
                emitter.tryOnError(new InterruptedException("download of " + request.bundleId + " canceled"));
            }

            @Override
            public void onError(@NotNull Throwable throwable) {
                emitter.tryOnError(throwable);
            }

            @Override
            public void onProgress(long current, long total) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(@NotNull File file) {
                emitter.onSuccess(file);
            }
        });
    }
}
