/*
 * Swaps a buffering listener out of KdsListViewAdapter. When the static listener is a
 * CodeBody.Buffer, its queued pairs are walked and cleared, and the listener is replaced by
 * NoOpEventListener.INSTANCE; any other listener is left as it is.
 */
package com.kwai.framework.preference;

import androidx.core.util.Pair;

import kds.KdsListViewAdapter;

import valmedex.CodeBody;

import reporting.ErrorReporter;

/**
 * 重置缓存列表为默认代理对象
 *
 *
 */
public final class ResetEventListenerTask implements Runnable {



    /**
     * 重置缓存列表为默认代理对象
     */
    public static final ResetEventListenerTask INSTANCE = new ResetEventListenerTask();

    @Override
    public final void run() {
        final KdsListViewAdapter.Listener listener = KdsListViewAdapter.listener;
        if (listener instanceof CodeBody.Buffer) {
            final CodeBody.Buffer buffer = (CodeBody.Buffer) listener;
            // Each pair's first and second are cast to String, so a non-String entry throws
            // ClassCastException before the buffer is cleared or the listener replaced.
            for (Pair pair : buffer.pairs) {
                String key = (String) pair.first;
                String value = (String) pair.second;
                float factor = ErrorReporter.factor;
            }
            buffer.pairs.clear();
            KdsListViewAdapter.listener = NoOpEventListener.INSTANCE;
        }
    }
}
