/*
 * Sets up the profile form's title bar: it colors the background and adds a right button whose
 * SubmitUserInfoClickListener logs which fields changed and closes the activity with RESULT_OK.
 * doInject supplies the fragment and the shared avatar ref, and doBindView supplies the bar, the
 * nickname field and the radios. The listener reads all of these, so both must run before any tap.
 */
package login.register;

import util.ViewFinder;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.widget.KwaiActionBar;
import com.velbeno.login.userlogin.fragment.RegisterUserInfoSettingFragment;

import java.io.File;

import kcmp.tag.ValueRef;

public class RegisterUserInfoTitlePresenter extends PresenterV2{
  public RegisterUserInfoSettingFragment fragment;
  public KwaiActionBar titleBar;
  public EditText nickInput;
  public RadioButton maleRadio;
  public RadioButton femaleRadio;
  /**
   * The key is shared with the form presenter; a null value logs the avatar as "default_head".
   */
  public ValueRef<File> avatarUploadFile;

  @Override
  public void doInject() {
    if(PatchProxy.applyVoid(this, (Class)RegisterUserInfoTitlePresenter.class, "1") != false) {
        return;
    }

    this.avatarUploadFile = (ValueRef)this.injectRef("REGISTER_AVATAR_UPLOAD_FILE");
    this.fragment = (RegisterUserInfoSettingFragment)this.inject("FRAGMENT");
  }

  @Override
  public void onBind() {
    if(PatchProxy.applyVoid(this, (Class)RegisterUserInfoTitlePresenter.class, "3") != false) {
        return;
    }

    // The calls are chained: setRightButton returns the bar, which then takes the click listener.
    this.titleBar.setBackgroundColor(this.getResources().getColor(2131103068));
    (this.titleBar.setRightButton(2131844340)).setRightButtonClickListener(new SubmitUserInfoClickListener(this));
  }

  public void doBindView(View view) {
    if(PatchProxy.applyVoidOneRefs(view, this, (Class)RegisterUserInfoTitlePresenter.class, "2") != false) {
        return;
    }

    this.titleBar = (KwaiActionBar)ViewFinder.findView(view, R.id.title_root);
    this.femaleRadio = (RadioButton)ViewFinder.findView(view, R.id.radio_female);
    this.maleRadio = (RadioButton)ViewFinder.findView(view, R.id.radio_male);
    this.nickInput = (EditText)ViewFinder.findView(view, R.id.login_nick_et);
  }
}
