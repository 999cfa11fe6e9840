/*
 * Callback that receives an inflated view, its layout resource id and its parent.
 */
package app.view.callback;

import android.view.View;
import android.view.ViewGroup;

public interface InflateFinishedListener {
    void onInflateFinished(@androidx.annotation.NonNull View resultView, int resId, ViewGroup parentView);
}
