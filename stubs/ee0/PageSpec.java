// Stands in for the KCube tab framework's page spec of a container tab (the framework is not in the
// tree).
package ee0;

import ce0.TabConfig;

public class PageSpec {

    private final TabConfig config;

    public PageSpec(TabConfig config) {
        this.config = config;
    }

    public ScrollSpec scrollSpec() {
        return new ScrollSpec(config.children.size(), config.scrollable);
    }
}
