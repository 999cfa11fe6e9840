/*
 * Runnable that animates the refresh layout to its refreshOffset, passing the layout's own offset
 * listener, so the move can be posted to run later.
 */
package refresh;

import com.kwai.library.widget.refresh.RefreshLayout;

public final class ScrollToTopTask implements Runnable {

	public final RefreshLayout layout;

	@Override
	public final void run() {
		RefreshLayout layout = this.layout;
		// The cast truncates toward zero; for example, an offset of 120.7 animates to 120.
		layout.animateToOffset((int) layout.refreshOffset, layout.offsetAnimationListener);
	}

	public ScrollToTopTask(final RefreshLayout layout) {
		this.layout = layout;
	}
}
