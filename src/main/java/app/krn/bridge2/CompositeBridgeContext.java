/*
 * Chains two bridge contexts, which are also handed to ChainedBridgeContext, and resolves the Krn
 * container from the primary first and the fallback second. The Krn context and launch model
 * follow from whichever container is found.
 */
package app.krn.bridge2;

import app.bridge.context.ChainedBridgeContext;

import kotlin.jvm.internal.Intrinsics;

import container.KrnContainer;
import krn.memory.KrnLaunchModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CompositeBridgeContext extends ChainedBridgeContext implements BridgeContext {

    public final BridgeContext fallback;
    @Nullable
    public final BridgeContext primary;

    @Override
    @Nullable
    public Object getKrnContext() {
        return BridgeContext.BridgeContextHelpers.krnContextOf(this);
    }

    @Override
    @Nullable
    public KrnLaunchModel getLaunchModel() {
        return BridgeContext.BridgeContextHelpers.launchModelOf(this);
    }

    @Override
    @Nullable
    public KrnContainer getKrnContainer() {
        BridgeContext bridgeContext = this.primary;
        KrnContainer krnContainer = null;
        if (bridgeContext != null) {
            krnContainer = bridgeContext.getKrnContainer();
        }
        if (krnContainer != null) {
            return krnContainer;
        }
        // Reached when primary is null or has no container. With a DefaultBridgeContext fallback
        // this returns null, so all three Krn values are null.
        return this.fallback.getKrnContainer();
    }

    public CompositeBridgeContext(@Nullable BridgeContext bridgeContext, @NotNull BridgeContext globalBridgeContext) {
        super(bridgeContext, globalBridgeContext);
        // The null check runs only after super has already received the value.
        Intrinsics.checkNotNullParameter(globalBridgeContext, "globalBridgeContext");
        this.primary = bridgeContext;
        this.fallback = globalBridgeContext;
    }
}
