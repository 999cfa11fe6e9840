package app.account2;

import accountmodel.AccountModels;
import accountmodel.AntispamCheckResult;
import accountmodel.AuthorizeResult;
import accountmodel.BindMobileQuickResult;
import accountmodel.CheckResult;
import accountmodel.CheckTokenResult;
import accountmodel.MobileCheckResult;
import accountmodel.MobileCodeResult;
import accountmodel.MultiRetrieveTState;
import accountmodel.RebindCheckResult;
import accountmodel.RebindStartResult;
import accountmodel.RefreshQuickLoginResult;
import accountmodel.ResetAntispamResult;
import accountmodel.SmsCodeResult;
import accountmodel.SyncUserInfoResult;
import accountmodel.TokenResult;
import accountmodel.UserProfileResult;

import app.score.SpeechSpeedPanel;
import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.velbeno.login.http.response.ChangePhoneRiskResponse;
import com.velbeno.login.http.response.TrustDevicesResponse;

import java.util.Map;

import kl2.c_2;
import kl2.d_2;
import kl2.e_2;
import kl2.f_2;
import kl2.l_2;
import kl2.o_2;
import kl2.q_2;
import kl2.x_2;
import kl2.y_2;

import accountmodel.LoginResponse;
import login.QrLoginResponse;

import mh2.t_2;

import api.ResponseWrapper;

import okhttp3.MultipartBody;

import response.CommonResponse;
import response.Response2;

import userinfo.LogoutResult;
import userinfo.ModifyUserInfoResult;

/**
 * Account, login and trust-device endpoints, built by AccountApiFactory on the VALMEDEX_ACCOUNT
 * route. Each endpoint declares ResponseWrapper or Response2 as its wrapper, and callers unwrap by
 * that type, so changing a wrapper here changes every caller. Paths stay exactly as written: some
 * have a leading slash and some don't, and the "rest/", "n/" and "pass/" prefixes are mixed.
 */
public interface AccountApi {
    /**
     * batchLogout, logout and logoutSession all yield ResponseWrapper<LogoutResult>, so one result
     * handler can serve all three.
     */
    @o_2("n/user/login/batchLogout")
    @e_2
    t_2<ResponseWrapper<LogoutResult>> batchLogout(@d_2 Map<String, Object> params);

    /**
     * The RequestTiming argument travels with the call and is not one of the named fields.
     */
    @o_2("n/user/profile")
    t_2<Response2<UserProfileResult>> getUserProfile(@x_2 RequestTiming timing);

    @o_2("n/user/take/puid")
    t_2<Response2<Object>> getPuid();

    /**
     * Uses the same "sid" key as the other pass/ksi18n calls, although the Java parameter is named
     * snsId.
     */
    @o_2("pass/ksi18n/password/checkPassword")
    @e_2
    t_2<Response2<LoginResponse>> checkPassword(
        @c_2("sid") String snsId,
        @c_2("password") String password);

    @o_2("n/user/login/switchUser")
    @e_2
    t_2<Response2<LoginResponse>> switchUser(@d_2 Map<String, String> params);

    /**
     * The annotation has no path here, so the url argument gives the full address. The file part
     * is the only parameter without a key name.
     */
    @l_2
    @o_2
    t_2<Response2<Object>> uploadAvatar(
        @y_2 String url,
        @q_2("appId") String appId,
        @q_2 MultipartBody.Part file,
        @q_2("userName") String userName,
        @q_2("repeat") boolean repeat);

    @o_2("rest/valmedex/user/login/mobileVerifyCode")
    @e_2
    t_2<ResponseWrapper<LoginResponse>> loginByMobileVerifyCode(@d_2 Map<String, String> paramMap);

    @o_2("rest/valmedex/user/mobile/checker")
    @e_2
    t_2<ResponseWrapper<MobileCheckResult>> checkMobile(
        @c_2("mobileCountryCode") String countryCode,
        @c_2("mobile") String mobile);

