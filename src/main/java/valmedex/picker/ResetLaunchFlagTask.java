package valmedex.picker;

/**
 * Clears the launch guard of {@link ValmeDexPickerLauncher} so the picker can be opened again.
 */
public final class ResetLaunchFlagTask implements Runnable {
    /**
     * This task holds no state, so one shared instance is posted for every launch.
     */
    public static final ResetLaunchFlagTask INSTANCE = new ResetLaunchFlagTask();

    @Override
    public final void run() {
        ValmeDexPickerLauncher.launching = false;
    }
}
