package tabevent;

import com.velbeno.gifshow.valmedex.main.ValmeDexHomeBottomBar;

/**
 * Asks the home bottom bar to switch to a tab, as a tap on that tab would.
 */
public final class TabSwitchEvent {
    public final ValmeDexHomeBottomBar.HomePageType pageType;

    public TabSwitchEvent(ValmeDexHomeBottomBar.HomePageType pageType) {
        this.pageType = pageType;
    }
}
