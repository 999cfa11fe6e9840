/*
 * Bridge context built around a ReactContext with an optional Krn container. The container comes
 * from the field when it is set, and otherwise from the Krn context attached to the ReactContext;
 * the URL, Krn context and launch model all derive from that result. The Android context falls
 * back from the container's activity to the React current activity and then to the ReactContext
 * itself, so it is never null.
 */
package app.krn.bridge2;

import android.app.Activity;
import android.content.Context;

import app.bridge.context.AbstractBridgeContext;

import com.facebook.react.bridge.ReactContext;

import kotlin.jvm.internal.Intrinsics;

import container.KrnContainer;
import com.kuaishou.krn.context.KrnContext;
import com.kuaishou.krn.context.KrnContextUtils;
import krn.memory.KrnLaunchModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ZenvoLioContext extends AbstractBridgeContext implements BridgeContext {
    /**
     * Mutable and nullable; setting it later takes precedence over the lookup through the
     * ReactContext.
     */
    @Nullable
    public KrnContainer krnContainer;
    @NotNull
    public final ReactContext reactContext;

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
    public String getUrl() {
        String pageName = null;
        KrnContainer container = getKrnContainer();
        if (container != null) {
            KrnLaunchModel it = container.getLaunchModel();
            if (it != null) {
                pageName = it.getBundleId() + "(" + it.getComponentName() + ")";
            }
        }
        return pageName;
    }

    @Override
    @Nullable
    public KrnContainer getKrnContainer() {
        KrnContainer it = this.krnContainer;
        if (it != null) {
            return it;
        }
        // Only consulted when the field is null.
        KrnContext krnContext = KrnContextUtils.getKrnContext(this.reactContext);
        if (krnContext != null) {
            return krnContext.getContainer();
        }
        return null;
    }

    @Override
    @NotNull
    public Context getContext() {
        Activity activity;
        // Reads only the field, not the ReactContext lookup used by getKrnContainer, so a
        // container known only through the Krn context is not used here.
        KrnContainer container = this.krnContainer;
        if (container != null) {
            activity = container.getActivity();
        } else {
            activity = null;
        }
        if (activity != null) {
            return activity;
        }
        Activity currentActivity = this.reactContext.getCurrentActivity();
        if (currentActivity != null) {
            return currentActivity;
        }
        // Last resort, which keeps the non-null contract.
        return this.reactContext;
    }

    @Override
    @NotNull
    public String getBizId() {
        return "kds";
    }

    public ZenvoLioContext(@Nullable KrnContainer krnContainer, @NotNull ReactContext reactContext) {
        Intrinsics.checkNotNullParameter(reactContext, "reactContext");
        this.krnContainer = krnContainer;
        this.reactContext = reactContext;
    }
}
