// Stands in for the KCube tab framework's node holder of a container view (the framework is not in
// the tree).
package he0;

import ce0.TabRegistry;
import ee0.ContainerTabNode;

public class TabNodeHolder {

    public final ContainerTabNode tabNode;

    public TabNodeHolder(ContainerTabNode tabNode) {
        this.tabNode = tabNode;
    }

    public TabRegistry registry() {
        return tabNode.registry();
    }
}
