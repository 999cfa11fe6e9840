/*
 * Consumer that makes the given view visible through the owner's setViewVisibility;
 * ViewTransitionTarget.show uses it.
 */
package app.transition;

import android.view.View;

import app.exception.OptionalUtils;

public final class RevealViewConsumer implements OptionalUtils.Consumer {
  public final ViewTransitionTarget owner;

  public RevealViewConsumer(ViewTransitionTarget viewTransitionTarget) {
    this.owner = viewTransitionTarget;
  }

  @Override
  public final void apply(Object o) {
    owner.setViewVisibility((View) o, true);
  }
}
