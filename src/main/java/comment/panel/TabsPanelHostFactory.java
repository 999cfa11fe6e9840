/*
 * Creates host fragments; implementations must not return null.
 */
package comment.panel;

import com.kwai.component.tabs.panel.TabsPanelHostFragment;

public interface TabsPanelHostFactory {
    @androidx.annotation.NonNull
    TabsPanelHostFragment create();
}
