package popup.dialog;

import android.view.Gravity;
import android.widget.TextView;

public final class GravityRunnable implements Runnable {

  public final int gravity;
  public final TextView textView;

  public GravityRunnable(int gravity, TextView textView) {
    this.gravity = gravity;
    this.textView = textView;
  }

  @Override
  public final void run() {
    // No gravity keeps the current gravity unless the text has more than three lines.
    if (gravity != Gravity.NO_GRAVITY) {
      textView.setGravity(gravity);
    } else if (textView.getLineCount() > 3) {
      textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }
  }
}
