package player.multisource;

import com.kwai.framework.player.core.KwaiPlayer;
import com.kwai.video.player.mid.multisource.switcher.Switcher;

import java.io.IOException;

/**
 * 播放器工厂接口
 * 负责创建不同 Source 的播放器实例
 */
public interface PlayerFactory {

    /**
     * 为指定的 Source 创建 Player
     * @param playbackInfo 播放器初始化信息
     * @param switcher 切换决策器
     */
    KwaiPlayer createPlayer(PlaybackInfo playbackInfo, Switcher switcher) throws IOException;


    /**
     * 为指定的 SourceItem 创建 Player
     */
    KwaiPlayer createPlayerForSource(PlaybackInfo playbackInfo, SourceQueue.SourceItem item, Switcher switcher) throws IOException;

    /**
     * 创建降级播放器，默认不支持
     */
    default KwaiPlayer createFallbackPlayer(PlaybackInfo playbackInfo) throws IOException {
        // Returns null unless an implementation overrides it, so callers must check for null
        // before using the fallback player.
        return null;
    }

    /**
     * 使用指定的 SourceItem 创建播放器
     */
    KwaiPlayer createPlayerWithSource(PlaybackInfo playbackInfo, SourceQueue.SourceItem item) throws IOException;

    /**
     * 是否支持多源切换
     */
    default boolean isSwitchEnabled() {
        // Switching stays off unless an implementation overrides this to return true.
        return false;
    }
}
