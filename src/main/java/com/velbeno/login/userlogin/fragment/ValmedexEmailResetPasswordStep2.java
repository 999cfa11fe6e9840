/*
 * Runs the code-entry step of an email password reset, for an email that arrives in the restore
 * bundle. onRestoreState clears the field, reads the email and fills in the description; on the
 * first restore it also focuses the field, opens the keyboard and requests a code, and a
 * successful send starts a 60-second lock on the resend tip. Typing six trimmed characters enables
 * the confirm button and calls verifyCode, which shows a progress dialog and asks AccountApi to
 * verify the code. showVerifyError and goToResetPassword both end a submission by clearing the
 * submitting flag and the dialog. The submitting and counting flags keep verification and resend
 * from overlapping, and onDestroyView resets both and disposes the countdown.
 */
package com.velbeno.login.userlogin.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.account2.AccountApi;

import app.context.AppContextHolder;

import callbacks.ResetCallback;

import clicks.ConfirmClickListener;

import com.kwai.kling.R;
import com.kwai.library.widget.textview.SizeAdjustableTextView;
import kcmp.tag.TagQuery;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.login.userlogin.activity.RetrievePasswordActivity;

import consumers.VerifySuccessConsumer;

import errors.RetryErrorConsumer;

import errortoast.ToastErrorConsumer;

import formatting.TimeFormatter;

import androidx.fragment.app.FragmentActivity;

import java.util.Map;

import navigation.StepBackClickListener;
import listeners.CountdownConsumer;
import listeners.ResetErrorHandler;

import presenters.ResetPresenter;

import resend.ResendClickListener;

import io.reactivex.disposables.Disposable;

import rxfunc.RunnableConsumer;

import service.ServiceLocator;

import toast.ToastHelper;

import unnamed.RxUtils;

import util.CountdownProvider;
import util.DimensionUtils;

import androidx.annotation.Nullable;

