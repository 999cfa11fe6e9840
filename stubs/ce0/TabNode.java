// Stands in for the KCube tab framework's tab node (the framework is not in the tree): one tab of
// the tab tree, made from its config under its parent container's node.
package ce0;

import ee0.ContainerTabNode;

public class TabNode {

    public final TabNodeObservable observable = new TabNodeObservable();

    private final TabConfig config;
    private final TabNode parent;
    private final TabRegistry registry = new TabRegistry();

    public TabNode(TabConfig config, TabNode parent) {
        this.config = config;
        this.parent = parent;
    }

    public TabConfig config() {
        return config;
    }

    public TabNode parent() {
        return parent;
    }

    public TabRegistry registry() {
        return registry;
    }

    /** The node of a child tab: a container node for a config with child tabs. */
    public TabNode createChild(TabConfig childConfig) {
        return childConfig.isContainer()
                ? new ContainerTabNode(childConfig, this)
                : new TabNode(childConfig, this);
    }

    /** Asks each container above this tab to show it. */
    public void requestSelect() {
        if (parent != null) {
            parent.registry.dispatchSelectRequest(this);
            parent.requestSelect();
        }
    }
}
