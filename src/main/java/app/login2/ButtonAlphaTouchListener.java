/*
 * Dims the presenter's login button to half opacity while a finger is down and restores full
 * opacity on release or cancel.
 */
package app.login2;

import android.view.MotionEvent;
import android.view.View;

public final class ButtonAlphaTouchListener implements View.OnTouchListener {
  public final HistoryLoginPresenter presenter;

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    HistoryLoginPresenter presenter = this.presenter;
    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
      presenter.loginButton.setAlpha(0.5F);
    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP
        || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
      presenter.loginButton.setAlpha(1.0F);
    }
    // Returning false leaves the event unconsumed, so the button's own click handling still runs.
    return false;
  }

  public ButtonAlphaTouchListener(HistoryLoginPresenter presenter) {
    this.presenter = presenter;
  }
}
