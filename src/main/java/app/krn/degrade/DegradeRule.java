/*
 * Base for degrade rules: each gives a priority and decides from the launch parameters whether to
 * degrade, and can read boolean config switches through SwitchConfigManager.
 */
package app.krn.degrade;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import krn.memory.KrnLaunchModel;

/**
 * 降级规则
 *
 */
public abstract class DegradeRule {
    /**
     * getLaunchModel returns this field, which is separate from the argument given to
     * shouldDegrade.
     */
    public KrnLaunchModel launchModel;

    public KrnLaunchModel getLaunchModel() {
        return launchModel;
    }

    /**
     * 是否开启开关
     */
    public boolean isSwitchEnabled(String key, boolean defaultValue) {
        return SwitchConfigManager.getInstance().getBooleanValue(key, defaultValue);
    }

    /**
     * 优先级
     */
    public abstract int getPriority();

    /**
     * 根据启动参数判断是否需要降级
     * @param launchModel 当前页面的启动参数
     * @return 是否降级
     */
    public abstract boolean shouldDegrade(KrnLaunchModel launchModel);

    public interface DegradeMarker {}
}
