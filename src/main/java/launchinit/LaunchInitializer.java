package launchinit;

/**
 * Run by the ValmeDex init module once every launch task has returned; init does nothing.
 */
public final class LaunchInitializer {

    public static final LaunchInitializer INSTANCE = new LaunchInitializer();

    private LaunchInitializer() {
    }

    public void init() {
    }
}
