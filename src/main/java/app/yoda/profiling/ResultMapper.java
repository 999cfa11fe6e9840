package app.yoda.profiling;

import java.util.Objects;

import bridgeapi.BridgeResult;
import bridgefunction.FunctionResult;

import zi2.l0_2;

public final class ResultMapper<T, R>
implements ph2.o_2 {
    public final ZenreVelPresenter bridgeManager;

    public ResultMapper(ZenreVelPresenter kwaiYodaBridgeManager) {
        this.bridgeManager = kwaiYodaBridgeManager;
    }

    @Override
    public final Object apply(Object object) {
        FunctionResult bridgeResult = (FunctionResult)object;
        l0_2.q(bridgeResult, "it");
        Objects.requireNonNull(this.bridgeManager);
        BridgeResult jsResult = new BridgeResult();
        jsResult.result = bridgeResult.mResult;
        jsResult.message = bridgeResult.mMessage;
        jsResult.data = bridgeResult;
        return jsResult;
    }
}
