// Stands in for the KCube tab framework's container tab node (the framework is not in the tree): a
// tab whose page is a pager of its child tabs; it keeps which child is selected.
package ee0;

import ce0.TabConfig;
import ce0.TabNode;

public class ContainerTabNode extends TabNode {

    private int selectedIndex;

    public ContainerTabNode(TabConfig config, TabNode parent) {
        super(config, parent);
        selectedIndex = config.selectedIndex;
    }

    public PageSpec pageSpec() {
        return new PageSpec(config());
    }

    public DecoratorSpec decoratorSpec() {
        return new DecoratorSpec(config());
    }

    public int selectedIndex() {
        return selectedIndex;
    }

    /** The position of a child tab, by its id; -1 for a tab that is not a child of this one. */
    public int indexOf(TabNode child) {
        for (int i = 0; i < config().children.size(); i++) {
            if (config().children.get(i).id.equals(child.config().id)) {
                return i;
            }
        }
        return -1;
    }

    /** Asks the pager to show the child at index. */
    public void select(int index) {
        observable.notifySelect(index);
    }

    /** The pager shows the child at index. */
    public void onPageSelected(int index) {
        selectedIndex = index;
    }
}
