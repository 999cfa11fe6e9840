package bottomsheet;

import java.util.ArrayList;
import java.util.List;

import navigation.NavigationItem;

/**
 * The navigation bar config of a KRN bottom sheet, as the page sends it: up to two icons on the
 * left and three on the right, the title, the close button's style (1: black) and the bar's
 * background colours for light and dark mode.
 */
public class SheetConfig {
    /** True when the sheet stays light even while the app is in dark mode. */
    public boolean disableDarkMode;
    public List<NavigationItem> leftItems = new ArrayList<>();
    public List<NavigationItem> rightItems = new ArrayList<>();
    public String titleText;
    public int closeType;
    public String navBarBackgroundColor;
    public String navBarBackgroundColorDark;
}
