/*
 * Sets a new password once the code has been verified. onRestoreState takes the code and email
 * from the bundle, and one watcher shared by both password fields enables the confirm button only
 * while neither field is empty. resetPassword sends the email, code and password to
 * AccountApi.resetPasswordByEmail, passing success to ResetSuccessConsumer and failure to
 * ResetErrorConsumer. handleResetError turns a failure into a toast when it can find a message,
 * and otherwise hands the error to ExceptionHandler.
 */
package com.velbeno.login.userlogin.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.account2.AccountApi;

import app.context.AppContextHolder;

import clicks.ConfirmPasswordClickListener;

import com.kwai.kling.R;
import kcmp.tag.TagQuery;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import toast.ToastHelper;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.retrofit.model.KwaiException;

import androidx.fragment.app.FragmentActivity;

import java.util.Map;

import navigation.StepBackClickListener;

import reset.ResetErrorConsumer;
import reset.ResetSuccessConsumer;

import service.ServiceLocator;

import unnamed.RxUtils;

import text.StringUtils;

import androidx.annotation.Nullable;

/**
 * Last step of the email reset flow. The user fills in two password fields, then a reset request
 * is sent using the email and code passed on from ValmedexEmailResetPasswordStep2.
 */
public class ValmedexEmailResetPasswordStep3 extends ResetPsdFragment
        implements TagQuery {

    public EditText passwordEt;
    /**
     * A single watcher is attached to both fields, so an edit in either one re-evaluates both.
     */
    private TextWatcher passwordWatcher;

    public EditText passwordAgainEt;
    /**
     * Both email and code stay null until onRestoreState runs, and resetPassword sends whatever
     * they hold.
     */
    private String email;
    private String code;
    public View confirmBtn;

    public ValmedexEmailResetPasswordStep3() {
        if (PatchProxy.applyVoid(this, ValmedexEmailResetPasswordStep3.class, "1")) {
            return;
        }

        this.passwordWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.applyVoidOneRefs(editable, this, getClass(), "1")) {
                    return;
                }

                ValmedexEmailResetPasswordStep3 step = ValmedexEmailResetPasswordStep3.this;
                // Only emptiness is tested here; for example, "a" and "b" still enable the button.
                step.confirmBtn.setEnabled(!step.passwordEt.getText().toString().isEmpty()
                        && !ValmedexEmailResetPasswordStep3.this.passwordAgainEt.getText().toString().isEmpty());
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        };
    }

    public static void resetPassword(ValmedexEmailResetPasswordStep3 step, String password) {
        if (!PatchProxy.applyVoidOneRefs(password, step, ValmedexEmailResetPasswordStep3.class, "7")) {
            // The activity is read once, when the request starts, and handed to
            // ResetSuccessConsumer.
            FragmentActivity activity = step.getActivity();
            RxUtils.applySchedulers(((AccountApi) ServiceLocator.get(1559932927))
                            .resetPasswordByEmail(AppContextHolder.sid, step.email, step.code, password))
                    .subscribe(new ResetSuccessConsumer(activity, 3), new ResetErrorConsumer(step, 5));
        }
    }

    public static void handleResetError(ValmedexEmailResetPasswordStep3 step, Throwable e) {
        if (!PatchProxy.applyVoidOneRefs(e, step, ValmedexEmailResetPasswordStep3.class, "8")) {
            String mErrorMessage;
            // The message is chosen in order: KwaiException.mErrorMessage first, then
            // getMessage(), then none at all.
            if (e instanceof KwaiException) {
                mErrorMessage = ((KwaiException) e).mErrorMessage;
            } else {
                mErrorMessage = null;
            }
            if (StringUtils.isEmpty(mErrorMessage)) {
                // For example, a non-Kwai error whose message is "timeout" falls through to here
                // and is shown as the toast "timeout".
                mErrorMessage = e.getMessage();
            }
            if (StringUtils.isEmpty(mErrorMessage)) {
                // Only when no message can be found is the error passed to ExceptionHandler
                // instead of being shown as a toast.
                ExceptionHandler.handleException(AppContextHolder.getInstance().getContext(), e);
            } else {
                ToastHelper.showToast(mErrorMessage);
            }
        }
    }

    /** The email whose password is reset. */
    public String getEmail() {
        return email;
    }

    @Override
    public final int getLayoutId() {
        return 2131558840;
    }

    @Override
    public final PresenterV2 createPresenter() {
        Object apply = PatchProxy.applyWithListener(this, ValmedexEmailResetPasswordStep3.class, "2");
        if (apply != PatchProxyResult.class) {
            return (PresenterV2) apply;
        }

        // The presenter stays empty because resetPassword sends its request directly instead of
        // through a presenter.
        PresenterV2 presenter = new PresenterV2();
        PatchProxy.onMethodExit(ValmedexEmailResetPasswordStep3.class, "2");
        return presenter;
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.applyVoidTwoRefs(view, savedInstanceState, this, ValmedexEmailResetPasswordStep3.class, "3")) {
            return;
        }

        super.onViewCreated(view, savedInstanceState);

        if (PatchProxy.applyVoidOneRefs(view, this, ValmedexEmailResetPasswordStep3.class, "5")) {
            return;
        }

        view.findViewById(R.id.back_btn).setOnClickListener(new StepBackClickListener(this, 1));
        this.passwordEt = (EditText) view.findViewById(R.id.password_et);
        this.passwordAgainEt = (EditText) view.findViewById(R.id.password_again_et);
        this.confirmBtn = view.findViewById(R.id.confirm_btn);
        this.confirmBtn.setOnClickListener(new ConfirmPasswordClickListener(this, 1));

        // Both fields share one watcher, so the button state always reflects the two fields
        // together.
        this.passwordEt.addTextChangedListener(this.passwordWatcher);
        this.passwordAgainEt.addTextChangedListener(this.passwordWatcher);
        // Sets the button's starting state for any text the fields already hold when the view is
        // created.
        boolean activated = (this.passwordEt.getText().toString().isEmpty() || this.passwordAgainEt.getText().toString().isEmpty()) ? false : true;
        this.confirmBtn.setEnabled(activated);
    }

    @Override
    public final void onDestroyView() {
        if (PatchProxy.applyVoid(this, ValmedexEmailResetPasswordStep3.class, "6")) {
            return;
        }

        super.onDestroyView();
        // Both fields are detached, because the watcher reads both of them and the button.
        this.passwordEt.removeTextChangedListener(this.passwordWatcher);
        this.passwordAgainEt.removeTextChangedListener(this.passwordWatcher);
    }

    @Override
    public final void onRestoreState(Bundle bundle) {
        if (PatchProxy.applyVoidOneRefs(bundle, this, ValmedexEmailResetPasswordStep3.class, "4")) {
            return;
        }

        // These keys match the ones written by ValmedexEmailResetPasswordStep2.goToResetPassword. A
        // missing key yields "".
        this.code = bundle.getString("code", "");
        this.email = bundle.getString("email", "");
    }

    @Override
    public final Object getObjectByTag(String tag) {
        return null;
    }

    @Override
    public final Map<Class, Object> getObjectsByTag(String tag) {
        Object apply = PatchProxy.applyOneRefs(tag, this, ValmedexEmailResetPasswordStep3.class, "11");
        if (apply != PatchProxyResult.class) {
            return (Map) apply;
        }

        // Adds an entry for this class, with a null value, to the map built by the superclass.
        Map<Class, Object> super_map = super.getObjectsByTag(tag);
        Class cls = ValmedexEmailResetPasswordStep3.class;

        Object value = null;
        super_map.put(cls, value);
        return super_map;
    }
}
