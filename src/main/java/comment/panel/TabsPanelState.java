/*
 * Plain holder for one panel's shared objects: controller, config, host fragment, tab container,
 * pager, tab list, subjects of TabItem and View, page layout spec and root view. Accessors read
 * and write these fields directly, so a value set through one accessor is what every other reader
 * of the same instance sees.
 */
package comment.panel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.kwai.component.tabs.panel.TabItem;
import com.kwai.component.tabs.panel.TabsPanelConfig;
import com.kwai.component.tabs.panel.TabsPanelHostFragment;

import io.reactivex.subjects.PublishSubject;

import kcmp.tag.TagQuery;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared state for one panel, found by tag lookup. The "provider" tag yields a new
 * CommentPanelRegistrar on every call.
 */
public class TabsPanelState implements TagQuery {
    public PanelController panelController;
    public TabsPanelConfig config;
    public TabsPanelHostFragment hostFragment;
    public LinearLayout tabsContainer;
    public ViewPager viewPager;
    /**
     * Stored by reference; TabListAccessor assigns the caller's list without copying it.
     */
    public List<TabItem> tabs;
    public PublishSubject<TabItem> tabHolder;
    public PublishSubject<View> viewHolder;
    public TabLayoutSpec pageHolder;
    public View rootView;

    public TabsPanelState() {
    }

    @Override
    public Object getObjectByTag(String tag) {
        return tag.equals("provider") ? new CommentPanelRegistrar() : null;
    }

    /**
     * Any tag other than "provider" still yields a one-entry map of TabsPanelState.class to null;
     * a null tag throws NullPointerException.
     */
    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        HashMap<Class, Object> map = new HashMap<>();
        if (tag.equals("provider")) {
            map.put(TabsPanelState.class, new CommentPanelRegistrar());
        } else {
            map.put(TabsPanelState.class, null);
        }

        return map;
    }
}
