/*
 * Provides one process-wide CompositeBridgeContext that puts the host-supplied context first and a
 * new DefaultBridgeContext behind it as the fallback.
 */
package app.krn.bridge2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import krn.manager.KrnManager;

import org.jetbrains.annotations.NotNull;

public final class BridgeContextHolder {
    public static final BridgeContextHolder INSTANCE = new BridgeContextHolder();
    /**
     * Built on the first getGlobalContext call and then cached, so KrnManager must already hold
     * its init params by then.
     */
    public static final Lazy globalContextLazy = LazyKt.lazy(BridgeContextHolder$globalContextLazy$1.INSTANCE);

    @NotNull
    public final BridgeContext getGlobalContext() {
        return (CompositeBridgeContext) globalContextLazy.getValue();
    }


    public static final class BridgeContextHolder$globalContextLazy$1 extends Lambda<CompositeBridgeContext> implements Function0<CompositeBridgeContext> {
        public static final BridgeContextHolder$globalContextLazy$1 INSTANCE = new BridgeContextHolder$globalContextLazy$1();

        public BridgeContextHolder$globalContextLazy$1() {
            super(0);
        }

        @Override
        @NotNull
        public final CompositeBridgeContext invoke() {
            KrnManager krnManager = KrnManager.get();
            Intrinsics.checkNotNullExpressionValue(krnManager, "KrnManager.get()");
            // A missing "KDS_BRIDGE_CONTEXT" extra gives a null primary, which the composite
            // accepts. An extra of another type fails the cast with ClassCastException.
            BridgeContext bridgeContext = (BridgeContext) krnManager.getInitParams().extras.get("KDS_BRIDGE_CONTEXT");
            return new CompositeBridgeContext(bridgeContext, new DefaultBridgeContext());
        }
    }
}
