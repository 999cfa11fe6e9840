/*
 * Changes the account's phone in two steps on one view. First the form is fixed to the bound
 * number from AccountPrefs and sends a CODE_TYPE_OLD_PHONE code, which verifyMobile checks. Once
 * it passes, askNewPhone keeps that code in oldCode and rebuilds the form for a new number with
 * CODE_TYPE_NEW_PHONE. Whether oldCode is null decides which step next runs. The second step sends
 * both numbers and both codes to rebindMobile, stores the new number and ends with RESULT_OK.
 */
package com.velbeno.login.bind.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.kling.R;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.widget.KwaiActionBar;

import java.util.HashMap;
import java.util.Map;

import app.account2.AccountApi;
import app.context.AppContextHolder;
import io.reactivex.disposables.CompositeDisposable;
import prefs.AccountPrefs;
import service.ServiceLocator;
import toast.ToastHelper;
import unnamed.RxUtils;

/**
 * The phone change itself, in two steps: the code sent to the bound number proves the account's
 * owner; then the new number and its code (AccountApi.rebindMobile). The page ends with RESULT_OK
 * once the account has its new number.
 */
public class PhoneVerifyFragment extends BaseFragment {

    /** The code kinds requestMobileCode sends: to the bound number, then to the new one. */
    public static final int CODE_TYPE_OLD_PHONE = 7;
    public static final int CODE_TYPE_NEW_PHONE = 8;

    /**
     * Shared by both forms and all requests; askNewPhone clears it between steps and onDestroyView
     * clears it at the end.
     */
    public final CompositeDisposable requests = new CompositeDisposable();
    /**
     * Kept so askNewPhone can build the second form on the same view.
     */
    public View root;
    /**
     * Replaced at step two; next always reads the current form.
     */
    public PhoneCodeForm form;
    /**
     * The bound number, read once, so rebindMobile names the number the first code was sent to.
     */
    public String oldCountryCode;
    public String oldPhone;
    /**
     * Null until verifyMobile accepts the first code; it marks which step next runs.
     */
    public String oldCode;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.account_phone_verify_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        root = view;
        ((KwaiActionBar) view.findViewById(R.id.title_root)).setup(R.drawable.common_nav_back_black, -1, R.string.account_change_phone_title);
        oldCountryCode = AccountPrefs.getCountryCode();
        oldPhone = AccountPrefs.getPhoneNumber();
        form = new PhoneCodeForm(this, view, CODE_TYPE_OLD_PHONE, requests);
        // Locks the fields, so the first code can only go to the bound number.
        form.fixPhone(oldCountryCode, oldPhone);
        view.findViewById(R.id.confirm_btn).setOnClickListener(v -> next());
    }

    /**
     * Step one has the server check the bound number's code (a wrong one is told while it can be typed
     * again), keeps it and asks for the new number; step two changes it.
     */
    public void next() {
        // Both steps need a valid number and a six-character code before anything is sent.
        if (!form.checkCode()) {
            return;
        }
        if (oldCode == null) {
            // Captured before the request, so the code kept is the one the server checked.
            String code = form.code();
            Map<String, String> params = new HashMap<>();
            params.put("mobileCountryCode", oldCountryCode);
            params.put("mobile", oldPhone);
            params.put("mobileCode", code);
            // On an error oldCode stays null, so the next tap repeats step one with a new code.
            requests.add(RxUtils.applySchedulers(((AccountApi) ServiceLocator.get(1559932927)).verifyMobile(params))
                    .subscribe(verified -> askNewPhone(code),
                            error -> ExceptionHandler.handleException(AppContextHolder.getContext(), error)));
            return;
        }
        // Step two: the form now holds the new number and its code.
        String newCountryCode = form.countryCode();
        String newPhone = form.phone();
        requests.add(RxUtils.applySchedulers(((AccountApi) ServiceLocator.get(1559932927)).rebindMobile(oldCountryCode, oldPhone, oldCode,
                        newCountryCode, newPhone, form.code(), true, new HashMap<>()))
                .subscribe(changed -> {
                    AccountPrefs.setMobileCountryCode(newCountryCode);
                    AccountPrefs.setMobile(newPhone);
                    ToastHelper.show(getString(R.string.account_phone_changed));
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                }, error -> ExceptionHandler.handleException(AppContextHolder.getContext(), error)));
    }

    private void askNewPhone(String verifiedCode) {
        oldCode = verifiedCode;
        // Stops the first step's countdown and any pending request, so an old timer cannot relabel
        // or re-enable the button of the new form.
        requests.clear();
        // The new form sets its own click listeners on the same views, replacing the first form's.
        form = new PhoneCodeForm(this, root, CODE_TYPE_NEW_PHONE, requests);
        // fixPhone disabled both fields and a new form does not re-enable them. The country field
        // still holds the bound number's code, which the device's code never overwrites, because
        // the loader only fills an empty field.
        form.countryCodeView.setEnabled(true);
        form.phoneEdit.setEnabled(true);
        form.phoneEdit.setText("");
        form.codeEdit.setText("");
        // The cleared countdown may have stopped midway, leaving the button grey with seconds on
        // it, so its state and label are reset.
        form.setFetchable(true);
        form.fetchCode.setText(R.string.login_captcha_fetch_code_text);
        ((TextView) root.findViewById(R.id.phone_verify_step_tip)).setText(R.string.account_verify_new_phone);
        ((TextView) root.findViewById(R.id.confirm_btn)).setText(R.string.account_change_phone_confirm);
    }

    @Override
    public void onDestroyView() {
        // Cancels whichever step's requests and countdown are still running.
        requests.clear();
        super.onDestroyView();
    }
}
