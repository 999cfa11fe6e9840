// Stand-in for the share lib's section consumer, which no registry serves: each section the
// stream emits takes the place of the panel's section of the same id.
package binder;

import com.kwai.sharelib.ui.SharePanelFragment;

import io.reactivex.functions.Consumer;
import panel.ShareSection;

public class SectionConsumer implements Consumer<ShareSection> {
    private final SharePanelFragment fragment;

    public SectionConsumer(SharePanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(ShareSection section) {
        fragment.replaceSection(section);
    }
}
