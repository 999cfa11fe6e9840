package jsbridgeui;

import android.view.ViewGroup;


/** Where a bridge dialog that must sit above everything is laid: the top window of the page in front. */
public final class DialogTopHelper {
    private DialogTopHelper() {
    }

    /** The decor view of the top window of the page in front (a dialog or sheet over it); null without one. */
    public static ViewGroup getTopContainer() {
        return overlay.TopContainerProvider.getTopContainer();
    }
}
