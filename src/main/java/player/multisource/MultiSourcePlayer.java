package player.multisource;

import app.player2.PlayerLogger;

import com.kwai.framework.player.core.KwaiPlayer;

/**
 * 多源播放器接口
 */
public interface MultiSourcePlayer extends KwaiPlayer {

    /**
     * 添加播放器事件监听器
     * @param listener 事件监听器
     */
    void addListener(PlayerEventListener listener);

    /**
     * 移除播放器事件监听器
     * @param listener 事件监听器
     */
    void removeListener(PlayerEventListener listener);

    /**
     * 切换到指定的 SourceQueue
     * 
     * @param sourceQueue 源队列
     * @param seekMS 切换后的初始播放位置（毫秒）
     */
    void switchSource(SourceQueue sourceQueue, long seekMS);

    /**
     * 获取当前 SourceItem
     * @return 当前播放的源信息
     */
    SourceQueue.SourceItem getCurrentSource();

    /**
     * 获取当前索引
     * @return 当前索引
     */
    int getCurrentIndex();

    String getRetryDebugInfo();

    int getRetryCount();

    /**
     * 立即准备播放，默认未实现，仅打印日志
     */
    default void prepareAsyncNow() throws IllegalStateException {
        // Only logs. Nothing is prepared unless an implementation overrides this, so callers that
        // need immediate preparation must use an overriding player.
        PlayerLogger.getInstance().log("MultiSourceMediaPlayer", "prepareAsyncNow no impl");
    }
}