public class ValmedexEmailResetPasswordStep2 extends ResetPsdFragment
        implements TagQuery {

    /**
     * Progress dialog of the verification in flight, or null; dismissLoading dismisses it and sets
     * it back to null.
     */
    @Nullable
    private ProgressFragment loadingFragment;

    /**
     * Enabled only while the trimmed code is exactly six characters long, as set in the watcher
     * and in onViewCreated.
     */
    public View confirmBtn;
    public EditText codeEt;
    private SizeAdjustableTextView resendTipView;

    private TextView errorView;
    /**
     * Empty until onRestoreState reads "email"; verifyCode, sendVerificationCode and resendCode
     * all return early while it is empty.
     */
    private String email;
    /**
     * The running countdown timer; it is disposed before a new one starts and again in
     * onDestroyView.
     */
    @Nullable
    private Disposable countdownSubscription;
    private ResetPresenter verifyPresenter;
    /**
     * Set by startCountdown and cleared when a tick of 0 reaches onCountdownTick; resendCode
     * ignores taps while it is true.
     */
    private boolean counting;
    /**
     * Set by verifyCode and cleared by showVerifyError, goToResetPassword and onDestroyView; while
     * it is true a further verifyCode call, such as another watcher pass, returns at once.
     */
    private boolean submitting;
    /**
     * Nothing here sets it back to false, so only the first restore that has a bundle and a view
     * focuses the field and sends a code; later restores just refresh the email and the
     * description.
     */
    private boolean initialized;
    private TextWatcher codeWatcher;

    public ValmedexEmailResetPasswordStep2() {
        if (PatchProxy.applyVoid(this, ValmedexEmailResetPasswordStep2.class, "1")) {
            return;
        }

        // Starting from "" means the isEmpty guards already hold before any restore.
        this.email = "";

        this.codeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.applyVoidOneRefs(s, this, getClass(), "1")) {
                    return;
                }

                // Any edit hides the previous error and unmarks the field before the new text is
                // judged.
                ValmedexEmailResetPasswordStep2.this.clearErrorState();
                // Only leading and trailing spaces are trimmed, so " 123456" counts as 6 and
                // enables the button, while "12 3456" counts as 7 and does not.
                boolean mActivated = ValmedexEmailResetPasswordStep2.this.codeEt.getText().toString().trim().length() == 6;
                ValmedexEmailResetPasswordStep2.this.confirmBtn.setEnabled(mActivated);

                // A complete six-digit code is submitted right away
                if (mActivated) {
                    ValmedexEmailResetPasswordStep2.this.verifyCode();
                }
            }
        };
    }

    @Override
    public final int getLayoutId() {
        // The tree gives this step the layout number of the dubbing page's component: the step keeps
        // a layout of its own.
        return R.layout.account_email_reset_code;
    }

    @Override
    public final PresenterV2 createPresenter() {
        Object apply = PatchProxy.applyWithListener(this, ValmedexEmailResetPasswordStep2.class, "2");
        if (apply != PatchProxyResult.class) {
            return (PresenterV2) apply;
        }

        // The ResetPresenter is kept in a field because verifyCode and sendVerificationCode send
        // their requests through it; until this method runs, both of them return early.
        PresenterV2 presenter = new PresenterV2();
        this.verifyPresenter = new ResetPresenter();
        presenter.add(this.verifyPresenter);
        PatchProxy.onMethodExit(ValmedexEmailResetPasswordStep2.class, "2");
        return presenter;
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.applyVoidTwoRefs(view, savedInstanceState, this, ValmedexEmailResetPasswordStep2.class, "3")) {
            return;
        }

        super.onViewCreated(view, savedInstanceState);

        if (PatchProxy.applyVoidOneRefs(view, this, ValmedexEmailResetPasswordStep2.class, "5")) {
            return;
        }

        view.findViewById(R.id.back_btn).setOnClickListener(new StepBackClickListener(this, 3));
        this.codeEt = (EditText) view.findViewById(R.id.code_et);
        this.confirmBtn = view.findViewById(R.id.confirm_btn);
        this.errorView = (TextView) view.findViewById(R.id.valmedex_email_verify_error);

        this.confirmBtn.setOnClickListener(new ConfirmClickListener(this, 1));
        this.resendTipView = (SizeAdjustableTextView) view.findViewById(R.id.valmedex_email_resent_code_tip);
        this.resendTipView.setText(2131823816);
        this.resendTipView.setOnClickListener(new ResendClickListener(this));
        // The watcher is added only after codeEt and confirmBtn are bound, because it reads both
        // fields.
        this.codeEt.addTextChangedListener(this.codeWatcher);
        // Sets the button's starting state for any text the field already holds when the view is
        // created.
        boolean mActivated = this.codeEt.getText().toString().trim().length() == 6;
        this.confirmBtn.setEnabled(mActivated);
    }

    @Override
    public final void onDestroyView() {
        if (PatchProxy.applyVoid(this, ValmedexEmailResetPasswordStep2.class, "4")) {
            return;
        }

        super.onDestroyView();
        // Detaching the watcher stops later edits from reaching views that belong to the destroyed
        // layout.
        this.codeEt.removeTextChangedListener(this.codeWatcher);

        Disposable subscription = this.countdownSubscription;
        // Disposing the timer stops further ticks from updating the old resend tip; the field is
        // nulled so a later startCountdown finds nothing to dispose.
        if (!PatchProxy.applyVoidOneRefs(subscription, null, ValmedexEmailResetPasswordStep2.class, "18")
                && subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }

        this.countdownSubscription = null;
        // Resets both flags so a recreated view can verify and resend again.
        this.submitting = false;
        this.dismissLoading();
        this.counting = false;
    }

    @Override
    public final void onRestoreState(Bundle bundle) {
        if (PatchProxy.applyVoidOneRefs(bundle, this, ValmedexEmailResetPasswordStep2.class, "12")) {
            return;
        }

        // The field and the error are cleared on every restore, before the bundle check, so even a
        // null bundle leaves an empty field.
        if (!PatchProxy.applyVoid(this, ValmedexEmailResetPasswordStep2.class, "10")) {
            if (this.codeEt != null && !this.codeEt.getText().toString().isEmpty()) {
                // Clearing the text fires the watcher, which hides the error and disables the
                // confirm button.
                this.codeEt.setText("");
            }

            this.clearErrorState();
        }

        if (bundle == null) {
            return;
        }

        // A missing key yields "", which keeps the email-guarded methods inactive.
        this.email = bundle.getString("email", "");
        View view = this.getView();
        if (view == null) {
            return;
        }

        TextView descView = (TextView) view.findViewById(R.id.valmedex_email_verification_code_desc);
        if (descView != null) {
            // The description is built as text, space, email, space, text; it is skipped if the
            // layout lacks that view.
            descView.setText(this.getString(2131827682) + " " + this.email + " " + this.getString(2131825827));
        }

        if (!this.initialized) {
            this.initialized = true;
            if (!PatchProxy.applyVoid(this, ValmedexEmailResetPasswordStep2.class, "13")) {
                if (this.codeEt != null && this.getActivity() != null) {
                    this.codeEt.setFocusable(true);
                    this.codeEt.setFocusableInTouchMode(true);
                    this.codeEt.requestFocus();
                    DimensionUtils.showSoftInput(this.getActivity(), this.codeEt, false);
                }
            }

            // The automatic first send passes false, so no toast appears; resendCode passes true.
            this.sendVerificationCode(false);
        }
    }

    public final void verifyCode() {
        // A verification already in flight, or a presenter that does not exist yet, ends the call
        // before anything changes.
        if (PatchProxy.applyVoid(this, ValmedexEmailResetPasswordStep2.class, "6") || this.submitting || this.verifyPresenter == null) {
            return;
        }

        String str;
        if (this.codeEt.getText() == null) {
            str = "";
        } else {
            str = this.codeEt.getText().toString().trim();
        }

        FragmentActivity hostActivity = this.getActivity();
        // An empty code or email returns before submitting is set, so a later call can still
        // proceed.
        if (str.isEmpty() || TextUtils.isEmpty(this.email)) {
            return;
        }

        // The callback receives the host cast to RetrievePasswordActivity, so any other host ends
        // here, before the dialog is shown.
        if (!(hostActivity instanceof RetrievePasswordActivity)) {
            return;
        }

        // The flag is raised before the request so that re-entry through the watcher returns
        // early, and it stays raised until a result or onDestroyView clears it.
        this.submitting = true;
        this.clearErrorState();

        if (!PatchProxy.applyVoid(this, ValmedexEmailResetPasswordStep2.class, "7")) {
            FragmentActivity activity = this.getActivity();
            if (activity instanceof FragmentActivity) {
                // An earlier dialog is dismissed first so that loadingFragment only ever refers to
                // one dialog.
                this.dismissLoading();
                ProgressFragment progressFragment = new ProgressFragment();
                progressFragment.setLabelRes(2131823774);
                // The dialog cannot be cancelled by the user, so it stays up until dismissLoading
                // runs.
                progressFragment.setCancelable(false);
                progressFragment.show(activity.getSupportFragmentManager(), "reset_password_verify_code_loading");
                this.loadingFragment = progressFragment;
            }
        }

        ResetPresenter presenter = this.verifyPresenter;
        String email = this.email;
        ResetCallback callback = new ResetCallback(1, this, str, (RetrievePasswordActivity) hostActivity);
        ResetErrorHandler errorHandler = new ResetErrorHandler(this, 3);
        // Email and code are checked again here, and the request goes out only if both are
        // non-empty.
        if (!PatchProxy.applyVoidFourRefs(email, str, callback, errorHandler, presenter, ResetPresenter.class, "2")
                && !TextUtils.isEmpty(email) && !TextUtils.isEmpty(str)) {
            // The subscription is registered with the presenter through autoDispose; success goes
            // to VerifySuccessConsumer with the callback, and errors go to RetryErrorConsumer with
            // errorHandler.
            presenter.autoDispose(RxUtils.applySchedulers(((AccountApi) ServiceLocator.get(1559932927))
                            .verifyEmailCode(AppContextHolder.sid, email, str, 439))
                    .subscribe(new VerifySuccessConsumer(callback, 1), new RetryErrorConsumer(1, presenter, errorHandler)));
        }
    }

    /**
     * Undoes the marks made by showVerifyError, and changes each view only when it is in the
     * marked state.
     */
    public final void clearErrorState() {
        if (PatchProxy.applyVoid(this, ValmedexEmailResetPasswordStep2.class, "11")) {
            return;
        }

        if (this.codeEt != null && this.codeEt.isActivated()) {
            this.codeEt.setActivated(false);
        }

        if (this.errorView != null && this.errorView.getVisibility() == View.VISIBLE) {
            this.errorView.setVisibility(View.GONE);
        }
    }

    public final void dismissLoading() {
        if (PatchProxy.applyVoid(this, ValmedexEmailResetPasswordStep2.class, "8")) {
            return;
        }

        if (this.loadingFragment != null) {
            ProgressFragment fragment = this.loadingFragment;

            // dismissAllowingStateLoss is only called on a dialog that is still added, and the
            // reference is dropped either way.
            if (fragment.isAdded()) {
                this.loadingFragment.dismissAllowingStateLoss();
            }

            this.loadingFragment = null;
        }
    }

    public static void showVerifyError(ValmedexEmailResetPasswordStep2 step, String errorMessage) {
        // The flag and the dialog are cleared before the PatchProxy check, so a new verification
        // can start even when that check ends the call.
        step.submitting = false;
        step.dismissLoading();
        if (PatchProxy.applyVoidOneRefs(errorMessage, step, ValmedexEmailResetPasswordStep2.class, "9")) {
            return;
        }

        if (step.codeEt != null) {
            step.codeEt.setActivated(true);
            step.codeEt.requestFocus();
            // Clearing the text fires the watcher, whose clearErrorState would hide the error
            // view, so the message is set only after this line.
            step.codeEt.setText("");
        }

        if (step.errorView != null) {
            // An empty or null message hides the error view instead of showing a blank one.
            if (!TextUtils.isEmpty(errorMessage)) {
                step.errorView.setText(errorMessage);
                step.errorView.setVisibility(View.VISIBLE);
            } else {
                step.errorView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Puts the code and email under "code" and "email", the keys that
     * ValmedexEmailResetPasswordStep3.onRestoreState reads.
     */
    public static void goToResetPassword(ValmedexEmailResetPasswordStep2 step, String code, RetrievePasswordActivity source) {
        step.submitting = false;
        step.dismissLoading();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        bundle.putString("email", step.email);
        source.showNextStep(bundle);
    }

    /**
     * Requests a new code for the stored email through the presenter; showToast only decides
     * whether a toast follows a successful send.
     */
    public final void sendVerificationCode(boolean showToast) {
        if (PatchProxy.applyVoidBoolean(ValmedexEmailResetPasswordStep2.class, "15", this, showToast)) {
            return;
        }

        if (TextUtils.isEmpty(this.email) || this.verifyPresenter == null) {
            return;
        }

        ResetPresenter presenter = this.verifyPresenter;
        String email = this.email;
        // The countdown is deferred until the send succeeds, so a failed send only shows a toast
        // through ToastErrorConsumer and leaves the resend tip unlocked.
        Runnable runnable = () -> startCountdown(this, showToast);
        if (!PatchProxy.applyVoidTwoRefs(email, runnable, presenter, ResetPresenter.class, "1") && !TextUtils.isEmpty(email)) {
            Activity activity = presenter.getActivity();
            presenter.autoDispose(RxUtils.applySchedulers(((AccountApi) ServiceLocator.get(1559932927))
                            .sendEmailCode(AppContextHolder.sid, email, 439))
                    .subscribe(new RunnableConsumer(runnable, 3), new ToastErrorConsumer(activity)));
        }
    }

    /**
     * Ignored while the countdown runs or the email is empty; it passes true so that a successful
     * resend shows a toast.
     */
    public static void resendCode(ValmedexEmailResetPasswordStep2 step) {
        if (!PatchProxy.applyVoid(step, ValmedexEmailResetPasswordStep2.class, "14") && !step.counting
                && !TextUtils.isEmpty(step.email)) {
            step.sendVerificationCode(true);
        }
    }

    public static void startCountdown(ValmedexEmailResetPasswordStep2 step, boolean showToast) {
        if (!PatchProxy.applyVoid(step, ValmedexEmailResetPasswordStep2.class, "16") && step.resendTipView != null) {
            Disposable subscription = step.countdownSubscription;
            // The previous timer is disposed so that only one countdown drives the tip.
            if (!PatchProxy.applyVoidOneRefs(subscription, null, ValmedexEmailResetPasswordStep2.class, "18")
                    && subscription != null && !subscription.isDisposed()) {
                subscription.dispose();
            }

            // Resending stays locked for 60 seconds
            step.counting = true;
            step.resendTipView.setEnabled(false);
            // The tip shows the full 60 s right away instead of waiting for the first tick; for
            // example, formatCountdown(60000) passes 60 to TimeFormatter.
            step.resendTipView.setText(ValmedexEmailResetPasswordStep2.formatCountdown(60000L));
            step.countdownSubscription = CountdownProvider.Holder.countdownProvider.timer(60000L)
                    .subscribe(new CountdownConsumer(step, 7));
        }

        // The toast is shown even when resendTipView is null and the countdown is skipped.
        if (showToast) {
            ToastHelper.showToast(2131887169, 2131826408);
        }
    }

    public static void onCountdownTick(ValmedexEmailResetPasswordStep2 step, Long remainingMillis) {
        if (step.resendTipView != null) {
            // A tick of 0 ends the lock: counting is cleared, the tip is enabled and its original
            // text comes back.
            if (remainingMillis.longValue() == 0L) {
                step.counting = false;
                step.resendTipView.setEnabled(true);
                step.resendTipView.setText(2131823816);
            } else {
                // Any other value updates the remaining time; for example, 42000 is shown as 42
                // seconds.
                step.resendTipView.setText(formatCountdown(remainingMillis.longValue()));
            }
        }
    }

    public static String formatCountdown(long millis) {
        Object apply = PatchProxy.applyLong(ValmedexEmailResetPasswordStep2.class, "17", null, millis);
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }

        // Integer division drops the remainder, so 59999 ms is shown as 59 seconds.
        return TimeFormatter.format(millis / 1000, "s", new StringBuilder());
    }

    @Override
    public final Object getObjectByTag(String tag) {
        return null;
    }

    @Override
    public final Map<Class, Object> getObjectsByTag(String tag) {
        Object apply = PatchProxy.applyOneRefs(tag, this, ValmedexEmailResetPasswordStep2.class, "19");
        if (apply != PatchProxyResult.class) {
            return (Map) apply;
        }

        // Adds an entry for this class, with a null value, to the map built by the superclass.
        Map<Class, Object> super_map = super.getObjectsByTag(tag);
        Class cls = ValmedexEmailResetPasswordStep2.class;

        Object value = null;
        super_map.put(cls, value);
        return super_map;
    }
}
