/*
 * Creates a PanelEvents instance, given the useFragmentsToggle flag.
 */
package comment.panel;

import com.kwai.component.tabs.panel.PanelEvents;

public interface PanelFactory {
    PanelEvents createPanel(boolean useFragmentsToggle);
}
