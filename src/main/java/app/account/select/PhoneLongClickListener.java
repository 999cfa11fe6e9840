/*
 * Long-press handler for a phone row: rows with index 0 are ignored, while others open a
 * one-button KSDialog whose click goes to PhoneDeleteConfirmListener for the phone bound at press
 * time.
 */
package app.account.select;

import android.view.View;
import com.kwai.kling.R;

import app.account.select.PhoneListAdapter.PhoneItemPresenter;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.kwai.library.widget.popup.dialog.KSDialog;

import model.AccountModels;

public final class PhoneLongClickListener implements View.OnLongClickListener {
    public final PhoneItemPresenter presenter;

    public PhoneLongClickListener(PhoneItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean onLongClick(View v) {
        Object applyOneRefs;
        PhoneItemPresenter presenter = this.presenter;
        AccountModels.PhoneItem phone = presenter.phone;
        // A result other than the PatchProxyResult.class marker is unboxed as the return value and
        // the default handling is skipped.
        if (PatchProxy.isSupport(PhoneItemPresenter.class)) {
            applyOneRefs =
                    PatchProxy.applyOneRefs(phone, presenter, PhoneItemPresenter.class, "9");
            if (applyOneRefs != PatchProxyResult.class) {
                return ((Boolean) applyOneRefs).booleanValue();
            }
        }

        // 第一个手机号不允许删除
        if (phone.mPhoneIndex == 0) {
            // 不处理
            return false;
        }

        // 确认删除
        KSDialog.Builder builder = new KSDialog.Builder(presenter.getActivity());
        // R.string.phone_long_click passed here is the value PhoneDeleteConfirmListener compares
        // which against, so the two must stay in step.
        builder.addButton(
                new KSDialog.Builder.DialogButton(
                        R.string.phone_long_click,
                        -1,
                        R.color.phone_long_click));
        // The confirm listener captures this presenter and this phone, so removal targets the item
        // bound at press time.
        builder.setOnClickListener(new PhoneDeleteConfirmListener(presenter, phone));
        builder.show();

        // Returning true consumes the long press; index 0 returns false above and leaves the event
        // unconsumed.
        return true;
    }
}
