/*
 * Handles the button of the delete-confirmation dialog that PhoneLongClickListener opens for one
 * phone row: it checks InputUtils.isAvailable, then removes the phone through the adapter's
 * PhoneSelector and closes the row.
 */
package app.account.select;

import util.InputUtils;

import android.content.DialogInterface;
import com.kwai.kling.R;

import app.account.select.PhoneListAdapter.PhoneItemPresenter;
import app.toast2.ToastUtil;

import model.AccountModels;

public final class PhoneDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final PhoneItemPresenter presenter;
    public final AccountModels.PhoneItem phone;

    public PhoneDeleteConfirmListener(PhoneItemPresenter presenter, AccountModels.PhoneItem phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PhoneItemPresenter presenter = this.presenter;
        AccountModels.PhoneItem phone = this.phone;
        // Acts only when which equals R.string.phone_long_click, the first value given to the
        // single DialogButton in PhoneLongClickListener; any other value does nothing.
        if (which == R.string.phone_long_click) {
            boolean res = InputUtils.isAvailable(presenter.getContext());
            // On a false result a toast is shown and the phone stays in the list.
            if (!res) {
                ToastUtil.show(R.style.force_login_back_pressable_toast, R.string.main_avatar_long_click_toast);
                return;
            }

            // 删除某个账号
            presenter.adapter.phoneSelector.removePhone(phone);
            presenter.slidingLayout.setOpened(false);
        }
    }
}
