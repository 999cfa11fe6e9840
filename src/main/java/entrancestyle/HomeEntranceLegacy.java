package entrancestyle;

import com.velbeno.gifshow.valmedex.home.item.ValmeDexHomeEntrance;

import repository.TabRepository;

/**
 * Entrance header of the home tab page when neither the second style nor the top entrance is on:
 * the home entrance with its own model (its four create buttons and banner).
 */
public final class HomeEntranceLegacy extends ValmeDexHomeEntrance {

    public HomeEntranceLegacy(TabRepository model) {
        super(new HomeModel());
    }
}
