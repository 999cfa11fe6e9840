/*
 * Reports a gender tap with the value "female" and the fragment's content package. CompoundButton
 * toggles its own checked state before this listener runs, so this handler only logs.
 */
package login.register;

import android.view.View;

import app.login.event.GenderEventReporter;

public final class FemaleClickListener implements View.OnClickListener {
    public final RegisterUserInfoPresenter presenter;

    public FemaleClickListener(RegisterUserInfoPresenter registerUserInfoPresenter) {
        this.presenter = registerUserInfoPresenter;
    }

    @Override
    public final void onClick(View view) {
        GenderEventReporter.reportGenderClick(this.presenter.fragment.getContentPackage(), "female");

    }
}