    @o_2("n/user/rebind/startVerification")
    @e_2
    t_2<Response2<RebindStartResult>> startRebindVerification(@c_2("ztIdentityVerificationType") int type);

    @o_2("rest/valmedex/user/requestMobileCode")
    @e_2
    t_2<ResponseWrapper<CommonResponse>> requestMobileCode(
        @c_2("mobileCountryCode") String countryCode,
        @c_2("mobile") String mobile,
        @c_2("type") int type);

    @o_2("rest/valmedex/user/login/token")
    @e_2
    t_2<Response2<LoginResponse>> loginWithToken(@d_2 Map<String, String> params);

    @o_2("n/user/reset/checkAntispam")
    @e_2
    t_2<Response2<ResetAntispamResult>> checkResetAntispam(@d_2 Map<String, Object> params);

    @o_2("pass/ksi18n/password/resetByEmail")
    @e_2
    t_2<Response2<LoginResponse>> resetPasswordByEmail(
        @c_2("sid") String sid,
        @c_2("email") String email,
        @c_2("emailCode") String emailCode,
        @c_2("password") String password);

    @o_2("n/user/login/oldEmail")
    @e_2
    t_2<Response2<LoginResponse>> loginByOldEmail(@d_2 Map<String, String> params);

    @o_2("/rest/n/user/thirdPlatform/loginAndBind")
    @e_2
    t_2<Response2<LoginResponse>> loginAndBindThirdPlatform(@d_2 Map<String, String> params);

    @o_2("n/user/verify/mobile")
    @e_2
    t_2<Response2<CommonResponse>> verifyMobile(@d_2 Map<String, String> params);

    @o_2("/rest/n/user/login/quickLogin")
    @e_2
    t_2<Response2<LoginResponse>> quickLogin(@d_2 Map<String, String> params);

    @o_2("user/thirdPlatformLogin")
    @e_2
    t_2<Response2<LoginResponse>> loginByThirdPlatform(@d_2 Map<String, String> params);

    @o_2("/rest/n/token/infra/checkToken")
    t_2<Response2<CheckTokenResult>> checkToken();

    /**
     * The dotted key "kuaishou.api.visitor_st" is a single literal name and must stay unchanged.
     */
    @o_2("/rest/zt/pass/refresh/anonymousToken")
    @e_2
    t_2<Response2<Object>> refreshAnonymousToken(
        @c_2("kuaishou.api.visitor_st") String visitorSt,
        @x_2 RequestTiming timing);

    @o_2("n/user/thirdPlatform/syncRelation")
    @e_2
    t_2<Response2<Object>> syncThirdPlatformRelation(
        @c_2("platform") String platform,
        @c_2("accessToken") String accessToken,
        @c_2("openId") String openId);

    @o_2("/rest/n/loginRegister/unified/verify")
    @e_2
    t_2<Response2<CheckResult>> verifyUnifiedLogin(@d_2 Map<String, Object> params);

    @o_2("n/user/bind/verify")
    @e_2
    t_2<Response2<CommonResponse>> verifyBind(@d_2 Map<String, String> params);

    /**
     * Takes no token. The token-based accept with a confirm flag is acceptQrLoginConfirm, under a
     * different path.
     */
    @o_2("n/user/login/qrcode/accept")
    @e_2
    t_2<Response2<QrLoginResponse>> acceptQrLogin();

    @o_2("n/trust/device/closeV2")
    @e_2
    t_2<Response2<CommonResponse>> closeTrustDevice(
        @c_2("authToken") String authToken,
        @c_2("mobileCountryCode") String countryCode,
        @c_2("mobile") String mobile,
        @c_2("verifyCode") String verifyCode);

    @o_2("n/user/login/mobile")
    @e_2
    t_2<Response2<LoginResponse>> loginByMobile(@d_2 Map<String, String> params);

    /**
     * Uses the same qrLoginToken key as acceptQrLoginConfirm, so both calls take the same token.
     */
    @o_2("/rest/valmedex/user/login/qrcode/cancel")
    @e_2
    t_2<Response2<QrLoginResponse>> cancelQrLogin(@c_2("qrLoginToken") String qrLoginToken);

