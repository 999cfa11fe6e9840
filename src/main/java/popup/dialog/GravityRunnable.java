package popup.dialog;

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
    // Gravity 0 keeps the current gravity unless the text has more than three lines.
    if (gravity != 0) {
      textView.setGravity(gravity);
    } else if (textView.getLineCount() > 3) {
      // Gravity.LEFT | Gravity.CENTER_VERTICAL
      textView.setGravity(19);
    }
  }
}
