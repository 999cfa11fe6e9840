/*
 * ViewFactory that inflates the refresh header layout into the container and wires the dynamic
 * refresh view to it. When both animation stubs are found, it attaches a DynamicRefreshHelper
 * once, built from the global config and a DynamicRefreshDelegate. If either stub is missing, the
 * view is forced to its default style instead.
 */
package refresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import app.refresh2.RefreshManager;
import app.ui.DynamicRefreshHelper;
import app.ui.ViewFactory;

import com.kwai.kling.R;
import com.kwai.library.widget.refresh.KwaiDynamicRefreshView;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class RefreshViewCreator implements ViewFactory {
    public final KwaiDynamicRefreshView refreshView;

    public RefreshViewCreator(final KwaiDynamicRefreshView refreshView) {
        this.refreshView = refreshView;
    }

    @NotNull
    @Override
    public View createView(@NotNull final Context context, @NotNull final ViewGroup container) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(container, "container");
        // Because attachToRoot is true, inflate adds the layout to the container and returns the
        // container itself. The stubs are therefore looked up within the container, and the
        // container is what gets returned.
        final View inflated = LayoutInflater.from(context).inflate(2131559160, container, true);
        KwaiDynamicRefreshView refreshView = this.refreshView;
        Intrinsics.checkNotNullExpressionValue(inflated, "this");
        Objects.requireNonNull(refreshView);
		
		ViewStub pullView = inflated.findViewById(R.id.wgt_lottie_pull);
		ViewStub refreshingView = inflated.findViewById(R.id.wgt_lottie_refresh);
		
		if (pullView != null && refreshingView != null) {
			// The null check keeps any existing helper, so building the view again does not
			// replace it.
			if (refreshView.dynamicRefreshHelper == null) {
				refreshView.dynamicRefreshHelper = new DynamicRefreshHelper(pullView, refreshingView, RefreshManager.getGlobalConfig(), new DynamicRefreshDelegate(refreshView));
			}
		} else {
			// Without both stubs there is nothing for the dynamic animations to inflate into, so
			// the default style is forced.
			refreshView.setForceDefault(true);
		}
		
        Intrinsics.checkNotNullExpressionValue(inflated, "LayoutInflater.from(cont\u2026teRefreshDelegate(this) }");
        return inflated;
    }
}
