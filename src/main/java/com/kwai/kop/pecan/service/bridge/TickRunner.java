/*
 * Rx consumer for interval ticks: each value it receives is cast to Long and then ignored, and the
 * wrapped runnable runs once per tick.
 */
package com.kwai.kop.pecan.service.bridge;

import io.reactivex.functions.Consumer;

public final class TickRunner<T> implements Consumer {

    public final Runnable runnable;

    public TickRunner(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void accept(Object obj) {
        Long tick = (Long) obj;
        runnable.run();
    }
}
