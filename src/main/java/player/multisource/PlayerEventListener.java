package player.multisource;

/**
 * 播放器事件监听器
 */
public interface PlayerEventListener {
    /**
     * 源切换回调
     * @param item 当前源
     */
    @Deprecated
    void onSourceChanged(SourceQueue.SourceItem item);

    /**
     * 索引变化回调
     * @param index 当前索引
     */
    @Deprecated
    default void onIndexChanged(int index) {}

    /**
     * 播放错误回调
     * @param error 错误详情
     */
    default void onError(PlayerError error) {}

    /**
     * 缓冲进度回调
     * @param percent 缓冲百分比
     */
    default void onBufferingPercent(int percent) {}
}
