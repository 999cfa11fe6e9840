/*
 * Starts phone verification each time an Observable is subscribed and reports through its emitter.
 * With useWebViewVerify it shows a non-cancelable, auto-dismissing dialog container around a web
 * view verify fragment built by VerifyFragmentProvider. VerifyDismissListener and
 * VerifyResultListener bind that dialog to the emitter. Otherwise it builds a native
 * LoginPageRequest and starts the host's verify launcher with request code 7, reporting through
 * VerifyResultCallback. Each subscription starts a new flow.
 */
package login;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.fragment.DialogContainerFragment;
import com.velbeno.login.bind.fragment.WebViewChangeVerifyFragment;

import loginpage.LoginPageRequest;

public final class VerifyPhoneSubscriber implements io.reactivex.ObservableOnSubscribe {
	/**
	 * Supplies both the verify fragment provider's host and the native verify launcher.
	 */
	public final PhoneVerifyHost host;

	public final boolean useWebViewVerify;

	public final boolean isBindMode;

	public final String sourcePage;

	public final String sourceTag;

	public final String phoneTag;

	public final int loginSourceCode;

	public final boolean needSmsCode;

	public final boolean isOtherLogin;

	public final boolean isForceVerify;

	public final FragmentActivity fragmentManagerHolder;

	/**
	 * Used only by the native path, while sourceTag, phoneTag, isOtherLogin and isForceVerify are
	 * used only by the web view path.
	 */
	public final String userType;

	@Override
	public final void subscribe(io.reactivex.ObservableEmitter emitter) {
		if (this.useWebViewVerify) {
			WebViewChangeVerifyFragment fragment = new WebViewChangeVerifyFragment();
			DialogContainerFragment container = new DialogContainerFragment();
			container.mCancelable = false;
			container.setFragmentProvider(new VerifyFragmentProvider(this.host, this.isBindMode, this.sourcePage, this.sourceTag, this.phoneTag, this.useWebViewVerify, this.loginSourceCode, this.needSmsCode, this.isOtherLogin, this.isForceVerify, fragment, container));
			// The dismiss listener is set before show, so any dismissal reaches the emitter.
			container.setOnDismissListener(new VerifyDismissListener(emitter));
			container.mAutoDismiss = true;
			try {
				// show throws IllegalStateException once the fragment manager has saved state.
				// That is caught, printed and passed to the emitter as an error.
				container.show(this.fragmentManagerHolder.getSupportFragmentManager(), "verify_phone");
			} catch (IllegalStateException e) {
				e.printStackTrace();
				emitter.onError(e);
				return;
			}
			// The result listener is attached only after show succeeds; on failure the emitter
			// already holds the error.
			fragment.mResultListener = new VerifyResultListener(this.fragmentManagerHolder, emitter);
		} else {
			LoginPageRequest.Builder builder = new LoginPageRequest.Builder();
			builder.mSourcePage = this.sourcePage;
			builder.setUserType(this.userType);
			builder.mLoginSource = this.loginSourceCode;
			builder.mBindMode = this.isBindMode;
			builder.setNativeVerify(true);
			builder.mNeedSmsCode = this.needSmsCode;
			this.host.createVerifyLauncher(this.fragmentManagerHolder, builder.build()).setRequestCode(7).setCallback(new VerifyResultCallback(emitter)).start();
		}
	}

	public VerifyPhoneSubscriber(PhoneVerifyHost host, boolean useWebViewVerify, boolean isBindMode, String sourcePage, String sourceTag, String phoneTag, int loginSourceCode, boolean needSmsCode, boolean isOtherLogin, boolean isForceVerify, FragmentActivity fragmentManagerHolder, String userType) {
		this.host = host;
		this.useWebViewVerify = useWebViewVerify;
		this.isBindMode = isBindMode;
		this.sourcePage = sourcePage;
		this.sourceTag = sourceTag;
		this.phoneTag = phoneTag;
		this.loginSourceCode = loginSourceCode;
		this.needSmsCode = needSmsCode;
		this.isOtherLogin = isOtherLogin;
		this.isForceVerify = isForceVerify;
		this.fragmentManagerHolder = fragmentManagerHolder;
		this.userType = userType;
	}
}