    @o_2("/rest/n/user/thirdPlatform/loginAndBindQuick")
    @e_2
    t_2<Response2<LoginResponse>> loginAndBindThirdPlatformQuick(@d_2 Map<String, String> params);

    /**
     * Shares the path "n/user/modify" with modifyUserInfoWithAvatar. Keep the three field keys
     * identical in both.
     */
    @o_2("n/user/modify")
    @e_2
    t_2<Response2<ModifyUserInfoResult>> modifyUserInfo(
        @c_2("user_name") String userName,
        @c_2("user_sex") String userSex,
        @c_2("forceUnique") boolean forceUnique);

    @o_2("/rest/n/user/login/code")
    @e_2
    t_2<Response2<LoginResponse>> loginByCode(@d_2 Map<String, String> params);

    /**
     * No path in the annotation; the url argument supplies the address for this call.
     */
    @o_2
    @e_2
    t_2<Response2<SmsCodeResult>> submitPhoneSmsCode(
        @y_2 String url,
        @c_2("appId") String appId,
        @c_2("phoneCountryCode") String phoneCountryCode,
        @c_2("phoneNumber") String phoneNumber,
        @c_2("smsCode") String smsCode,
        @c_2("repeat") boolean repeat);

    @o_2("n/teenage/mode/verifyCode")
    @e_2
    t_2<Response2<CommonResponse>> verifyTeenageModeCode(@d_2 Map<String, String> params);

    @o_2("n/trust/device/modifyName")
    @e_2
    t_2<Response2<CommonResponse>> renameTrustDevice(
        @c_2("deviceName") String deviceName,
        @c_2("trustDeviceId") String trustDeviceId);

    @o_2("n/user/login/synUserInfo")
    t_2<Response2<SyncUserInfoResult>> syncUserInfo();

    @o_2("/rest/n/user/reset/verify/logined")
    @e_2
    t_2<Response2<LoginResponse>> verifyResetLogined(@d_2 Map<String, String> params);

    /**
     * The url argument supplies the address. follow is the only boolean among the eleven fields.
     */
    @o_2
    @e_2
    t_2<Response2<AuthorizeResult>> authorizeApp(
        @y_2 String url,
        @c_2("appId") String appId,
        @c_2("responseType") String responseType,
        @c_2("scope") String scope,
        @c_2("deniedScopes") String deniedScopes,
        @c_2("agreement") String agreement,
        @c_2("selectedIndex") String selectedIndex,
        @c_2("confirmToken") String confirmToken,
        @c_2("webViewUrl") String webViewUrl,
        @c_2("follow") boolean follow,
        @c_2("state") String state);

    /**
     * The full address comes from the url argument. The result type is shared with
     * getAuthPageInfo.
     */
    @f_2
    t_2<Response2<AccountModels>> getUrlResponse(@y_2 String url);

    @o_2("n/user/login/switchUserLogout")
    @e_2
    t_2<Response2<CommonResponse>> switchUserLogout(@d_2 Map<String, String> params);

    /**
     * Both the map and the RequestTiming are passed. loginByPassToken has the same shape and the
     * same TokenResult.
     */
    @o_2("/rest/n/token/infra/refreshToken")
    @e_2
    t_2<Response2<TokenResult>> refreshToken(@d_2 Map<String, String> params, @x_2 RequestTiming timing);

    @o_2("n/user/thirdPlatform/bind")
    @e_2
    t_2<Response2<Object>> bindThirdPlatform(
        @c_2("platform") String platform,
        @c_2("accessToken") String accessToken,
        @c_2("openId") String openId);

    @o_2("n/user/thirdPlatform/info")
    t_2<Response2<Object>> getThirdPlatformInfo();

    @o_2("n/user/reset/select")
    @e_2
    t_2<Response2<MultiRetrieveTState>> selectResetMethod(@d_2 Map<String, String> params);

