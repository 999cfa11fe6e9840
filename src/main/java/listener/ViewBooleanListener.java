/*
 * Callback that reports a view along with a boxed checked value, which may be null.
 */
package listener;

import android.view.View;

public interface ViewBooleanListener {
  void onViewChanged(View view, Boolean checked);
}
