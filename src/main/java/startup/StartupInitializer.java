package startup;

/**
 * Offered to PatchProxy first thing in the ValmeDex init module's create hook; it does no
 * start-up work of its own.
 */
public final class StartupInitializer {

    public static final StartupInitializer INSTANCE = new StartupInitializer();

    private StartupInitializer() {
    }
}
