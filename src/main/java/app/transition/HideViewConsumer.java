/*
 * Consumer for OptionalUtils.ifNonNull that hides the given view through the owner's
 * setViewVisibility, so that method's checks still apply.
 */
package app.transition;

import android.view.View;

import app.exception.OptionalUtils;

public final class HideViewConsumer implements OptionalUtils.Consumer {
  public final ViewTransitionTarget owner;

  public HideViewConsumer(ViewTransitionTarget viewTransitionTarget) {
    this.owner = viewTransitionTarget;
  }

  @Override
  public final void apply(Object o) {
    owner.setViewVisibility((View) o, false);
  }
}
