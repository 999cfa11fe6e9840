/*
 * Routes property notifications to the PagerState that ModuleRegistry.pagerStates holds under the
 * page id of a fixed PagerInfo. getSource resolves that state on each call, and overwrite and
 * write both do nothing when it returns null. In debug mode an empty id or a missing state throws
 * instead of falling back or returning null.
 */
package reactive;

import com.kwai.kcmp.core.exception.ReactiveObserverNotFoundException;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.kcmp.base.PagerInfo;
import app.rx.KeyValueSink;

import bridge.BridgeManager;
import bridge.ModuleRegistry;

public final class ScopedReactiveHook implements KeyValueSink {
  @NotNull
  public final PagerInfo scope;

  @Override
  @Nullable
  public PagerState getSource() {
    String pagerId = this.scope.getPagerId();
    // pagerId 为空时回退到当前实例 ID
    if ((pagerId.length() == 0 ? 1 : 0) != 0) {
      if (PagerState.companion.isDebugEnabled()) {
        throw new ReactiveObserverNotFoundException("PagerScope not initialized");
      }
      pagerId = BridgeManager.INSTANCE.getCurrentInstanceId();
    }
    PagerState result = ModuleRegistry.pagerStates.get(pagerId);
    // Outside debug mode a missing entry yields null, which both notification methods treat as
    // nothing to notify.
    if (result == null && PagerState.companion.isDebugEnabled()) {
      throw new ReactiveObserverNotFoundException("ReactiveObserver not found: " + pagerId);
    }
    return result;
  }

  public ScopedReactiveHook(@NotNull PagerInfo scope) {
    Intrinsics.checkNotNullParameter(scope, "scope");
    this.scope = scope;
  }

  @Override
  public void overwrite(@NotNull String propertyOwner, @NotNull String propertyName) {
    Intrinsics.checkNotNullParameter(propertyOwner, "propertyOwner");
    Intrinsics.checkNotNullParameter(propertyName, "propertyName");
    PagerState pagerState = getSource();
    if (pagerState != null) {
      // Unlike write, this path leaves BridgeManager's current instance id unchanged.
      pagerState.notifyOverwrite(propertyOwner, propertyName);
    }
  }

  @Override
  public void write(@NotNull String propertyOwner, @NotNull String propertyName) {
    Intrinsics.checkNotNullParameter(propertyOwner, "propertyOwner");
    Intrinsics.checkNotNullParameter(propertyName, "propertyName");
    PagerState pagerState = getSource();
    if (pagerState != null) {
      // 通知期间把当前实例 ID 切换为本作用域的页面 ID，结束后恢复
      String oldId = BridgeManager.INSTANCE.getCurrentInstanceId();
      BridgeManager.INSTANCE.setCurrentInstanceId(this.scope.getPagerId());
      // The finally restores the previous id even if notifyWrite throws, so the switch does not
      // carry over to later callers.
      try {
        pagerState.notifyWrite(propertyOwner, propertyName);
      } finally {
        BridgeManager.INSTANCE.setCurrentInstanceId(oldId);
      }
    }
  }
}
