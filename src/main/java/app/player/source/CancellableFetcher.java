/*
 * Declares a fetch of a T that reports to a FetchCallback and can be cancelled.
 */
package app.player.source;

import org.jetbrains.annotations.NotNull;

/**
 * 可取消的数据获取器
 */
public interface CancellableFetcher<T>{
    void fetch(@NotNull FetchCallback<T> fetchCallback);
    void cancel();
}
