/*
 * Prepares avatar state for the registration form. doInject takes the fragment, the shared avatar
 * upload ref that the form and title presenters also read, and the head-image subject. doBindView
 * finds the avatar image view. onBind sets avatarFile to avatar.png inside the cache directory of
 * the CacheDirProvider service.
 */
package login.register;

import util.ViewFinder;

import android.annotation.SuppressLint;
import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.login.userlogin.fragment.LoginFragment;

import cp.CacheDirProvider;

import java.io.File;

import kcmp.tag.ValueRef;

import service.ServiceLocator;

public class RegisterAvatarPresenter extends PresenterV2{
  public KwaiImageView avatarView;
  public LoginFragment loginFragment;
  public File avatarFile;
  /**
   * A null value here makes the form submit without an avatar and log "default_head".
   */
  public ValueRef<File> avatarUploadFile;
  public io.reactivex.subjects.PublishSubject<Boolean> headImageSubject;

  @Override
  public void doInject() {
    if(PatchProxy.applyVoid(this, (Class)RegisterAvatarPresenter.class, "1") != false) {
        return;
    }

    this.loginFragment = (LoginFragment)this.inject("FRAGMENT");
    this.avatarUploadFile = (ValueRef)this.injectRef("REGISTER_AVATAR_UPLOAD_FILE");
    this.headImageSubject = (io.reactivex.subjects.PublishSubject)this.inject("REGISTER_USER_INFO_HEAD_IMG");
  }

  @Override
  @SuppressLint(value={"RxJavaEmptyErrorConsumer"})
  public void onBind() {
    if(PatchProxy.applyVoid(this, (Class)RegisterAvatarPresenter.class, "3") != false) {
        return;
    }

    this.avatarFile = new File(((CacheDirProvider)ServiceLocator.get(-1504323719)).getCacheDir(), "avatar.png");
  }

  public void doBindView(View view) {
    if(PatchProxy.applyVoidOneRefs(view, this, (Class)RegisterAvatarPresenter.class, "2") != false) {
        return;
    }

    this.avatarView = (KwaiImageView)ViewFinder.findView(view, R.id.avatar);
  }
}
