// Stands in for the bubble popup of the maker's popup library (com.kwai.library.widget.popup),
// which no registry serves: a popup that points at an anchor view. defaultStyle is the style a
// bubble takes when its builder names none.
package com.kwai.library.widget.popup.bubble;

import com.kwai.library.widget.popup.common.Popup;

public class Bubble extends Popup {

    public static int defaultStyle;

    protected Bubble(Popup.Builder builder) {
        super(builder);
    }
}