    @o_2("rest/valmedex/user/logout")
    @e_2
    t_2<ResponseWrapper<LogoutResult>> logout(@d_2 Map<String, Object> params);

    @o_2("n/user/rebind/verifyCheck")
    t_2<Response2<ChangePhoneRiskResponse>> checkChangePhoneRisk();

    @o_2("/rest/n/user/bindNewMobile/antispamCheck")
    @e_2
    t_2<Response2<AntispamCheckResult>> checkNewMobileAntispam(@d_2 Map<String, Object> params);

    @o_2("n/user/login/oldMobile")
    @e_2
    t_2<Response2<LoginResponse>> loginByOldMobile(@d_2 Map<String, String> params);

    @o_2("/rest/n/user/reset/byToken/logined")
    @e_2
    t_2<Response2<CommonResponse>> resetByTokenLogined(@d_2 Map<String, String> params);

    /**
     * Same path and keys as modifyUserInfo, plus the file part, which carries no key name.
     */
    @l_2
    @o_2("n/user/modify")
    t_2<Response2<ModifyUserInfoResult>> modifyUserInfoWithAvatar(
        @q_2("user_name") String userName,
        @q_2("user_sex") String userSex,
        @q_2("forceUnique") boolean forceUnique,
        @q_2 MultipartBody.Part file);

    @o_2("pass/ksi18n/logout")
    @e_2
    t_2<ResponseWrapper<LogoutResult>> logoutSession(@c_2("sid") String snsId);

    @o_2("n/trust/device/userStatus")
    t_2<Response2<Object>> getTrustDeviceStatus();

    /**
     * kl2.t_2 is written out in full because the simple name t_2 already refers to the imported
     * mh2.t_2 return type.
     */
    @f_2
    t_2<Response2<MobileCodeResult>> getMobileVerifyInfo(
        @y_2 String url,
        @kl2.t_2("phoneNumber") String phoneNumber);

    @o_2("pass/ksi18n/email/code")
    @e_2
    t_2<Response2<CommonResponse>> sendEmailCode(
        @c_2("sid") String sid,
        @c_2("email") String email,
        @c_2("type") int type);

    @o_2("n/user/thirdPlatform/unbind")
    @e_2
    t_2<Response2<CommonResponse>> unbindThirdPlatform(
        @c_2("platform") String platform,
        @c_2("authToken") String authToken,
        @c_2("mobileCode") String mobileCode,
        @c_2("type") int type);

    /**
     * The named fields and the map go into one request, so map keys should not repeat
     * "countryCode", "phone" or the other named keys.
     */
    @o_2("n/user/rebind/mobile")
    @e_2
    t_2<Response2<CommonResponse>> rebindMobile(
        @c_2("countryCode") String countryCode,
        @c_2("phone") String phone,
        @c_2("verifyCode") String verifyCode,
        @c_2("newMobileCountryCode") String newMobileCountryCode,
        @c_2("newMobile") String newMobile,
        @c_2("newVerifyCode") String newVerifyCode,
        @c_2("isNewBindProcess") boolean isNewBindProcess,
        @d_2 Map<String, String> params);

    @o_2("rest/valmedex/user/login/mobileQuick")
    @e_2
    t_2<Response2<LoginResponse>> loginByMobileQuick(@d_2 Map<String, String> params);

    @o_2("n/user/bind/byToken")
    @e_2
    t_2<Response2<LoginResponse>> bindByToken(@d_2 Map<String, String> params);

    @o_2("/rest/n/user/login/refreshQuickLoginToken")
    @e_2
    t_2<Response2<RefreshQuickLoginResult>> refreshQuickLoginToken(
        @c_2("quickLoginToken") String quickLoginToken,
        @c_2("uid") String uid);

    @o_2("n/user/reset/verify")
    @e_2
    t_2<Response2<LoginResponse>> verifyReset(@d_2 Map<String, String> params);

    @o_2("n/trust/device/open")
    t_2<Response2<CommonResponse>> openTrustDevice();

    @o_2("n/user/reset/byToken")
    @e_2
    t_2<Response2<LoginResponse>> resetByToken(@d_2 Map<String, String> params);

