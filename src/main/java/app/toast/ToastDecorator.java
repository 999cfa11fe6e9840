package app.toast;

import androidx.annotation.NonNull;

/**
 * Changes a toast after its view is made and before it shows.
 */
public interface ToastDecorator {
  void apply(@NonNull Object toast);
}
