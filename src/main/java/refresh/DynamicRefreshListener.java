/*
 * RefreshListener that forwards each refresh notification to the wrapped dynamic refresh view's
 * refreshConfig method.
 */
package refresh;

import app.refresh2.RefreshListener;

import com.kwai.library.widget.refresh.KwaiDynamicRefreshView;

public final class DynamicRefreshListener implements RefreshListener {
    public final KwaiDynamicRefreshView refreshView;

    @Override
    public void onRefresh() {
        refreshView.refreshConfig();
    }

    public DynamicRefreshListener(final KwaiDynamicRefreshView refreshView) {
        this.refreshView = refreshView;
    }
}
