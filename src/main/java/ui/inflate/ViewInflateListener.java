/*
 * Callback told when a view finishes inflating, with its position and parent.
 */
package ui.inflate;

import android.view.View;
import android.view.ViewGroup;

public interface ViewInflateListener {
  void onInflateFinished(@androidx.annotation.NonNull View view, int position, ViewGroup parent);
}
