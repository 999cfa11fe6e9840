/*
 * Degrades when its config switch, defaulting to true, is on and neither the V8 nor the V8 Lite SO
 * is ready.
 */
package app.krn.degrade;

import app.krn.bridge4.KrnApiHolder;

import engine.KrnEngineState;

import krn.memory.KrnLaunchModel;

/**
 * SO是否可用的降级规则
 *
 */
public class SoDegradeRule extends DegradeRule {
    private static final String degradeType = "KdsSoDegradeRule";

    @Override
    public boolean shouldDegrade(KrnLaunchModel launchModel) {
        if (this.isSwitchEnabled("enableKdsSoDegradeRule", true)) {
            // v8和v8Lite的so都没有准备好时降级
            KrnEngineState engineState = KrnEngineState.INSTANCE;
            // Either library being ready is enough to keep the page, e.g. V8 ready and V8 Lite not
            // ready gives false.
            if (!engineState.isV8Ready() && !engineState.isV8LiteReady()) {
                KrnApiHolder.INSTANCE.info(degradeType,
                        String.format("v8和v8Lite等so包没有准备好，触发%s规则降级", degradeType));
                return true;
            }
        } else {
            KrnApiHolder.INSTANCE.info(degradeType, "enableKdsSoDegradeRule=开关没有打开");
        }

        KrnApiHolder.INSTANCE.info(degradeType, "规则没有命中，直接返回false");
        return false;
    }

    @Override
    public int getPriority() {
        // Second in DegradeHandler's order, after the app version rule.
        return 2;
    }
}
