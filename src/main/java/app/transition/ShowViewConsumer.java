/*
 * Consumer that makes the given view visible through the owner's setViewVisibility; setSnapshot
 * uses it when the snapshot comes back.
 */
package app.transition;

import android.view.View;

import app.exception.OptionalUtils;

public final class ShowViewConsumer implements OptionalUtils.Consumer {
  public final ViewTransitionTarget owner;

  public ShowViewConsumer(ViewTransitionTarget viewTransitionTarget) {
    this.owner = viewTransitionTarget;
  }

  @Override
  public final void apply(Object o) {
    owner.setViewVisibility((View) o, true);
  }
}
