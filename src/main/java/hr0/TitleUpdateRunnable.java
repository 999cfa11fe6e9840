/*
 * Holds a navigation bar and a sheet config from construction; only at run time does it read
 * config.titleText, so a title changed before the task runs is the one shown.
 */
package hr0;

import android.view.View;

import bottomsheet.SheetConfig;

import com.kwai.kds.krn.api.page.view.KrnBottomSheetNavigationBar;

/** Shows the config's title in a sheet's navigation bar. */
public final class TitleUpdateRunnable implements Runnable {
    private final KrnBottomSheetNavigationBar navigationBar;
    private final SheetConfig config;

    public TitleUpdateRunnable(KrnBottomSheetNavigationBar navigationBar, SheetConfig config) {
        this.navigationBar = navigationBar;
        this.config = config;
    }

    @Override
    public void run() {
        navigationBar.titleView.setText(config.titleText);
        // The title view is made visible on every run, whatever visibility it had before.
        navigationBar.titleView.setVisibility(View.VISIBLE);
    }
}
