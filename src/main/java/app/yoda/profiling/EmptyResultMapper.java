package app.yoda.profiling;

import bridgeapi.BridgeResult;

import zh2.b2_2;

import zi2.l0_2;

public final class EmptyResultMapper<T, R>
implements ph2.o_2 {
    public static final EmptyResultMapper INSTANCE;

    static {
        INSTANCE = new EmptyResultMapper();
    }

    @Override
    public final Object apply(Object object) {
        l0_2.q((b2_2)object, "it");
        return new BridgeResult();
    }
}
