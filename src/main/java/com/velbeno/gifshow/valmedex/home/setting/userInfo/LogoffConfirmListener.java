/*
 * Guards the logoff button with the shared agreement flag. While the flag is false, a click shows
 * a toast and stops. Otherwise the click builds and shows a cancelable confirm dialog on the
 * fragment's activity, and the dialog's positive button hands off to LogoffConfirmCallback.
 */
package com.velbeno.gifshow.valmedex.home.setting.userInfo;

import android.app.Activity;
import android.view.View;

import app.context.AppContextHolder;

import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.PopupInterface;

import kotlin.jvm.internal.Ref;

import logoff.LogoffConfirmCallback;

import com.kwai.library.widget.popup.dialog.DialogAnimationConfig;
import com.kwai.library.widget.popup.dialog.DialogStyleConfig;
import com.kwai.library.widget.popup.dialog.KSDialog;

import app.helper.ResUtils;

import app.toast2.ToastUtil;

/**
 * description: 用户注销操作的confirm弹窗
 */
public final class LogoffConfirmListener implements View.OnClickListener {

    public final Ref.BooleanRef agreed;
    public final ValmeDexUserLogoffFragment fragment;

    public LogoffConfirmListener(Ref.BooleanRef agreed, ValmeDexUserLogoffFragment fragment) {
        this.agreed = agreed;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // This is the same flag that AgreementCheckListener toggles, so it is true only while the
        // checkbox shows as selected.
        if (!agreed.element) {
            ToastUtil.show(2131887086, AppContextHolder.getAppContext().getString(2131828776));
            return;
        }
        // getActivity is null while the fragment is detached. In that case the click does nothing,
        // not even the toast.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            KSDialog.Builder dialog = new KSDialog.Builder(activity);
            dialog.addConfig(new DialogStyleConfig());
            dialog.addConfig(new DialogAnimationConfig());
            dialog.setViewFactory(new PopupInterface.LayoutViewFactory(R.layout.valmedex_dialog_logoff_confirm));
            // Back and outside taps close the dialog without running the positive listener.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setTitle(ResUtils.getString(2131828671));
            dialog.setPositiveText(ResUtils.getString(2131835763));
            dialog.setNegativeText(ResUtils.getString(R.string.cancel));
            // Only the positive button gets a listener here, and the activity it receives is the
            // one found on this click.
            dialog.setPositiveListener(new LogoffConfirmCallback(activity));
            dialog.show();
        }
    }
}
