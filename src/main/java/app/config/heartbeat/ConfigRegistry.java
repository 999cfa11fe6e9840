/*
 * Keeps one shared ConfigHolder that the static initializer fills, on first use of the class, with
 * the heartbeat, switch and config-source items; register appends further items to the same
 * holder.
 */
package app.config.heartbeat;

import com.kwai.framework.config.ConfigHolder;
import com.kwai.framework.config.ConfigItem;
import com.kwai.framework.config.heartbeat.HeartbeatConfigItem;
import com.kwai.framework.switchs.SwitchConfigs;

import source.ConfigSource;

/**
 * 配置注册表类
 */
public class ConfigRegistry {

    public static ConfigHolder config = new ConfigHolder();

    /**
     * 注册全局 Config 对象
     */
    static {
        register(new HeartbeatConfigItem()); // 心跳配置

        register(SwitchConfigs.getConfig()); // 开关配置
        register(ConfigSource.CONFIG); // 配置源
    }

    public static void register(ConfigItem<?> item) {
        config.add(item);
    }
}
