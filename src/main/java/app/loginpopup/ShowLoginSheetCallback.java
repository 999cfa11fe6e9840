/*
 * Turns a LoginCallback outcome into one BottomSheetBuilder for the waiting ObservableEmitter and
 * then completes the emitter. On success it shows a LoginSheetFragment configured with the stored
 * sheet type and extra info. Otherwise it falls back to a LoginFragment built from the same sheet
 * type and info. The data and msg arguments are not used.
 */
package app.loginpopup;

import android.os.Bundle;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.widget.popup.KwaiDialogOption;
import com.velbeno.login.userlogin.fragment.LoginFragment;
import com.velbeno.widget.adpter.bottomSheet.BottomSheetBuilder;
import logincallback.LoginCallback;
import loginmodel.LoginPageParams;
import loginsheet.LoginSheetFragment;
import io.reactivex.ObservableEmitter;
import util.StringUtils2;
import app.login4.VisibilityListener;

public final class ShowLoginSheetCallback implements LoginCallback {
    public final LoginPageParams params;
    public final int sheetType;
    public final androidx.fragment.app.FragmentActivity fragmentManager;
    public final VisibilityListener dialogConfig;
    public final ObservableEmitter emitter;

    public ShowLoginSheetCallback(LoginPageParams params, int sheetType, androidx.fragment.app.FragmentActivity fragmentManager, VisibilityListener dialogConfig, ObservableEmitter emitter) {
        this.params = params;
        this.sheetType = sheetType;
        this.fragmentManager = fragmentManager;
        this.dialogConfig = dialogConfig;
        this.emitter = emitter;
    }

    @Override
    public final void onResult(boolean success, Object data, String msg) {
        LoginPageParams loginPageParams = params;
        // params may be null, in which case the extra info is an empty string instead of JSON.
        // Both branches receive the same string.
        String info = loginPageParams != null ? StringUtils2.toJson(loginPageParams.mExtraInfoParams) : "";
        if (success) {
            LoginPageParams.Builder paramsBuilder = new LoginPageParams.Builder();
            paramsBuilder.setSheetType(sheetType);
            paramsBuilder.setExtraInfo(info);

            final LoginSheetFragment fragment = LoginSheetFragment.create(this.fragmentManager, paramsBuilder.build(), this.dialogConfig, null, 2, null);
            BottomSheetBuilder builder = new BottomSheetBuilder(this.fragmentManager);
            builder.setContent(fragment);
            builder.setDialogOption(KwaiDialogOption.DEFAULT);
            // Only the success sheet sets a layout, a dialog option and cancel-on-outside-touch.
            // The fallback builder keeps BottomSheetBuilder's defaults.
            builder.setLayoutId(169);
            builder.setCancelOnTouchOutside(true);
            this.emitter.onNext(builder);
        } else {
            Bundle arguments = new LoginFragment.Args(this.sheetType, info).bundle;
            // A PatchProxy result other than the PatchProxyResult.class marker replaces the
            // LoginFragment constructed below.
            Object proxyResult = PatchProxy.applyFourRefs(this.fragmentManager, arguments, this.dialogConfig, null, null, LoginFragment.class, "1");
            LoginFragment fragment = proxyResult != PatchProxyResult.class
                    ? (LoginFragment) proxyResult
                    : new LoginFragment(this.fragmentManager, arguments, this.dialogConfig, null);
            BottomSheetBuilder dialogBuilder = new BottomSheetBuilder(this.fragmentManager);
            dialogBuilder.setContent(fragment);
            this.emitter.onNext(dialogBuilder);
        }

        // Runs after either branch, so subscribers receive one builder followed by completion.
        this.emitter.onComplete();
    }
}
