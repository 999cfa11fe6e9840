package startup;

/**
 * Offered to PatchProxy first thing in the ValmeDex init module's create hook; its own start-up
 * work is not in the tree.
 */
public final class StartupInitializer {

    public static final StartupInitializer INSTANCE = new StartupInitializer();

    private StartupInitializer() {
    }
}
