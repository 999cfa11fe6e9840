/*
 * Forwards a checkbox click to onProtocolClick only while the checkbox is VISIBLE, so a checkbox
 * that is invisible or gone cannot toggle the agreement.
 */
package app.login.protocol;

import android.view.View;

public final class CheckboxVisibleClickListener implements View.OnClickListener {
    public final BaseProtocolPresenter presenter;

    public CheckboxVisibleClickListener(BaseProtocolPresenter baseProtocolPresenter) {
        this.presenter = baseProtocolPresenter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseProtocolPresenter baseProtocolPresenter = this.presenter;
        if (baseProtocolPresenter.checkbox.getVisibility() == View.VISIBLE) {
            baseProtocolPresenter.onProtocolClick();
        }
    }
}
