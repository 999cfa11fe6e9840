package app.yoda.profiling;

import bridgeapi.BridgeResult;

import zi2.l0_2;

public final class ResultDataMapper<T, R>
implements ph2.o_2 {
    public static final ResultDataMapper INSTANCE;

    static {
        INSTANCE = new ResultDataMapper();
    }

    @Override
    public final Object apply(Object object) {
        l0_2.q(object, "it");
        return BridgeResult.Companion.of(object);
    }
}
