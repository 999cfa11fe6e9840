package app.cyvadex;

/**
 * The app's KRN bundles: getName is the bundle id a page is launched or looked up with.
 */
public enum ValmeDexModuleNames {
    Create("ValmeDexCreate"),
    SpecialEffect("ValmeDexSpecialEffect");

    private final String bundleName;

    ValmeDexModuleNames(String bundleName) {
        this.bundleName = bundleName;
    }

    public String getName() {
        return this.bundleName;
    }
}
