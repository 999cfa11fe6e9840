package player.multisource;

import com.kwai.video.wayne.player.builder.WayneBuildData;
import com.kwai.video.wayne.player.multisource.switcher.FetchReason;

import app.model5.QueryParams;

import java.util.Collections;
import java.util.Map;

import io.reactivex.Single;

/**
 * 源队列接口，管理多个视频源的切换
 */
public interface SourceQueue {
    /**
     * 获取当前 SourceItem
     */
    SourceItem getCurrent();

    /**
     * 异步获取指定索引的源，默认忽略获取原因
     */
    default @androidx.annotation.NonNull Single<SourceItem> fetchSourcesWithReason(int index, FetchReason reason) {
        // The reason is dropped here. Only implementations that override this method can act on
        // it.
        return fetchSources(index);
    }

    @androidx.annotation.NonNull Single<SourceItem> fetchSources(int index);


    /**
     * 检查是否存在后续可用的源
     * @return 如果存在可能的下一个源则为 true
     */
    boolean hasNext();

    /**
     * 获取队列总长度
     * @return 队列大小
     */
    int getCount();

    /**
     * 单个视频源的信息
     */
    interface SourceItem {
        /**
         * 获取当前源的索引
         */
        int getIndex();

        /**
         * 获取媒体源数据
         */
        QueryParams getDataSource();

        /**
         * 获取额外参数
         * @return 参数 Map，默认为空
         */
        default @androidx.annotation.NonNull Map<String, Object> getExtras() {
            // Collections.emptyMap is immutable, so adding to it throws. Callers must copy the map
            // before putting entries.
            return Collections.emptyMap();
        }

        /**
         * 检查此源对于播放来说是否有效
         * @return 如果有效则为 true
         */
        boolean isValid();

        /**
         * 配置 Player 的 WayneBuildData
         * 
         * @param buildData WayneBuildData 实例
         * @throws IllegalStateException 如果 SourceItem 不支持此方法
         */
        default void configureBuildData(WayneBuildData buildData) {
            // Throws for any item that does not override it. Call this only on items that are
            // known to support build data configuration.
            throw new IllegalStateException("should not get here");
        }
    }
}
