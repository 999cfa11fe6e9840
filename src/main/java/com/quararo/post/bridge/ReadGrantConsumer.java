package com.quararo.post.bridge;

import permission.request.PermissionResult;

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
     * permission.granted is set.
     */
    @Override
    public void accept(Object o) {
        PermissionResult permission = (PermissionResult) o;
        if (permission.granted) {
            runnable.run();
        }
    }
}
