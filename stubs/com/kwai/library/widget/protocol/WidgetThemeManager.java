// Stands in for the widget theme registry of the maker's widget library
// (com.kwai.library.widget.protocol), which no registry serves: the theme a widget class is
// drawn with. No theme is registered in this build, so every widget keeps its own (0).
package com.kwai.library.widget.protocol;

public final class WidgetThemeManager {

    public static final WidgetThemeManager INSTANCE = new WidgetThemeManager();

    private WidgetThemeManager() {
    }

    public int findThemeId(String widgetClassName) {
        return 0;
    }
}
