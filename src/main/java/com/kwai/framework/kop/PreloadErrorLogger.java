/*
 * Error consumer for the network-connect preload subscription; it logs the Throwable under the
 * "kop" tag.
 */
package com.kwai.framework.kop;

import kop.KopLog;

import io.reactivex.functions.Consumer;

public final class PreloadErrorLogger<T> implements Consumer {
    public static final PreloadErrorLogger INSTANCE = new PreloadErrorLogger<>();

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        KopLog.instance.error("kop", "network connect preload failed", throwable);
    }
}
