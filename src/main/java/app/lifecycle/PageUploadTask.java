package app.lifecycle;

import logging.Logger;
import common.BackgroundTaskRunner;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import page.monitor2.NoOpConsumer;
import page.monitor2.ObservableMerger;

/**
 * Kotlin zero-argument function singleton; invoke runs upload and returns Unit.
 */
public final class PageUploadTask extends Lambda implements Function0 {
    public static final PageUploadTask INSTANCE = new PageUploadTask();

    public final void upload() {
        Logger.debug("BriveRix", "BriveRix file upload start...");
        SoltaNor soltaNor = SoltaNor.INSTANCE;
        // listFiles returns null if the root directory is missing or unreadable; then no per-file
        // work runs, but the remaining-upload task is still scheduled.
        File[] listFiles = soltaNor.getRootDir().listFiles(ZipFileFilter.INSTANCE);

        // The collector fills this list and zipUploadTask reads it, so both must share this one
        // instance.
        ArrayList arrayList = new ArrayList();
        UploadEntryCollector uploadEntryCollector = new UploadEntryCollector(arrayList);
        ZipUploadTask zipUploadTask = new ZipUploadTask(arrayList);
        CacheCleanupTask cacheCleanupTask = CacheCleanupTask.INSTANCE;

        if (listFiles != null) {
            ArrayList arrayList2 = new ArrayList();
            for (File file : listFiles) {
                // One observable per zip file, so each file's upload entry is collected
                // independently.
                arrayList2.add(Observable.just(file).observeOn(io.reactivex.schedulers.Schedulers.io()).doOnNext(uploadEntryCollector));
            }
            ObservableMerger.mergeAndSubscribe(arrayList2, NoOpConsumer.INSTANCE, zipUploadTask, cacheCleanupTask);
        }

        File rootDir = SoltaNor.INSTANCE.getRootDir();
        // Scheduling failures are ignored on purpose
        try {
            // Scheduled with zero delay for the root directory read just above.
            BackgroundTaskRunner.runInBackground(0L, new RemainingUploadTask(rootDir));
        } catch (Throwable ignored) {
        }
    }

    @Override
    public Object invoke() {
        upload();
        return Unit.INSTANCE;
    }

    public PageUploadTask() {
        super(0);
    }
}
