/*
 * Bridge context bound to one non-null Krn container. The Android context is the container's
 * activity, and the URL names the launched bundle and component. The Krn context and launch model
 * come from the container through BridgeContextHelpers.
 */
package app.krn.bridge2;

import android.content.Context;

import app.bridge.context.AbstractBridgeContext;

import kotlin.jvm.internal.Intrinsics;

import container.KrnContainer;
import krn.memory.KrnLaunchModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ContainerBridgeContext extends AbstractBridgeContext implements BridgeContext {
    @NotNull
    public final KrnContainer krnContainer;

    @Override
    @Nullable
    public KrnContainer getKrnContainer() {
        return this.krnContainer;
    }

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
    public Context getContext() {
        // Whatever the container returns is passed on, including null, with no further fallback.
        return this.krnContainer.getActivity();
    }

    /**
     * Example: bundle id "home" with component "Main" gives "home(Main)". Returns null when the
     * container has no launch model.
     */
    @Override
    @Nullable
    public String getUrl() {
        KrnLaunchModel it = this.krnContainer.getLaunchModel();
        if (it != null) {
            return it.getBundleId() + "(" + it.getComponentName() + ")";
        }
        return null;
    }

    @Override
    @NotNull
    public String getBizId() {
        return "kds";
    }

    public ContainerBridgeContext(@NotNull KrnContainer krnContainer) {
        Intrinsics.checkNotNullParameter(krnContainer, "krnContainer");
        this.krnContainer = krnContainer;
    }
}
