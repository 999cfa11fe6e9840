// Stands in for the modal fragment registry of the maker's React Native fork, which no registry
// serves: it keeps the factory that makes a modal's fragment and the controller of its window's
// insets, for the fork's modal host.
package fragments;

import modalhost.ModalFragmentProvider;
import modalhost.SystemWindowsHandler;

public final class FragmentRegistry {

    private static ModalFragmentProvider fragmentFactory;

    private static SystemWindowsHandler insetController;

    private FragmentRegistry() {
    }

    public static void setFragmentFactory(ModalFragmentProvider factory) {
        fragmentFactory = factory;
    }

    public static ModalFragmentProvider getFragmentFactory() {
        return fragmentFactory;
    }

    public static void setInsetController(SystemWindowsHandler controller) {
        insetController = controller;
    }

    public static SystemWindowsHandler getInsetController() {
        return insetController;
    }
}
