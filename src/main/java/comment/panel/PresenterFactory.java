/*
 * Builds a PresenterV2 for the panel from a TabsPanelConfig.
 */
package comment.panel;

import com.kwai.component.tabs.panel.TabsPanelConfig;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

public interface PresenterFactory {
    PresenterV2 createPresenter(TabsPanelConfig config);
}
