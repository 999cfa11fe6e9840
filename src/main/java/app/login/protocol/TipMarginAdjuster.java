/*
 * Runnable posted after the tip text is bound; it moves the checkbox up so that it lines up with a
 * tip that wraps onto several lines.
 */
package app.login.protocol;

import android.view.ViewGroup;

public final class TipMarginAdjuster implements Runnable {
    public final BaseProtocolPresenter presenter;

    public TipMarginAdjuster(BaseProtocolPresenter baseProtocolPresenter) {
        this.presenter = baseProtocolPresenter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BaseProtocolPresenter baseProtocolPresenter = this.presenter;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) baseProtocolPresenter.checkbox.getLayoutParams();
        // Move the checkbox up by half of the extra height of a multi-line tip
        marginLayoutParams.topMargin -= ((baseProtocolPresenter.protocolTip.getLineCount() - 1) * baseProtocolPresenter.protocolTip.getLineHeight()) / 2;
        baseProtocolPresenter.checkbox.setLayoutParams(marginLayoutParams);
    }
}
