// Stands in for the pull-to-refresh layout of the maker's widget library
// (com.kwai.library.widget.refresh), which no registry serves. AndroidX SwipeRefreshLayout does
// the work: pulling the content down starts a refresh and tells the listener; setRefreshing
// shows or ends it.
package com.kwai.library.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshLayout extends SwipeRefreshLayout {

    /** Told when the user pulls to refresh. */
    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
    }

    /** How far down, in pixels, the refresh indicator rests while refreshing. */
    public void setRefreshTargetOffset(int offset) {
        setProgressViewEndTarget(false, offset);
    }
}
