package listener;

import android.view.View;

import com.velbeno.gifshow.valmedex.my.ValmeDexMyFragment;

import kotlin.jvm.functions.Function2;

import valmedex.tabs.ValmeDexTabComponent;

/**
 * Tab view for the published tab of the my page: the tab title with the icon hidden.
 */
public final class PublishedTabViewProvider implements Function2<Integer, ValmeDexTabComponent.TabItem, View> {
    public final ValmeDexMyFragment fragment;

    public PublishedTabViewProvider(ValmeDexMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View invoke(Integer index, ValmeDexTabComponent.TabItem item) {
        return this.fragment.createTabView(item.getTitle(), false);
    }
}
