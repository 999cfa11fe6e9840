package fragmentfactory;

/** Where the push settings page's list fragments are made (a point a hot patch may take over). */
public final class PushSettingsFragmentFactory {
    private PushSettingsFragmentFactory() {
    }
}
