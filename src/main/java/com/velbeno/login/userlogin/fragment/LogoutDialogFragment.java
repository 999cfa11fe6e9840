package com.velbeno.login.userlogin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.KwaiDialogFragment;

import com.kwai.kling.R;

import app.login.ui.LogoutDialogCancelListener;
import app.login.ui.LogoutPasswordToggleListener;
import app.login.ui.LogoutPasswordWatcher;
import callback.DialogCancelCallback;

/**
 * The password check dialog (LoginHost.showVerifyDialog): the account's password, shown or masked,
 * is offered for checking once it is 8 to 20 characters with letters and digits. A right password
 * tells resultCallback true, a cancel tells it false; either way the dialog closes.
 */
public class LogoutDialogFragment extends KwaiDialogFragment {
    @Nullable
    public DialogCancelCallback resultCallback;
    public EditText passwordEditText;
    public View errorTipView;
    public View confirmButton;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.logout_dialog_fragment, container, false);
        passwordEditText = view.findViewById(R.id.login_psd_et);
        errorTipView = view.findViewById(R.id.psd_prompt);
        confirmButton = view.findViewById(R.id.confirm_button);
        passwordEditText.addTextChangedListener(new LogoutPasswordWatcher(this));
        ((CompoundButton) view.findViewById(R.id.show_psd_btn)).setOnCheckedChangeListener(new LogoutPasswordToggleListener(this));
        view.findViewById(R.id.cancel_button).setOnClickListener(new LogoutDialogCancelListener(this));
        confirmButton.setOnClickListener(v -> new LoginDialogFragmentHost(this).checkPassword(passwordEditText.getText().toString()));
        return view;
    }
}
