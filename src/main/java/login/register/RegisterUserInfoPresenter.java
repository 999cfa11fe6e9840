/*
 * Drives the profile form shown after sign-up: nickname, gender and an optional avatar. doInject
 * pulls the fragment, the shared avatar file ref and two subjects, and doBindView finds the views.
 * onBind needs both before it sizes the button, reads the phone arguments and installs listeners.
 * Typing updates the clear control, the submit button and nicknameSubject. Submitting sends
 * nickname, gender and avatar to AccountApi and routes the outcome to RegisterSuccessConsumer or
 * SubmitErrorConsumer, and both report back through finishSubject.
 */
package login.register;

import util.DimensionUtils;
import util.StringUtils2;
import util.ViewFinder;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import app.account2.AccountApi;
import app.exception.AppContext;
import app.log.report.EventLogUtils;
import app.login3.PlaceholderHolder;
import app.login3.UserInfoUpdater;
import app.error.ErrorConsumer;
import app.prefs.FeaturePrefs;
import app.upload.FilePartFactory;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.login.userlogin.fragment.RegisterUserInfoSettingFragment;

import network.ResponseMapper;

import widget.SimpleTextWatcher;

import java.io.File;

import kcmp.tag.ValueRef;

import io.reactivex.Observable;

import app.context.AppContextHolder;

import service.ServiceLocator;

public class RegisterUserInfoPresenter extends PresenterV2{
    public RegisterUserInfoSettingFragment fragment;
    public ValueRef<File> avatarUploadFile;
    public RadioButton femaleRadio;
    public RadioButton maleRadio;
    public View loginButton;
    public EditText nickEditText;
    public io.reactivex.subjects.PublishSubject<String> nicknameSubject;
    public View clearLayout;
    /**
     * Receives true after a successful submit and false after a failed one; both writers check it
     * for null first.
     */
    public io.reactivex.subjects.PublishSubject<Boolean> finishSubject;
    /**
     * Filled from the fragment's "phone_number" argument. RegisterSuccessConsumer saves it only
     * when it and countryCode are both non-empty.
     */
    public String phoneNumber;

    public String countryCode;

    /**
     * Reads the form, picks the upload call and subscribes. The submit button reaches this only
     * with a gender chosen, and the keyboard Done action only with the button enabled.
     */
    @SuppressLint("CheckResult")
    public final void submitUserInfo() {
        if (PatchProxy.applyVoid(this, RegisterUserInfoPresenter.class, "5")) {
            return;
        }
        String nickName = StringUtils2.textOf(this.nickEditText).toString();
        // A PatchProxy result other than the sentinel replaces the gender. Otherwise male wins if
        // both radios are checked, and with neither checked the gender is "U".
        Object genderResult = PatchProxy.apply(this, RegisterUserInfoPresenter.class, "6");
        String gender;
        if (genderResult != PatchProxyResult.class) {
            gender = (String) genderResult;
        } else if (this.maleRadio.isChecked()) {
            gender = "M";
        } else if (this.femaleRadio.isChecked()) {
            gender = "F";
        } else {
            gender = "U";
        }
        // The flag is inverted: with "disableNewRegister" unset, getBoolean returns false and the
        // request carries enableNewRegister = true.
        boolean enableNewRegister = !FeaturePrefs.preferences.getBoolean("disableNewRegister",false);
        // Null means no avatar was chosen and selects modifyUserInfo; a file is sent as a
        // multipart part named "file".
        File file2 = this.avatarUploadFile.get();
        Object patchResult;
        Observable observable;
        // An Observable supplied by PatchProxy is used as is. The default branch maps each
        // response through ResponseMapper and passes it to UserInfoUpdater.INSTANCE before the
        // success consumer sees it.
        if (PatchProxy.isSupport(PlaceholderHolder.class)
                && (patchResult = PatchProxy.applyFourRefs(nickName, gender, enableNewRegister, file2, null, PlaceholderHolder.class, "1")) != PatchProxyResult.class) {
            observable = (Observable) patchResult;
        } else {
            // 有头像时连同头像文件一起提交
            observable = (file2 != null
                    ? ((AccountApi) ServiceLocator.get(1559932927)).modifyUserInfoWithAvatar(nickName, gender, enableNewRegister, FilePartFactory.create("file", file2))
                    : ((AccountApi) ServiceLocator.get(1559932927)).modifyUserInfo(nickName, gender, enableNewRegister))
                    .map(new ResponseMapper<>()).doOnNext(UserInfoUpdater.INSTANCE);
        }
        // The Disposable is not kept. Success goes to RegisterSuccessConsumer and any error to
        // SubmitErrorConsumer.
        observable.subscribe(new RegisterSuccessConsumer(this), new SubmitErrorConsumer());
    }

    /**
     * Returns true only when neither radio is checked, unless PatchProxy supplies the value;
     * SubmitClickListener blocks submission on true.
     */
    public final boolean isGenderUnselected() {
        Object p = PatchProxy.apply(this, RegisterUserInfoPresenter.class, "9");
         if(p != PatchProxyResult.class) {
             return (boolean) p;
         } else {
             return (!this.maleRadio.isChecked()) && (!this.femaleRadio.isChecked());
         }
    }


