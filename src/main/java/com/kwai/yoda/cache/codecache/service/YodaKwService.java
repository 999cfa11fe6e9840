/*
 * Each start request is handled on its own worker thread: the parcelled CodeCacheInfo list is read
 * from the intent, each target file gets its parent folders, each script goes to the kernel's
 * generator, and the successes are counted and logged. The service then stops itself for that
 * start id.
 */
package com.kwai.yoda.cache.codecache.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.utils.LogUtil2;

import com.kuaishou.webkit.extension.KwSdk;
import com.kwai.yoda.cache.codecache.model.CodeCacheInfo;

import java.io.File;
import java.util.ArrayList;

/**
 * Makes the code cache of the scripts the intent's "CODE_CACHE_INFOS" list names, off the main
 * thread, through the web view kernel; stops when the list is done.
 */
public class YodaKwService extends Service {
    private static final String TAG = "YodaKwService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is allowed for and is treated like an empty list.
        ArrayList<CodeCacheInfo> infos =
                intent != null ? intent.getParcelableArrayListExtra("CODE_CACHE_INFOS") : null;
        if (infos == null || infos.isEmpty()) {
            // With nothing to do, this start ends at once, and START_NOT_STICKY means the system
            // does not recreate the service for it after a kill.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // Generation runs on a new thread, so onStartCommand returns without waiting, and
        // overlapping starts each get their own thread.
        new Thread(() -> {
            int made = 0;
            for (CodeCacheInfo info : infos) {
                File cacheFile = new File(info.getCodeCachePath());
                File parent = cacheFile.getParentFile();
                // The generator is only given a target path, so any missing folders above it are
                // created here first.
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                if (KwSdk.generateCodeCache(info.getJsSourcePath(), cacheFile.getAbsolutePath())) {
                    made++;
                }
            }
            LogUtil2.logInfoTagged(TAG, "code cache made for " + made + " of " + infos.size() + " js files");
            // stopSelf with this start id stops the service only if no later start has arrived, so
            // a newer request keeps it alive until its own thread finishes.
            stopSelf(startId);
        }, TAG).start();
        return START_NOT_STICKY;
    }
}
