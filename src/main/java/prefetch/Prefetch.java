package prefetch;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

// 图片, 视频等预下载的统一接口.
// 根据预下载的类型做具体的实现.
public interface Prefetch {
    void clear();
    /**
     * The id keys the task for a later cancel. extraInfo carries options for the specific prefetch
     * type.
     */
    void prefetch(@NotNull String id, @NotNull String url, @NotNull Map<String, ? extends Object> extraInfo);
    void cancel(@NotNull String id);
}
