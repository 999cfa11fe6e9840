package yoda.loading;

import android.os.Handler;
import android.os.Looper;

import com.kwai.yoda.kernel.loading.YodaLoadingView;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import response.DownloadProgress;

/**
 * Shows a loading type's unpacked file in the loading view's image (the type's view that
 * setLoadingImageProvider made), on the main thread; a file that cannot be shown fails the chain.
 */
public final class LoadingFileCallable implements Callable<DownloadProgress> {
    public final YodaLoadingView view;
    public final File file;
    public final LoadingView provider;

    public LoadingFileCallable(YodaLoadingView view, File file, LoadingView provider) {
        this.view = view;
        this.file = file;
        this.provider = provider;
    }

    @Override
    public DownloadProgress call() throws Exception {
        FutureTask<DownloadProgress> load = new FutureTask<>(() -> {
            provider.loadFile(file);
            return new DownloadProgress();
        });
        if (Looper.myLooper() == Looper.getMainLooper()) {
            load.run();
        } else {
            new Handler(Looper.getMainLooper()).post(load);
        }
        try {
            return load.get();
        } catch (ExecutionException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }
}
