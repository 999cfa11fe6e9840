/*
 * Drives one-key phone login on a login page. doBindView finds the login button, and initParams
 * reads the popup, three event subjects and the page params from shared state. onBind attaches
 * OneKeyLoginClickListener2, which calls startLogin once the agreement is accepted. startLogin
 * shows a progress dialog, logs, and calls loginWithPhone. Its callback hides the dialog, then
 * publishes the response, publishes a failure and closes the popup, or stops on a cancel or a
 * recoverable error.
 */
package app.login2;

import util.StringUtils2;
import util.ViewFinder;

import android.app.Activity;
import android.view.View;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.login.util.LoginDialogUtil;
import app.account.AccountPreferences;
import app.login.event.LoginEventReporter;
import app.login.event.LoginResultLogger;
import app.login.page.BaseLoginFragment;
import loginmodel.LoginPageParams;
import loginapi.LoginCallback;
import accountmodel.LoginResponse;
import io.reactivex.subjects.Subject;
import io.reactivex.subjects.PublishSubject;
import login3.LogParamsFactory;

public class OneKeyLoginPresenter3 extends BaseLoginFragment {

    public View oneKeyLoginButton;

    /**
     * These subjects come from shared objects and may be null; each is null-checked before it is
     * used.
     */
    public PublishSubject<LoginResponse> loginSuccessSubject;
    public PublishSubject<Boolean> loginFailSubject;
    public PublishSubject<Boolean> onLoginButtonClick;
    public String phoneNumber;
    public LoginPageParams loginParams;
    public ProgressFragment progressFragment;
    public Popup popup;

