/*
 * On each refresh callback, recomputes whether the layout's holiday background should show and
 * acts only when that flag changes. Nothing happens when the layout has no background view.
 * Showing requires RefreshManager.isEnabled() and a refresh view that does not block the
 * background. Switching on prepares and loads the background; switching off clears the image and
 * restores the content's saved layout params.
 */
package refresh;

import android.net.Uri;
import android.view.View;

import app.refresh2.RefreshListener;
import app.refresh2.RefreshManager;
import app.startup2.LogOptFlag;

import com.kwai.library.widget.refresh.KwaiRefreshView;
import com.kwai.library.widget.refresh.RefreshLayout;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.utility.Log;

public final class HolidayBackgroundCallback implements RefreshListener {

	public final RefreshLayout layout;

	@Override
	public final void onRefresh() {
		RefreshLayout layout = this.layout;
		if (layout.holidayBackgroundView != null) {
			KwaiRefreshView view = layout.refreshView;
			boolean enabled = false;
			// blocked is 1 when the refresh view is missing or blocks the background, so a missing
			// view also keeps it off.
			int blocked = view != null && !view.blocksHolidayBackground() ? 0 : 1;
			if (RefreshManager.isEnabled() && blocked == 0) {
				enabled = true;
			}

			if (LogOptFlag.logOptFlag != 0) {
				Log.info("RefreshLayout", "holiday background enable: " + enabled);
			}

			// Comparing with the stored flag means repeated refreshes under unchanged conditions
			// do no work.
			if (layout.holidayBackgroundEnabled != enabled) {
				layout.holidayBackgroundEnabled = enabled;
				if (enabled) {
					layout.prepareHolidayBackground();
					layout.loadHolidayBackground(layout.holidayBackgroundView);
				} else {
					View background = layout.holidayBackgroundView;
					if (background instanceof KwaiImageView) {
						((KwaiImageView) background).setImageURI((Uri) null);
					}

					RefreshLayout.LayoutParams params = layout.savedLayoutParams;
					if (params != null) {
						layout.refreshContent.setLayoutParams(params);
					}
				}
			}
		}
	}

	public HolidayBackgroundCallback(final RefreshLayout layout) {
		this.layout = layout;
	}
}
