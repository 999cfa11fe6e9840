package com.kwai.component.tabs.panel;

/**
 * A panel as its owner holds it: whether it shows, closing it, and letting it go.
 */
public interface PanelHolder {
    boolean isShowing();

    void dismiss(boolean animate);

    void release();
}
