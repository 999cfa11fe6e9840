/*
 * Click handler for a row's slide-out remove button: unless PatchProxy takes the call, a phone
 * whose index is not 0 is removed through the adapter's PhoneSelector and its row is closed.
 */
package app.account.select;

import android.view.View;

import app.account.select.PhoneListAdapter.PhoneItemPresenter;

import com.kwai.robust.PatchProxy;

import model.AccountModels;

public final class PhoneRemoveClickListener implements View.OnClickListener {
    public final PhoneItemPresenter presenter;

    public PhoneRemoveClickListener(PhoneItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        PhoneItemPresenter presenter = this.presenter;
        AccountModels.PhoneItem phone = presenter.phone;
        int index = phone.mPhoneIndex;
        if (!PatchProxy.applyVoidOneRefs(phone, presenter, PhoneItemPresenter.class, "8")) {
            // Index 0 rows also hide bottomLayout in onBind; this check keeps them undeletable
            // even if a click arrives.
            if (index != 0) {
                presenter.adapter.phoneSelector.removePhone(phone);
                presenter.slidingLayout.setOpened(false);
            }
        }
    }
}
