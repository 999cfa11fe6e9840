/*
 * Ties an action registration to an AndroidX Lifecycle. The constructor adds itself as an
 * observer. Either an explicit release or the lifecycle's destroy event then unregisters actionId
 * from the registry, clears action and removes the observer. A null action marks the released
 * state, so whichever path runs first does the work and the other returns early.
 */
package com.kwai.kcube.communication.downward.action;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import actions.ActionId;
import actions.ActionRegistry;

public final class AutoReleasable
  implements releasable.Releasable, DefaultLifecycleObserver
{
  public ActionRegistry action;

  public final ActionId<?> actionId;

  public final Lifecycle lifeCycle;

  @Override
  public boolean isReleased() {
    if (this.action == null) {
      return true;
    }
    return false;
  }

  @Override
  public void release() {
    if (isReleased()) {
      return;
    }
    ActionRegistry current = this.action;
    if (current != null) {
      current.unregister(this.actionId);
    }
    this.action = null;
    this.lifeCycle.removeObserver(this);
  }

  @Override
  public void onDestroy(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onDestroy(owner);
    if (isReleased()) {
      return;
    }
    ActionRegistry current = this.action;
    if (current != null) {
      current.unregister(this.actionId);
    }
    this.action = null;
    this.lifeCycle.removeObserver(this);
  }

  /**
   * A null action makes the object released from the start, so neither path ever removes the
   * observer added here.
   */
  public AutoReleasable(ActionRegistry action, ActionId<?> actionId, Lifecycle lifeCycle) {
    this.action = action;
    this.actionId = actionId;
    this.lifeCycle = lifeCycle;
    lifeCycle.addObserver(this);
  }
}
