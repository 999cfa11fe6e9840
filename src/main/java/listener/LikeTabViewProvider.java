package listener;

import android.view.View;

import com.velbeno.gifshow.valmedex.my.ValmeDexMyFragment;

import kotlin.jvm.functions.Function2;

import valmedex.tabs.ValmeDexTabComponent;

/**
 * Tab view for the liked tab of the my page. It starts with the icon hidden; the icon then follows
 * whether the like list is private (see LikeTabObserver).
 */
public final class LikeTabViewProvider implements Function2<Integer, ValmeDexTabComponent.TabItem, View> {
    public final ValmeDexMyFragment fragment;

    public LikeTabViewProvider(ValmeDexMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View invoke(Integer index, ValmeDexTabComponent.TabItem item) {
        return this.fragment.createTabView(item.getTitle(), false);
    }
}
