// Stands in for the KCube tab framework's decorator spec of a container tab (the framework is not in
// the tree): the config's decorator, or one that adds no views.
package ee0;

import ce0.TabConfig;
import sd0.ContainerDecorator;

public class DecoratorSpec {

    private final TabConfig config;

    public DecoratorSpec(TabConfig config) {
        this.config = config;
    }

    public ContainerDecorator decorator() {
        if (config.decoratorClass == null) {
            return new ContainerDecorator();
        }
        try {
            return config.decoratorClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make decorator " + config.decoratorClass.getName(), e);
        }
    }
}
