/*
 * Runnable that clears stale KSK data, using the Context held by KskCacheImpl's current config. It
 * deletes the "ksk_rt" and "ksk_native" databases and the "com.kwai.ksk.asset" entry under the
 * app's files directory.
 */
package com.kwai.framework.kop;

import java.io.File;

import kop.cache.KskCacheImpl;

import fileutil.FileUtils2;

public final class UnusedDataCleaner implements Runnable {
    public static final UnusedDataCleaner INSTANCE = new UnusedDataCleaner();

    @Override
    public final void run() {
        KskCacheImpl kskCache = KskCacheImpl.instance;
        // Needs setConfigValue to have run first, because the Context is taken from the stored
        // config.
        kskCache.getConfigValue().getContext().deleteDatabase("ksk_rt");
        kskCache.getConfigValue().getContext().deleteDatabase("ksk_native");
        File file = new File(kskCache.getConfigValue().getContext().getFilesDir(), "com.kwai.ksk.asset");
        FileUtils2.delete(file);
    }
}
