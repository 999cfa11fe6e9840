/*
 * Implements the event bridge on top of the shared listener list in KrnLifecycleBridge. Each
 * listener entry is tied to the calling page's Context and CatalystInstance, both found through
 * ElvoToUtils. Dispatching is delegated to KrnLifecycleBridge without checking the instance. Every
 * operation returns 1, whether or not anything was added, removed or matched.
 */
package bridge.launch;

import android.content.Context;

import app.krn.bridge2.BridgeContext;

import model.bridge.JsEventRequest;

import com.facebook.react.bridge.CatalystInstance;

import java.lang.ref.WeakReference;

import elvoto.InstanceParamsFilter;
import elvoto.InstanceTypeFilter;
import elvoto.KrnLifecycleBridge;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EventBridgeModule implements EventBridge {
  public static final Companion defaultInstance = new Companion(null);

  @Override
  public int removeEventListener(@NotNull BridgeContext bridgeContext, @NotNull JsEventRequest params) {
    Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
    Intrinsics.checkNotNullParameter(params, "params");
    KrnLifecycleBridge bridge = KrnLifecycleBridge.INSTANCE;
    CatalystInstance catalystInstance = ElvoToUtils.getCatalystInstance(bridgeContext);
    if (catalystInstance != null) {
      // The choice of filter depends only on whether the request carries a listener. Both filters
      // are built from the same instance and request. If no CatalystInstance can be resolved,
      // nothing is removed.
      if (params.getListener() != null) {
        bridge.removeMatching(KrnLifecycleBridge.listeners, new InstanceParamsFilter(catalystInstance, params));
      } else {
        bridge.removeMatching(KrnLifecycleBridge.listeners, new InstanceTypeFilter(catalystInstance, params));
      }
    }
    return 1;
  }

  @Override
  public int addEventListener(@NotNull BridgeContext bridgeContext, @NotNull JsEventRequest params) {
    Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
    Intrinsics.checkNotNullParameter(params, "params");
    KrnLifecycleBridge bridge = KrnLifecycleBridge.INSTANCE;
    Context context = bridgeContext.getContext();
    CatalystInstance catalystInstance = ElvoToUtils.getCatalystInstance(bridgeContext);
    // All three values must be present, otherwise the call does nothing and still returns 1. The
    // entry holds the context and instance through WeakReference, so the shared list does not keep
    // a finished page alive.
    if (catalystInstance != null && params.getListener() != null && context != null) {
      KrnLifecycleBridge.listeners.add(new KrnLifecycleBridge.ListenerEntry(new WeakReference<>(context),
          new WeakReference<>(catalystInstance), params.getType(), params.getListener()));
      // The refresh runs only after a real add, so the lifecycle bridge sees the new entry
      // straight away.
      bridge.refresh();
    }
    return 1;
  }

  @Override
  public int dispatchEvent(@NotNull BridgeContext bridgeContext, @NotNull String type, @Nullable String data) {
    Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
    Intrinsics.checkNotNullParameter(type, "type");
    // The event goes to KrnLifecycleBridge for every caller. It is not limited to the caller's
    // instance, and data may be null.
    KrnLifecycleBridge.INSTANCE.dispatchEvent(type, data);
    return 1;
  }

  @Override
  @NotNull
  public String getModuleName() {
    return "event";
  }

  /**
   * Holds no state. Its only field is the defaultInstance singleton.
   */
  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
    }
  }
}
