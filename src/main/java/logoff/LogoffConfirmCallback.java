package logoff;

import android.app.Activity;
import android.view.View;

import app.bramevio.LoginHelper;
import app.toast2.ToastUtil;
import app.valmedex.ValmeDexHttpClientConfig;

import com.kwai.kling.R;

import apifactory.ServiceCreator;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.retrofit.model.KwaiException;

import io.reactivex.android.schedulers.AndroidSchedulers;

import network.ResponseMapper;

import popup.dialog.DialogViewCallback;

import schedulers.AppSchedulers;

/**
 * The log-off dialog's confirm button: asks the server to delete the signed-in account. Once the
 * server has done so, the session on this device ends and the log-off page closes; a refusal or a
 * network error is shown as a toast and the user stays signed in.
 */
public final class LogoffConfirmCallback implements DialogViewCallback {
    public final Activity activity;

    public LogoffConfirmCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(KSDialog dialog, View view) {
        ServiceCreator.create(new ValmeDexHttpClientConfig(), LogoffApi.class).logoff()
                .subscribeOn(AppSchedulers.NETWORKING)
                .map(new ResponseMapper<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    LoginHelper.INSTANCE.logout(activity, false);
                    activity.finish();
                }, error -> {
                    // the server's refusal in its words; a failed request as the app tells of one ("No network")
                    if (error instanceof KwaiException) {
                        ToastUtil.show(R.style.logoff_confirm_toast, String.valueOf(error.getMessage()));
                    } else {
                        ExceptionHandler.handleException(activity, error);
                    }
                });
    }
}
