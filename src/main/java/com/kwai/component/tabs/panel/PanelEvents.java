package com.kwai.component.tabs.panel;

/**
 * Events a panel sends out; its listener hears when the panel asks to close and why (the close
 * button sends 3).
 */
public interface PanelEvents {

    interface Listener {
        void onPanelCloseEvent(int code);
    }
}
