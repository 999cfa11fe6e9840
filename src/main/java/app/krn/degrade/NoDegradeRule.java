/*
 * Fallback rule that never degrades, placed last in DegradeHandler's list with priority 4.
 */
package app.krn.degrade;

import krn.memory.KrnLaunchModel;

/**
 * 没有降级策略的降级规则
 *
 */
public class NoDegradeRule extends DegradeRule {
    @Override
    public boolean shouldDegrade(KrnLaunchModel launchModel) {
        // 默认不降级
        return false;
    }

    @Override
    public int getPriority() {
        return 4;
    }
}
