/*
 * Degrades when its config switch, defaulting to true, is on and KrnEngineState reports no ready
 * engine.
 */
package app.krn.degrade;

import app.krn.bridge4.KrnApiHolder;

import engine.KrnEngineState;

import krn.memory.KrnLaunchModel;

/**
 * Engine是否可用的降级规则
 *
 */
public class EngineDegradeRule extends DegradeRule {
    private static final String degradeType = "KdsEngineDegradeRule";

    @Override
    public boolean shouldDegrade(final KrnLaunchModel launchModel) {
        // With the switch off, the rule only logs and never degrades.
        if (this.isSwitchEnabled("enableKdsEngineDegradeRule", true)) {
            // Engine有效性判断
            if (!KrnEngineState.INSTANCE.isEngineReady()) {
                KrnApiHolder.INSTANCE.info(degradeType,
                        String.format("KRN引擎集合没有ready的，触发%s规则降级", degradeType));
                return true;
            }
        } else {
            KrnApiHolder.INSTANCE.info(degradeType, "enableKdsEngineDegradeRule=开关没有打开");
        }

        KrnApiHolder.INSTANCE.info(degradeType, "KdsEngineDegradeRule规则没有命中，直接返回false");
        return false;
    }

    @Override
    public int getPriority() {
        // Third in DegradeHandler's order, after the version and SO rules.
        return 3;
    }
}