    /**
     * When PatchProxy handles construction, phoneNumber stays null and is reported as null on
     * click.
     */
    public OneKeyLoginPresenter3(String phoneNumber) {
        if (PatchProxy.applyVoidOneRefs(phoneNumber, this, OneKeyLoginPresenter3.class, "3")) {
            return;
        }
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void doBindView(View rootView) {
        if (PatchProxy.applyVoidOneRefs(rootView, this, OneKeyLoginPresenter3.class, "2")) {
            return;
        }
        super.doBindView(rootView);
        // The root view is kept in the inherited field as well, after the base class has bound its
        // own views.
        this.rootView = rootView;
        oneKeyLoginButton = ViewFinder.findView(rootView, R.id.btn_onekey_login);
    }


    @Override
    public void initParams() {
        if (PatchProxy.applyVoid(this, OneKeyLoginPresenter3.class, "1")) {
            return;
        }
        super.initParams();
        popup = (Popup) getSharedObject("POPUP");
        onLoginButtonClick = (PublishSubject) getSharedObject("KEY_ONE_KEY_LOGIN_BTN_CLICK");
        loginSuccessSubject = (PublishSubject) getSharedObject("KEY_LOGIN_SUCCESS");
        loginFailSubject = (PublishSubject) getSharedObject("KEY_LOGIN_FAIL");
        loginParams = (LoginPageParams) getSharedParam("LOGIN_PAGE_PARAMS");
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, OneKeyLoginPresenter3.class, "4")) {
            return;
        }
        // Two PatchProxy checks run in turn. If either takes over binding, no click listener is
        // attached and the button does nothing.
        if (PatchProxy.applyVoid(this, OneKeyLoginPresenter3.class, "5")) {
            return;
        }
        oneKeyLoginButton.setOnClickListener(new OneKeyLoginClickListener2(this));
    }

    public void startLogin() {
        if (PatchProxy.applyVoid(this, OneKeyLoginPresenter3.class, "6")) {
            return;
        }
        // The progress dialog is created on the first attempt and reused on later ones.
        if (progressFragment == null) {
            progressFragment = new ProgressFragment();
        }
        // Showing the dialog needs the activity to be a GifshowActivity; the instanceof check just
        // below guards only the logging call.
        progressFragment.show(((GifshowActivity) getActivity()).getSupportFragmentManager(),
                "phone_one_key_login");

        if (getActivity() != null && getActivity() instanceof GifshowActivity) {
            LoginResultLogger.logLoginSuccess((GifshowActivity) getActivity(), loginParams, null, 36);
        }
        //这里进行1键登录
        loginWithPhone(popup, getActivity(), loginParams, new LoginCallback() {

            @Override
            public void onCancel(int errorCode) {
                if (PatchProxy.applyVoidInt(getClass(), "3", this, errorCode)) {
                    return;
                }
                // A cancel only hides the dialog; no subject is told and the popup stays as it is.
                progressFragment.dismiss();
            }

            @Override
            public void onSuccess(LoginResponse loginResponse) {
                if (PatchProxy.applyVoidOneRefs(loginResponse, this, getClass(), "2")) {
                    return;
                }
                progressFragment.dismiss();
                // The boolean passed is true only for a non-null response whose user is not a new
                // third-platform user; a null response gives false.
                LoginEventReporter.reportThirdPartyLogin(buildContentPackage(loginResponse, null, loginParams), loginResponse != null && !loginResponse.mIsNewThirdPlatformUser,
                        7, 0, "", 36, null, "GET_NUMBER_SUCCESS_POP", loginParams);
                AccountPreferences.setLastThirdPlatform(10);

                Subject<LoginResponse> onEventSubject = loginSuccessSubject;
                // When the subject exists, subscribers always receive a response, because a null
                // result is replaced with an empty LoginResponse.
                if (onEventSubject != null && loginResponse != null) {
                    onEventSubject.onNext(loginResponse);
                } else if (onEventSubject != null) {
                    onEventSubject.onNext(new LoginResponse());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (PatchProxy.applyVoidIntObject(getClass(), "1", this, errorCode, errorMsg)) {
                    return;
                }
                progressFragment.dismiss();
                // Recoverable error codes end here, leaving the popup open and the failure subject
                // silent.
                if (LoginDialogUtil.isRecoverableErrorCode(errorCode)) {
                    return;
                }
                // For any other error, the activity result is set to RESULT_OK before the failure
                // is published and the popup is dismissed.
                getActivity().setResult(Activity.RESULT_OK);
                //用于把登陆失败的消息告诉上层用
                Subject<Boolean> onEventSubject = loginFailSubject;
                if (onEventSubject != null) {
                    onEventSubject.onNext(true);
                }
                if (popup != null) {
                    popup.dismiss();
                }
            }
        });
    }

    /**
     * Builds the log content package. It adds a user package only when the response carries a
     * non-empty user id, and a photo package when the params name a source photo. It adds a
     * refer-photo package when the pre-photo id differs from that photo's id. A login source
     * package is always attached and is left empty when the params are null.
     */
    public static ClientContent.ContentPackage buildContentPackage(
            LoginResponse loginResponse, LoginResponse preRegResponse,
            LoginPageParams loginParams) {
        Object applyThreeRefs = PatchProxy.applyThreeRefs(loginResponse, null, loginParams,
                null, OneKeyLoginPresenter3.class, "7");
        if (applyThreeRefs != PatchProxyResult.class) {
            return (ClientContent.ContentPackage) applyThreeRefs;
        }
        ClientContent.ContentPackage cp = new ClientContent.ContentPackage();
        ClientContent.BatchUserPackage bup = new ClientContent.BatchUserPackage();
        ClientContent.UserPackage up = new ClientContent.UserPackage();
        if (loginResponse != null
                && loginResponse.mUserInfo != null
                && !StringUtils2.isEmpty(loginResponse.mUserInfo.mId)) {
            up.identity = StringUtils2.nullToEmpty(loginResponse.mUserInfo.mId);
            // The batch holds exactly this one user.
            bup.userPackage = new ClientContent.UserPackage[1];
            bup.userPackage[0] = up;
            cp.batchUserPackage = bup;
        }
        if (loginParams != null && loginParams.mSourcePhoto != null) {
            cp.photoPackage = LogParamsFactory.createPhotoPackage(loginParams.mSourcePhoto);
        }
        // With source photo id p1 and pre-photo id p2, a refer package is added; when both are p1,
        // none is added. A null pre-photo id never equals photoId, so it also adds one.
        String photoId = (loginParams != null && loginParams.mSourcePhoto != null) ?
                StringUtils2.nullToEmpty(loginParams.mSourcePhoto.getId()) : "";
        if (loginParams != null
                && loginParams.mSourcePrePhoto != null
                && !photoId.equals(loginParams.mSourcePrePhoto.mPrePhotoId)) {
            cp.referPhotoPackage = LogParamsFactory.createReferPhotoPackage(loginParams.mSourcePrePhoto);
        }
        ClientContent.LoginSourcePackage lsp = new ClientContent.LoginSourcePackage();
        if (loginParams != null) {
            // Source and extra info are copied only when params exist; extra info is stored as
            // empty rather than null.
            lsp.source = loginParams.mLoginSource;
            lsp.sourceExtInfo = StringUtils2.nullToEmpty(loginParams.mExtraInfoParams);
        }
        cp.loginSourcePackage = lsp;
        return cp;
    }
}
