/*
 * Finds the CatalystInstance behind a bridge call by walking from the BridgeContext to its
 * container, then the container's context, then the context's React instance. Any missing link
 * along that path makes the result null.
 */
package bridge.launch;

import app.krn.bridge2.BridgeContext;

import com.facebook.react.bridge.CatalystInstance;

import container.KrnContainer;

import com.kuaishou.krn.context.KrnContext;

import org.jetbrains.annotations.Nullable;

import com.kuaishou.krn.instance.KrnReactInstance;

public final class ElvoToUtils {

  /**
   * Returns null when bridgeContext, its container or the container's context is null, when that
   * context is not a KrnContext, or when it has no React instance.
   */
  @Nullable
  public static final CatalystInstance getCatalystInstance(@Nullable BridgeContext bridgeContext) {
    Object krnContext = null;
    if (bridgeContext != null) {
      KrnContainer container = bridgeContext.getKrnContainer();
      krnContext = container != null ? container.getKrnContext() : null;
    }
    if (krnContext instanceof KrnContext) {
      KrnReactInstance reactInstance = ((KrnContext) krnContext).getReactInstance();
      if (reactInstance != null) {
        return reactInstance.getCatalystInstance();
      }
    }
    return null;
  }
}
