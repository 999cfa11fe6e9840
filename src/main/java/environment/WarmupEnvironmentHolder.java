package environment;

import warmupdeps.WarmupDependency;

/**
 * Holds the warmup's app environment; the warmup init module sets instance in the main process.
 */
public class WarmupEnvironmentHolder {

    public static WarmupEnvironmentHolder instance;

    public final WarmupDependency dependency;

    public WarmupEnvironmentHolder(WarmupDependency dependency) {
        this.dependency = dependency;
    }
}
