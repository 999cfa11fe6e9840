package com.quararo.post.bridge;

import mm1.a_2;

import io.reactivex.functions.Consumer;

/**
 * 读取权限结果回调
 */
public final class ReadGrantConsumer<T> implements Consumer {
    public final Runnable runnable;

    public ReadGrantConsumer(Runnable runnable) {
        this.runnable = runnable;
    }

    /**
     * Used for exactly API 33, where no partial-access fallback applies; nothing happens unless
     * permission.b is set.
     */
    @Override
    public void accept(Object o) {
        a_2 permission = (a_2) o;
        if (permission.b) {
            runnable.run();
        }
    }
}
