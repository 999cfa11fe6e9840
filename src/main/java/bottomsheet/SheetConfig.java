package bottomsheet;

/** The navigation bar config of a KRN bottom sheet, as the page sends it. */
public class SheetConfig {
    /** True when the sheet stays light even while the app is in dark mode. */
    public boolean disableDarkMode;
}
