/*
 * Condition for the pressed overlay directive: true for any foreground percent other than exactly
 * 0, so 0.5 shows the overlay and 0 hides it.
 */
package ui.button;

import kotlin.jvm.functions.Function0;

public final class ForegroundVisibleCheck implements Function0 {
    public final ButtonView view;

    @Override
    public final Object invoke() {
        return Boolean.valueOf(!(((ButtonAttr) this.view.getAttr()).getForegroundPercent() == 0.0f));
    }

    public ForegroundVisibleCheck(ButtonView buttonView) {
        this.view = buttonView;
    }
}
