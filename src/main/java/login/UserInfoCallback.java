/*
 * Turns the outcome of an operator token fetch into a LoginUserInfo for a prefill query, answering
 * only through onSuccess. A successful fetch gives a "phone" user with the pre-fetched number.
 * Otherwise, if LoginPopupHelper is available for the application, the answer is a "kwai_user"
 * built from LoginPopupHelper.currentUser; if not, it is a "default" user.
 */
package login;

import android.app.Application;

import app.bridge2.BridgeCallback;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.model.CDNUrl;

import logincallback.LoginCallback;

import loginmodel.LoginResult;

import lb2.KwaiUserInfo;

import wh0.LoginUserInfo;

import app.loginpopup.LoginPopupHelper;

public final class UserInfoCallback<T> implements LoginCallback {
	public final BridgeCallback<Object> callback;
	
	public final Application application;

	@Override
	public void onResult(boolean success, Object data, String message) {
		LoginResult result = (LoginResult) data;
		if (PatchProxy.applyVoidBooleanObjectObject(UserInfoCallback.class, "1", this, success, result, message)) {
			return;
		}
		if (success) {
			LoginUserInfo loginUserInfo = new LoginUserInfo("phone");
			// A null result still succeeds, with a null phone number.
			loginUserInfo.phoneNumber = result != null ? result.mPrePhone : null;
			callback.onSuccess(loginUserInfo);
		} else if (LoginPopupHelper.isAvailable(application, null)) {
			LoginUserInfo loginUserInfo = new LoginUserInfo("kwai_user");
			loginUserInfo.kpn = "nebula";
			KwaiUserInfo user = LoginPopupHelper.currentUser;
			String userName = user != null ? user.getUserName() : null;
			userName = userName != null ? userName : "";
			loginUserInfo.userName = userName;
			CDNUrl[] avatars = user != null ? user.getMAvatars() : null;
			CDNUrl firstAvatar = avatars != null ? kotlin.collections.ArraysKt.firstOrNull(avatars) : null;
			String avatarUrl = firstAvatar != null ? firstAvatar.mUrl : null;
			// The avatar is the first entry's mUrl, then getMAvatar, then ""; e.g. a user with no
			// avatar array but with getMAvatar set uses that value.
			avatarUrl = avatarUrl != null ? avatarUrl : user != null ? user.getMAvatar() : null;
			avatarUrl = avatarUrl != null ? avatarUrl : "";
			loginUserInfo.avatar = avatarUrl;
			callback.onSuccess(loginUserInfo);
		} else {
			LoginUserInfo loginUserInfo = new LoginUserInfo("default");
			callback.onSuccess(loginUserInfo);
		}
	}

	public UserInfoCallback(BridgeCallback<Object> callback, Application application) {
		super();
		this.callback = callback;
		this.application = application;
	}
}
