// Stands in for the KCube tab framework's tab config (the framework is not in the tree): a tab's id
// and title, the fragment that shows it, or, for a container tab, its child tabs, the one selected
// at first, whether its content scrolls under a nested-scroll header, and the decorator that adds
// views around its pager. Kept in a tab fragment's arguments.
package ce0;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import sd0.ContainerDecorator;

public class TabConfig implements Serializable {

    public final String id;
    public final String title;
    public Class<? extends Fragment> fragmentClass;
    public final List<TabConfig> children = new ArrayList<>();
    public int selectedIndex;
    public boolean scrollable;
    public Class<? extends ContainerDecorator> decoratorClass;

    public TabConfig(String id, String title) {
        this.id = id;
        this.title = title;
    }

    /** A tab with child tabs is a container. */
    public boolean isContainer() {
        return !children.isEmpty();
    }
}
