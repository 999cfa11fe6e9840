package app.ui.widget;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view whose alpha follows its state: enabledAlpha at rest, and disabledAlpha when it is
 * disabled or pressed while clickable.
 */
public class DimmableImageView extends AppCompatImageView {
  public float enabledAlpha = 1.0f;
  public float disabledAlpha = 0.4f;
  
  public DimmableImageView(Context context) {
    super(context);
  }
  
  @Override
  public void setPressed(boolean pressed) {
    super.setPressed(pressed);
    if (isEnabled()) {
      // For example, an enabled, clickable, pressed view gets 0.4, and the same view pressed but
      // not clickable stays at 1.0.
      setAlpha(pressed && isClickable() ? disabledAlpha : enabledAlpha);
    } else {
      setAlpha(disabledAlpha);
    }
  }
  
  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    setAlpha(enabled ? enabledAlpha : disabledAlpha);
  }
}
