/*
 * Makes the tapped phone the only selected one: it marks the matching item, clears isSelected on
 * every other phone from the PhoneSelector, then asks for a list refresh.
 */
package app.account.select;

import android.view.View;

import app.account.select.PhoneListAdapter.PhoneItemPresenter;

import com.kwai.robust.PatchProxy;

import model.AccountModels;

public final class PhoneSelectClickListener implements View.OnClickListener {
    public final PhoneItemPresenter presenter;

    public PhoneSelectClickListener(PhoneItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        PhoneItemPresenter presenter = this.presenter;
        // Tapping an already selected row does nothing. Example: with A selected, tapping B sets A
        // false, B true and C false, then refreshes.
        if (!PatchProxy.applyVoid(presenter, PhoneItemPresenter.class, "5")
                && !presenter.phone.isSelected) {
            // 选中当前账号，取消其他账号的选中状态
            for (AccountModels.PhoneItem p : presenter.adapter.phoneSelector.getPhones()) {
                if (presenter.phone.equals(p)) {
                    presenter.phone.isSelected = true;
                } else {
                    p.isSelected = false;
                }
            }

            // 通知刷新
            presenter.adapter.phoneSelector.refreshList();
        }
    }
}