    /**
     * Empty defaults keep RegisterSuccessConsumer's non-empty check false when the fragment
     * carries no phone arguments.
     */
    public RegisterUserInfoPresenter(){
        super();
        if (PatchProxy.applyVoid(this, RegisterUserInfoPresenter.class, "1")) {
            return;
        }
        this.countryCode = "";
        this.phoneNumber = "";

    }
    @Override
    public void doInject() {
        if(PatchProxy.applyVoid(this, RegisterUserInfoPresenter.class, "2")) {
            return;
        }
        // The key is shared with the avatar and title presenters, so all three read the same
        // chosen upload file.
        this.avatarUploadFile = injectRef("REGISTER_AVATAR_UPLOAD_FILE");
        this.fragment = ((RegisterUserInfoSettingFragment)this.inject("FRAGMENT"));
        this.nicknameSubject = (io.reactivex.subjects.PublishSubject) inject("REGISTER_USER_INFO_NICKNAME");
        this.finishSubject = (io.reactivex.subjects.PublishSubject) inject("REGISTER_USER_INFO_CONFIRM_FINISH");

    }

    /**
     * Only looks views up. onBind and every listener dereference these fields, so this must run
     * before onBind.
     */
    public void doBindView(View view) {
      if(PatchProxy.applyVoidOneRefs(view, this, RegisterUserInfoPresenter.class, "3")) {
          return;
      } else {
          this.loginButton = ViewFinder.findView(view, R.id.login_button);
          this.femaleRadio = (RadioButton)ViewFinder.findView(view, R.id.radio_female);
          this.maleRadio = (RadioButton)ViewFinder.findView(view, R.id.radio_male);
          this.nickEditText = (EditText)ViewFinder.findView(view, R.id.login_nick_et);
          this.clearLayout = ViewFinder.findView(view, R.id.login_clear_layout);

      }

    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, RegisterUserInfoPresenter.class, "4")) {
            return;
        } else
            this.loginButton.getLayoutParams().width = (int) ((((int) (((float) (DimensionUtils.getScreenWidth(AppContextHolder.context) - AppContext.dpToPx(38.0f)))))) * 0.6f);
            // Without arguments, phone and country keep their empty defaults.
            if (this.fragment.getArguments() != null) {
                this.phoneNumber=this.fragment.getArguments().getString("phone_number");
                this.countryCode=this.fragment.getArguments().getString("country_code");
            }
            // Both radios start unchecked, so gender counts as unselected until the user picks
            // one.
            this.femaleRadio.setChecked(false);
            this.maleRadio.setChecked(false);
            this.femaleRadio.setOnClickListener(new FemaleClickListener(this));
            this.maleRadio.setOnClickListener(new MaleClickListener(this));
            // The watcher enables the submit button for non-empty text and disables it when the
            // text is empty; ImeDoneListener reads that state.
            this.nickEditText.addTextChangedListener(new NickTextWatcher());
            this.nickEditText.setOnEditorActionListener(new ImeDoneListener(this));
            this.nickEditText.setOnClickListener(new NickInputClickListener(this));
            this.clearLayout.setOnClickListener(new ClearNickClickListener(this));
            this.loginButton.setOnClickListener(new SubmitClickListener(this));
            return;

    }

    /**
     * Keeps the clear control, the submit button and nicknameSubject in step with the field.
     * Non-empty text shows the control, enables submit and publishes the text. Null or empty text
     * hides the control, disables submit and publishes "".
     */
    final class NickTextWatcher extends SimpleTextWatcher {
        @Override
        public final void afterTextChanged(Editable editable) {
            if(PatchProxy.applyVoidOneRefs(editable, this, NickTextWatcher.class, "1")) {
                return;
            }

            if(editable != null && !StringUtils2.isEmpty(editable.toString())) {
                DimensionUtils.setVisibility(RegisterUserInfoPresenter.this.clearLayout, View.VISIBLE, true);
                RegisterUserInfoPresenter.this.loginButton.setEnabled(true);
                RegisterUserInfoPresenter.this.nicknameSubject.onNext(editable.toString());
            } else {
                // INVISIBLE keeps the control's space in the layout, so the field does not shift
                // when the control disappears.
                DimensionUtils.setVisibility(RegisterUserInfoPresenter.this.clearLayout, View.INVISIBLE, false);
                RegisterUserInfoPresenter.this.loginButton.setEnabled(false);
                RegisterUserInfoPresenter.this.nicknameSubject.onNext("");
            }
        }


    }

    /**
     * Runs the base ErrorConsumer handling, logs "fill_user_info_failed" with the error message,
     * and emits false on finishSubject. The activity stays open, so the user can retry.
     */
    final class SubmitErrorConsumer extends ErrorConsumer {
        @Override
        public final void accept(Throwable throwable) throws Exception {
            if(PatchProxy.applyVoidOneRefs(throwable, this, SubmitErrorConsumer.class, "1")) {
                return;
            }

            super.accept(throwable);
            EventLogUtils.logEvent("fill_user_info_failed", throwable.getMessage(), 13);
            if(RegisterUserInfoPresenter.this.finishSubject != null) {
                RegisterUserInfoPresenter.this.finishSubject.onNext(Boolean.valueOf(false));
            }
        }
    }

}
