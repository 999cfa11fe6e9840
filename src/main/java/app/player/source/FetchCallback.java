/*
 * Receives the result of a fetch: the data on success, or a possibly null throwable on failure.
 */
package app.player.source;

import org.jetbrains.annotations.Nullable;

/**
 * 数据获取回调
 */
public interface FetchCallback<T> {
    void onSucceed(T data);
    void onFailed(@Nullable Throwable throwable);
}
