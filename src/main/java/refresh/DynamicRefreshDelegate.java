/*
 * Dismissable that switches the wrapped refresh view back to its default style. It sets
 * useDefaultStyle before calling applyStyle(true). RefreshViewCreator hands one to each
 * DynamicRefreshHelper it creates.
 */
package refresh;

import app.ui.Dismissable;

import com.kwai.library.widget.refresh.KwaiDynamicRefreshView;
import com.kwai.library.widget.refresh.KwaiRefreshView;

public final class DynamicRefreshDelegate implements Dismissable {
    public final KwaiDynamicRefreshView refreshView;

    public DynamicRefreshDelegate(final KwaiDynamicRefreshView refreshView) {
        this.refreshView = refreshView;
    }

    @Override
    public void dismiss() {
        KwaiRefreshView view = refreshView;
        view.useDefaultStyle = true;
        view.applyStyle(true);
    }
}
