package launchinit;

/**
 * Run by the ValmeDex init module once every launch task has returned. What it sets up is not in
 * the tree, so init does nothing.
 */
public final class LaunchInitializer {

    public static final LaunchInitializer INSTANCE = new LaunchInitializer();

    private LaunchInitializer() {
    }

    public void init() {
    }
}
