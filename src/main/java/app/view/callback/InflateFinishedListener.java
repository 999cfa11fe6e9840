package app.view.callback;

import android.view.View;
import android.view.ViewGroup;

public interface InflateFinishedListener {
    /**
     * Called when inflation ends, with the inflated view, its layout id and the parent.
     */
    void onInflateFinished(@g0.a_2 View resultView, int resId, ViewGroup parentView);
}
