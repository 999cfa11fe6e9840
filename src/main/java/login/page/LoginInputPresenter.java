/*
 * Watches the email and password fields and, on every edit, records whether each holds text,
 * updates the clear buttons and pushes booleans into three injected subjects, which
 * LoginStatePresenter combines. The order is doInject for the subjects, doBindView for the views,
 * then onBind, which attaches watchers and listeners and pushes the current text once so
 * subscribers get a value before any typing. onUnbind removes the two text watchers, while the
 * focus and click listeners stay on the views.
 */
package login.page;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import java.util.regex.Pattern;

import io.reactivex.subjects.Subject;
import util.ViewFinder;

/**
 * Account (email) and password inputs of the email login page: each field shows its clear button
 * while it holds text, and every edit tells the page whether the email is empty or well formed
 * and whether the password is empty.
 */
public class LoginInputPresenter extends PresenterV2 {
    /** The account format LoginPasswordFragment checks before it logs in. */
    private static final Pattern MAIL_PATTERN = Pattern.compile("[\\w\\.\\-]+@([\\w\\-]+\\.)+[\\w\\-]+");

    public EditText accountEdit;
    public EditText passwordEdit;
    public View accountClearButton;
    public View passwordClearButton;
    /**
     * Set on each edit by onAccountChanged and onPasswordChanged; updateClearButtons reads these
     * instead of the fields' text.
     */
    public boolean hasAccountText;
    public boolean hasPasswordText;
    /**
     * Injected by key and possibly null; every push checks for null, so a missing subject only
     * skips that signal.
     */
    public Subject<Boolean> mailEmptySubject;
    public Subject<Boolean> mailLegalSubject;
    public Subject<Boolean> passwordEmptySubject;

    /**
     * One watcher class serves both fields, with the flag choosing the handler; keeping the
     * instances in fields lets onUnbind remove the same objects it added.
     */
    private final TextWatcher accountWatcher = new InputWatcher(true);
    private final TextWatcher passwordWatcher = new InputWatcher(false);

    @Override
    public void doInject() {
        super.doInject();
        this.mailEmptySubject = (Subject) inject("KEY_IS_USER_INPUT_MAIL_EMPTY");
        this.mailLegalSubject = (Subject) inject("KEY_IS_INPUT_MAIL_LEGAL");
        this.passwordEmptySubject = (Subject) inject("KEY_IS_USER_INPUT_PASSWORD_EMPTY");
    }

    @Override
    public void doBindView(View view) {
        super.doBindView(view);
        this.accountEdit = ViewFinder.findById(view, R.id.login_name_et);
        this.passwordEdit = ViewFinder.findById(view, R.id.login_psd_et);
        this.accountClearButton = ViewFinder.findById(view, R.id.login_name_clear_btn);
        this.passwordClearButton = ViewFinder.findById(view, R.id.login_psd_clear_btn);
    }

    @Override
    public void onBind() {
        super.onBind();
        this.accountEdit.addTextChangedListener(accountWatcher);
        this.passwordEdit.addTextChangedListener(passwordWatcher);
        this.accountEdit.setOnFocusChangeListener(new LoginNameFocusListener(this));
        this.passwordEdit.setOnFocusChangeListener(new PasswordFocusListener(this));
        this.accountClearButton.setOnClickListener(new ClearAccountClickListener(this));
        this.passwordClearButton.setOnClickListener(new ClearPasswordClickListener(this));
        // Pushes the text already in the fields, so the subjects and clear buttons match it before
        // the first edit.
        onAccountChanged(this.accountEdit.getText());
        onPasswordChanged(this.passwordEdit.getText());
    }

    @Override
    public void onUnbind() {
        this.accountEdit.removeTextChangedListener(accountWatcher);
        this.passwordEdit.removeTextChangedListener(passwordWatcher);
        super.onUnbind();
    }

    /** Each clear button shows only while its field has text and focus. */
    public void updateClearButtons() {
        // A field with text but without focus gets GONE, so at most the focused field's button
        // shows.
        this.accountClearButton.setVisibility(hasAccountText && accountEdit.hasFocus() ? View.VISIBLE : View.GONE);
        this.passwordClearButton.setVisibility(hasPasswordText && passwordEdit.hasFocus() ? View.VISIBLE : View.GONE);
    }

    private void onAccountChanged(CharSequence text) {
        // A null or empty text counts as no text.
        this.hasAccountText = text != null && text.length() > 0;
        updateClearButtons();
        if (mailEmptySubject != null) {
            mailEmptySubject.onNext(!hasAccountText);
        }
        if (mailLegalSubject != null) {
            mailLegalSubject.onNext(hasAccountText && MAIL_PATTERN.matcher(text).matches());
        }
    }

    private void onPasswordChanged(CharSequence text) {
        this.hasPasswordText = text != null && text.length() > 0;
        updateClearButtons();
        if (passwordEmptySubject != null) {
            passwordEmptySubject.onNext(!hasPasswordText);
        }
    }

    private final class InputWatcher implements TextWatcher {
        private final boolean account;

        InputWatcher(boolean account) {
            this.account = account;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // afterTextChanged sees the text once the edit is applied, so each edit makes one push
            // per subject of that field.
            if (account) {
                onAccountChanged(s);
            } else {
                onPasswordChanged(s);
            }
        }
    }
}