    @o_2("/rest/n/user/login/preCheck")
    @e_2
    t_2<Response2<CommonResponse>> preCheckLogin(@c_2("type") String type);

    @o_2("pass/ksi18n/login/emailPassword")
    @e_2
    t_2<ResponseWrapper<LoginResponse>> loginByEmailPassword(@d_2 Map<String, String> params);

    /**
     * No path in the annotation; the address comes from the url argument.
     */
    @o_2
    @e_2
    t_2<Response2<Object>> queryAuthScopes(
        @y_2 String url,
        @c_2("appId") String appId,
        @c_2("indexList") String indexList,
        @c_2("scope") String scope);

    @o_2("/pass/ksi18n/sns/login/accessToken")
    @e_2
    t_2<ResponseWrapper<LoginResponse>> loginBySnsAccessToken(
        @c_2("sid") String sid,
        @c_2("appId") String appId,
        @c_2("accessToken") String accessToken);

    @o_2("n/trust/device/delete")
    @e_2
    t_2<Response2<TrustDevicesResponse>> deleteTrustDevice(@c_2("trustDeviceId") String trustDeviceId);

    @o_2("n/user/settings")
    t_2<Response2<SpeechSpeedPanel>> getUserSettings(@x_2 RequestTiming timing);

    @o_2("n/user/password/reset")
    @e_2
    t_2<Response2<LoginResponse>> resetPassword(@d_2 Map<String, String> params);

    /**
     * Shares qrLoginToken with cancelQrLogin. confirm is sent as a boolean.
     */
    @o_2("/rest/valmedex/user/login/qrcode/accept")
    @e_2
    t_2<Response2<QrLoginResponse>> acceptQrLoginConfirm(
        @c_2("qrLoginToken") String qrLoginToken,
        @c_2("confirm") boolean confirm,
        @c_2("prefetchPhoneNumber") String prefetchPhoneNumber,
        @c_2("qrImportType") String qrImportType);

    @o_2("n/user/bind/teenageMode")
    @e_2
    t_2<Response2<CommonResponse>> bindTeenageMode(@d_2 Map<String, String> params);

    @o_2("/rest/n/user/bind/mobile/quick")
    @e_2
    t_2<Response2<BindMobileQuickResult>> bindMobileQuick(@d_2 Map<String, String> params);

    @o_2("/pass/ksi18n/login/passToken")
    @e_2
    t_2<Response2<TokenResult>> loginByPassToken(@d_2 Map<String, String> params, @x_2 RequestTiming timing);

    @o_2("n/user/modify/nicknameRecommend")
    t_2<Response2<Object>> getNicknameRecommend();

    /**
     * The url argument gives the address, and the remaining values use kl2.t_2 keys, e.g.
     * "remote_did" and "package".
     */
    @f_2
    t_2<Response2<AccountModels>> getAuthPageInfo(
        @y_2 String url,
        @kl2.t_2("appId") String appId,
        @kl2.t_2("remote_did") String remoteDid,
        @kl2.t_2("responseType") String responseType,
        @kl2.t_2("scope") String scope,
        @kl2.t_2("package") String packageName,
        @kl2.t_2("signature") String signature,
        @kl2.t_2("state") String state,
        @kl2.t_2("webViewUrl") String webViewUrl);

    /**
     * isAddAccount goes alongside the map, so the map should not also hold an "isAddAccount" key.
     */
    @o_2("n/user/verifyTrustDevice")
    @e_2
    t_2<Response2<LoginResponse>> verifyTrustDevice(
        @d_2 Map<String, String> params,
        @c_2("isAddAccount") boolean isAddAccount);

    @o_2("n/user/rebind/checkVerification")
    @e_2
    t_2<Response2<RebindCheckResult>> checkRebindVerification(
        @c_2("ztIdentityVerificationType") String ztIdentityVerificationType,
        @c_2("ztIdentityVerificationCheckToken") String ztIdentityVerificationCheckToken);
}
