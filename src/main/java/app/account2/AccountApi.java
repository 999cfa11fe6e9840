/*
 * Declares the account service as a Retrofit interface: Retrofit generates the implementation, and
 * each method returns an RxJava Observable whose request runs when it is subscribed and which
 * emits the parsed body once. FormUrlEncoded methods send their @Field values and @FieldMap
 * entries as one form body, Multipart methods send parts, and @GET methods put their values in the
 * query string. Methods with a bare @POST or @GET take their whole address from the @Url argument
 * instead of the route's base URL. A @Tag RequestTiming is attached to the underlying OkHttp
 * request for interceptors and is never sent to the server.
 */
package app.account2;

import requestparams.VerifyChannelParams;
import accountmodel.AccountModels;
import loginmodel.BindNewMobileResult;
import accountmodel.AuthorizeResult;
import accountmodel.BindMobileQuickResult;
import accountmodel.CheckResult;
import account.AccountInfo;
import accountmodel.MobileCheckResult;
import accountmodel.MobileCodeResult;
import retrieve.MultiRetrieveTState;
import accountmodel.RebindCheckResult;
import accountmodel.RebindStartResult;
import quicklogin.QuickLoginResponse;
import accountmodel.ResetAntispamResult;
import accountmodel.SmsCodeResult;
import accountmodel.SyncUserInfoResult;
import accountmodel.TokenResult;
import profile.UserProfileResponse;

import score.SpeechSpeedPanel;
import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.velbeno.login.http.response.ChangePhoneRiskResponse;
import com.velbeno.login.http.response.TrustDevicesResponse;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Tag;
import retrofit2.http.Url;

import accountmodel.LoginResponse;
import login.QrLoginResponse;

import io.reactivex.Observable;

import api.ResponseWrapper;

import okhttp3.MultipartBody;

import response.CommonResponse;
import response.Response2;

import userinfo.LogoutResult;

/**
 * Account, login and trust-device endpoints, built by AccountApiFactory on the VALMEDEX_ACCOUNT
 * route. Each endpoint declares ResponseWrapper or Response2 as its wrapper, and callers unwrap by
 * that type, so changing a wrapper here changes every caller. Paths stay exactly as written: some
 * have a leading slash and some don't, and the "rest/", "n/" and "pass/" prefixes are mixed.
 */
public interface AccountApi {
    @POST("n/user/login/batchLogout")
    @FormUrlEncoded
    Observable<ResponseWrapper<LogoutResult>> batchLogout(@FieldMap Map<String, Object> params);

    /**
     * No body is declared, so Retrofit sends an empty one for this POST; the timing tag travels
     * only with the request object.
     */
    @POST("n/user/profile")
    Observable<Response2<UserProfileResponse>> getUserProfile(@Tag RequestTiming timing);

    /**
     * The payload is left as Object, so callers get whatever generic form the converter yields and
     * read it themselves.
     */
    @POST("n/user/take/puid")
    Observable<Response2<Object>> getPuid();

    /**
     * The snsId argument is sent under the form key "sid".
     */
    @POST("pass/ksi18n/password/checkPassword")
    @FormUrlEncoded
    Observable<Response2<LoginResponse>> checkPassword(
        @Field("sid") String snsId,
        @Field("password") String password);

    /**
     * The caller builds the whole form in the map; no fixed fields are added here.
     */
    @POST("n/user/login/switchUser")
    @FormUrlEncoded
    Observable<Response2<LoginResponse>> switchUser(@FieldMap Map<String, String> params);

    /**
     * The named parts carry appId, userName and repeat, while the file part has no name in its
     * annotation because a MultipartBody.Part brings its own name and headers. An absolute url
     * replaces the base URL, and a relative one is resolved against it.
     */
    @Multipart
    @POST
    Observable<Response2<Object>> uploadAvatar(
        @Url String url,
        @Part("appId") String appId,
        @Part MultipartBody.Part file,
        @Part("userName") String userName,
        @Part("repeat") boolean repeat);

    /**
     * Wrapped in ResponseWrapper, like checkMobile and requestMobileCode on the same
     * rest/valmedex/user prefix.
     */
    @POST("rest/valmedex/user/login/mobileVerifyCode")
    @FormUrlEncoded
    Observable<ResponseWrapper<LoginResponse>> loginByMobileVerifyCode(@FieldMap Map<String, String> paramMap);

    @POST("rest/valmedex/user/mobile/checker")
    @FormUrlEncoded
    Observable<ResponseWrapper<MobileCheckResult>> checkMobile(
        @Field("mobileCountryCode") String countryCode,
        @Field("mobile") String mobile);

    /**
     * The int type is written as its decimal text; checkRebindVerification sends the same key as a
     * String.
     */
    @POST("n/user/rebind/startVerification")
    @FormUrlEncoded
    Observable<Response2<RebindStartResult>> startRebindVerification(@Field("ztIdentityVerificationType") int type);

    @POST("rest/valmedex/user/requestMobileCode")
    @FormUrlEncoded
    Observable<ResponseWrapper<CommonResponse>> requestMobileCode(
        @Field("mobileCountryCode") String countryCode,
        @Field("mobile") String mobile,
        @Field("type") int type);

    /**
     * The token and all other login fields come from the caller's map.
     */
    @POST("rest/valmedex/user/login/token")
    @FormUrlEncoded
    Observable<Response2<LoginResponse>> loginWithToken(@FieldMap Map<String, String> params);

    /**
     * The values are Objects, as in batchLogout, so non-string values reach the form in their text
     * form.
     */
    @POST("n/user/reset/checkAntispam")
    @FormUrlEncoded
    Observable<Response2<ResetAntispamResult>> checkResetAntispam(@FieldMap Map<String, Object> params);

    @POST("pass/ksi18n/password/resetByEmail")
    @FormUrlEncoded
    Observable<Response2<LoginResponse>> resetPasswordByEmail(
        @Field("sid") String sid,
        @Field("email") String email,
        @Field("emailCode") String emailCode,
        @Field("password") String password);

    @POST("n/user/login/oldEmail")
    @FormUrlEncoded
    Observable<Response2<LoginResponse>> loginByOldEmail(@FieldMap Map<String, String> params);

    /**
     * A leading slash makes Retrofit resolve the path from the host root and drop any path in the
     * base URL. For example, with a base path of /a/, this request goes to
     * /rest/n/user/thirdPlatform/loginAndBind, while a relative "n/user/profile" would go to
     * /a/n/user/profile.
     */
    @POST("/rest/n/user/thirdPlatform/loginAndBind")
    @FormUrlEncoded
    Observable<Response2<LoginResponse>> loginAndBindThirdPlatform(@FieldMap Map<String, String> params);

    @POST("n/user/verify/mobile")
    @FormUrlEncoded
    Observable<Response2<CommonResponse>> verifyMobile(@FieldMap Map<String, String> params);

    /**
     * Root-relative path, resolved as described for loginAndBindThirdPlatform.
     */
    @POST("/rest/n/user/login/quickLogin")
    @FormUrlEncoded
    Observable<Response2<LoginResponse>> quickLogin(@FieldMap Map<String, String> params);

    @POST("user/thirdPlatformLogin")
    @FormUrlEncoded
    Observable<Response2<LoginResponse>> loginByThirdPlatform(@FieldMap Map<String, String> params);

    @POST("/rest/n/token/infra/checkToken")
    Observable<Response2<AccountInfo>> checkToken();

    /**
     * The dotted form key is sent as written and URL-encoded by the form body; the timing tag
     * rides alongside, as on refreshToken.
     */
    @POST("/rest/zt/pass/refresh/anonymousToken")
    @FormUrlEncoded
    Observable<Response2<Object>> refreshAnonymousToken(
        @Field("kuaishou.api.visitor_st") String visitorSt,
        @Tag RequestTiming timing);

    /**
     * Sends the same three fields as bindThirdPlatform, posted to the syncRelation path.
     */
    @POST("n/user/thirdPlatform/syncRelation")
    @FormUrlEncoded
    Observable<Response2<Object>> syncThirdPlatformRelation(
        @Field("platform") String platform,
        @Field("accessToken") String accessToken,
        @Field("openId") String openId);

    /**
     * Object-valued map; each value is converted to text, as in batchLogout.
     */
    @POST("/rest/n/loginRegister/unified/verify")
    @FormUrlEncoded
    Observable<Response2<CheckResult>> verifyUnifiedLogin(@FieldMap Map<String, Object> params);

    @POST("n/user/bind/verify")
    @FormUrlEncoded
    Observable<Response2<CommonResponse>> verifyBind(@FieldMap Map<String, String> params);

    /**
     * Posts no fields; the token-carrying accept with a confirm flag is acceptQrLoginConfirm, on a
     * root-relative path.
     */
    @POST("n/user/login/qrcode/accept")
    Observable<Response2<QrLoginResponse>> acceptQrLogin();

    /**
     * Closing sends the auth token together with the mobile number and its verify code in one
     * form.
     */
    @POST("n/trust/device/closeV2")
    @FormUrlEncoded
    Observable<Response2<CommonResponse>> closeTrustDevice(
        @Field("authToken") String authToken,
        @Field("mobileCountryCode") String countryCode,
        @Field("mobile") String mobile,
        @Field("verifyCode") String verifyCode);

    @POST("n/user/login/mobile")
    @FormUrlEncoded
    Observable<Response2<LoginResponse>> loginByMobile(@FieldMap Map<String, String> params);

    /**
     * The qrLoginToken is the only field; this call and acceptQrLoginConfirm share the
     * rest/valmedex/user/login/qrcode prefix.
     */
    @POST("/rest/valmedex/user/login/qrcode/cancel")
    @FormUrlEncoded
    Observable<Response2<QrLoginResponse>> cancelQrLogin(@Field("qrLoginToken") String qrLoginToken);

    @POST("/rest/n/user/thirdPlatform/loginAndBindQuick")
    @FormUrlEncoded
    Observable<Response2<LoginResponse>> loginAndBindThirdPlatformQuick(@FieldMap Map<String, String> params);

    @POST("n/user/modify")
    @FormUrlEncoded
    Observable<Response2<UserProfileResponse>> modifyUserInfo(
        @Field("user_name") String userName,
        @Field("user_sex") String userSex,
        @Field("forceUnique") boolean forceUnique);

    @POST("/rest/n/user/login/code")
    @FormUrlEncoded
    Observable<Response2<LoginResponse>> loginByCode(@FieldMap Map<String, String> params);

    @POST
    @FormUrlEncoded
    Observable<Response2<SmsCodeResult>> submitPhoneSmsCode(
        @Url String url,
        @Field("appId") String appId,
        @Field("phoneCountryCode") String phoneCountryCode,
        @Field("phoneNumber") String phoneNumber,
        @Field("smsCode") String smsCode,
        @Field("repeat") boolean repeat);

    @POST("n/teenage/mode/verifyCode")
    @FormUrlEncoded
    Observable<Response2<CommonResponse>> verifyTeenageModeCode(@FieldMap Map<String, String> params);

    @POST("n/trust/device/modifyName")
    @FormUrlEncoded
    Observable<Response2<CommonResponse>> renameTrustDevice(
        @Field("deviceName") String deviceName,
        @Field("trustDeviceId") String trustDeviceId);

    @POST("n/user/login/synUserInfo")
    Observable<Response2<SyncUserInfoResult>> syncUserInfo();

    @POST("/rest/n/user/reset/verify/logined")
    @FormUrlEncoded
    Observable<Response2<LoginResponse>> verifyResetLogined(@FieldMap Map<String, String> params);

    /**
     * All ten values go in one form. deniedScopes, selectedIndex and state are Strings, so the
     * caller encodes any list or number itself, and a null one is left out.
     */
    @POST
    @FormUrlEncoded
    Observable<Response2<AuthorizeResult>> authorizeApp(
        @Url String url,
        @Field("appId") String appId,
        @Field("responseType") String responseType,
        @Field("scope") String scope,
        @Field("deniedScopes") String deniedScopes,
        @Field("agreement") String agreement,
        @Field("selectedIndex") String selectedIndex,
        @Field("confirmToken") String confirmToken,
        @Field("webViewUrl") String webViewUrl,
        @Field("follow") boolean follow,
        @Field("state") String state);

    /**
     * Bare GET on the caller's url; the body is read as AccountModels, as in getAuthPageInfo.
     */
    @GET
    Observable<Response2<AccountModels>> getUrlResponse(@Url String url);

    @POST("n/user/login/switchUserLogout")
    @FormUrlEncoded
    Observable<Response2<CommonResponse>> switchUserLogout(@FieldMap Map<String, String> params);

    /**
     * Unlike checkToken, which sends nothing, this call needs the caller's map and yields a
     * TokenResult.
     */
    @POST("/rest/n/token/infra/refreshToken")
    @FormUrlEncoded
    Observable<Response2<TokenResult>> refreshToken(@FieldMap Map<String, String> params, @Tag RequestTiming timing);

    @POST("n/user/thirdPlatform/bind")
    @FormUrlEncoded
    Observable<Response2<Object>> bindThirdPlatform(
        @Field("platform") String platform,
        @Field("accessToken") String accessToken,
        @Field("openId") String openId);

    @POST("n/user/thirdPlatform/info")
    Observable<Response2<Object>> getThirdPlatformInfo();

    @POST("n/user/reset/select")
    @FormUrlEncoded
    Observable<Response2<MultiRetrieveTState>> selectResetMethod(@FieldMap Map<String, String> params);

    /**
     * One of three logout calls that return ResponseWrapper<LogoutResult>, alongside batchLogout
     * and logoutSession.
     */
    @POST("rest/valmedex/user/logout")
    @FormUrlEncoded
    Observable<ResponseWrapper<LogoutResult>> logout(@FieldMap Map<String, Object> params);

    @POST("n/user/rebind/verifyCheck")
    Observable<Response2<ChangePhoneRiskResponse>> checkChangePhoneRisk();

    /**
     * Object-valued map, as in batchLogout; the result is a BindNewMobileResult from the
     * loginmodel package.
     */
    @POST("/rest/n/user/bindNewMobile/antispamCheck")
    @FormUrlEncoded
    Observable<Response2<BindNewMobileResult>> checkNewMobileAntispam(@FieldMap Map<String, Object> params);

    @POST("n/user/login/oldMobile")
    @FormUrlEncoded
    Observable<Response2<LoginResponse>> loginByOldMobile(@FieldMap Map<String, String> params);

    @POST("/rest/n/user/reset/byToken/logined")
    @FormUrlEncoded
    Observable<Response2<CommonResponse>> resetByTokenLogined(@FieldMap Map<String, String> params);

    /**
     * Same path as modifyUserInfo but multipart, so the text values travel as parts beside the
     * unnamed file part.
     */
    @Multipart
    @POST("n/user/modify")
    Observable<Response2<UserProfileResponse>> modifyUserInfoWithAvatar(
        @Part("user_name") String userName,
        @Part("user_sex") String userSex,
        @Part("forceUnique") boolean forceUnique,
        @Part MultipartBody.Part file);

    /**
     * The snsId argument is sent under the key "sid", as in checkPassword.
     */
    @POST("pass/ksi18n/logout")
    @FormUrlEncoded
    Observable<ResponseWrapper<LogoutResult>> logoutSession(@Field("sid") String snsId);

    @POST("n/trust/device/userStatus")
    Observable<Response2<Object>> getTrustDeviceStatus();

    /**
     * The phoneNumber query is appended to whatever query the url already has; a null phoneNumber
     * adds nothing.
     */
    @GET
    Observable<Response2<MobileCodeResult>> getMobileVerifyInfo(
        @Url String url,
        @retrofit2.http.Query("phoneNumber") String phoneNumber);

    /** Whether the email can register: refused when an account has it already. */
    @POST("pass/ksi18n/email/check")
    @FormUrlEncoded
    Observable<Response2<CommonResponse>> checkEmail(
        @Field("sid") String sid,
        @Field("email") String email);

    /** Registers the email with its password, once its emailed code checks out; signs the new account in. */
    @POST("pass/ksi18n/register/email")
    @FormUrlEncoded
    Observable<Response2<LoginResponse>> registerByEmail(
        @Field("sid") String sid,
        @Field("email") String email,
        @Field("password") String password,
        @Field("emailCode") String emailCode,
        @Field("verifyChannel") VerifyChannelParams channel);

    /** Sets the signed-in account's password. */
    @POST("pass/ksi18n/password/set")
    @FormUrlEncoded
    Observable<Response2<CommonResponse>> setPassword(
        @Field("sid") String sid,
        @Field("password") String password);

    /**
     * The int type is sent as its decimal text.
     */
    @POST("pass/ksi18n/email/code")
    @FormUrlEncoded
    Observable<Response2<CommonResponse>> sendEmailCode(
        @Field("sid") String sid,
        @Field("email") String email,
        @Field("type") int type);

    /** Checks a code sent by sendEmailCode (same sid, email and type); the path is inferred. */
    @POST("pass/ksi18n/email/code/verify")
    @FormUrlEncoded
    Observable<Response2<CommonResponse>> verifyEmailCode(
        @Field("sid") String sid,
        @Field("email") String email,
        @Field("emailCode") String emailCode,
        @Field("type") int type);

    /**
     * Unbinding carries authToken and mobileCode besides the platform; the int type is sent as
     * decimal text.
     */
    @POST("n/user/thirdPlatform/unbind")
    @FormUrlEncoded
    Observable<Response2<CommonResponse>> unbindThirdPlatform(
        @Field("platform") String platform,
        @Field("authToken") String authToken,
        @Field("mobileCode") String mobileCode,
        @Field("type") int type);

    /**
     * The fixed fields come first and the map entries follow in the same form. A map key that
     * repeats a fixed field name is sent twice, because form bodies keep duplicate keys.
     */
    @POST("n/user/rebind/mobile")
    @FormUrlEncoded
    Observable<Response2<CommonResponse>> rebindMobile(
        @Field("countryCode") String countryCode,
        @Field("phone") String phone,
        @Field("verifyCode") String verifyCode,
        @Field("newMobileCountryCode") String newMobileCountryCode,
        @Field("newMobile") String newMobile,
        @Field("newVerifyCode") String newVerifyCode,
        @Field("isNewBindProcess") boolean isNewBindProcess,
        @FieldMap Map<String, String> params);

    @POST("rest/valmedex/user/login/mobileQuick")
    @FormUrlEncoded
    Observable<Response2<LoginResponse>> loginByMobileQuick(@FieldMap Map<String, String> params);

    @POST("n/user/bind/byToken")
    @FormUrlEncoded
    Observable<Response2<LoginResponse>> bindByToken(@FieldMap Map<String, String> params);

    /**
     * Returns QuickLoginResponse, not the LoginResponse that the other quick-login calls return.
     */
    @POST("/rest/n/user/login/refreshQuickLoginToken")
    @FormUrlEncoded
    Observable<Response2<QuickLoginResponse>> refreshQuickLoginToken(
        @Field("quickLoginToken") String quickLoginToken,
        @Field("uid") String uid);

    @POST("n/user/reset/verify")
    @FormUrlEncoded
    Observable<Response2<LoginResponse>> verifyReset(@FieldMap Map<String, String> params);

    @POST("n/trust/device/open")
    Observable<Response2<CommonResponse>> openTrustDevice();

    @POST("n/user/reset/byToken")
    @FormUrlEncoded
    Observable<Response2<LoginResponse>> resetByToken(@FieldMap Map<String, String> params);

    /**
     * The type is a String here, unlike the int type fields elsewhere in this interface.
     */
    @POST("/rest/n/user/login/preCheck")
    @FormUrlEncoded
    Observable<Response2<CommonResponse>> preCheckLogin(@Field("type") String type);

    /**
     * Wrapped in ResponseWrapper; among the pass/ksi18n calls, only logoutSession and
     * loginBySnsAccessToken share this wrapper.
     */
    @POST("pass/ksi18n/login/emailPassword")
    @FormUrlEncoded
    Observable<ResponseWrapper<LoginResponse>> loginByEmailPassword(@FieldMap Map<String, String> params);

    /**
     * indexList and scope are Strings, so the caller encodes any list into a single value before
     * calling.
     */
    @POST
    @FormUrlEncoded
    Observable<Response2<Object>> queryAuthScopes(
        @Url String url,
        @Field("appId") String appId,
        @Field("indexList") String indexList,
        @Field("scope") String scope);

    /**
     * Root-relative path under /pass, unlike the relative pass/ksi18n paths, so any path in the
     * base URL is ignored.
     */
    @POST("/pass/ksi18n/sns/login/accessToken")
    @FormUrlEncoded
    Observable<ResponseWrapper<LoginResponse>> loginBySnsAccessToken(
        @Field("sid") String sid,
        @Field("appId") String appId,
        @Field("accessToken") String accessToken);

    /**
     * The result is read as TrustDevicesResponse, while renameTrustDevice reads a CommonResponse.
     */
    @POST("n/trust/device/delete")
    @FormUrlEncoded
    Observable<Response2<TrustDevicesResponse>> deleteTrustDevice(@Field("trustDeviceId") String trustDeviceId);

    /**
     * The response body is read as SpeechSpeedPanel; the tag serves timing, as on getUserProfile.
     */
    @POST("n/user/settings")
    Observable<Response2<SpeechSpeedPanel>> getUserSettings(@Tag RequestTiming timing);

    @POST("n/user/password/reset")
    @FormUrlEncoded
    Observable<Response2<LoginResponse>> resetPassword(@FieldMap Map<String, String> params);

    /**
     * confirm is sent as "true" or "false"; a null prefetchPhoneNumber or qrImportType is left out
     * of the form.
     */
    @POST("/rest/valmedex/user/login/qrcode/accept")
    @FormUrlEncoded
    Observable<Response2<QrLoginResponse>> acceptQrLoginConfirm(
        @Field("qrLoginToken") String qrLoginToken,
        @Field("confirm") boolean confirm,
        @Field("prefetchPhoneNumber") String prefetchPhoneNumber,
        @Field("qrImportType") String qrImportType);

    @POST("n/user/bind/teenageMode")
    @FormUrlEncoded
    Observable<Response2<CommonResponse>> bindTeenageMode(@FieldMap Map<String, String> params);

    /**
     * Returns BindMobileQuickResult rather than LoginResponse.
     */
    @POST("/rest/n/user/bind/mobile/quick")
    @FormUrlEncoded
    Observable<Response2<BindMobileQuickResult>> bindMobileQuick(@FieldMap Map<String, String> params);

    /**
     * Root-relative like loginBySnsAccessToken, and yields a TokenResult like refreshToken.
     */
    @POST("/pass/ksi18n/login/passToken")
    @FormUrlEncoded
    Observable<Response2<TokenResult>> loginByPassToken(@FieldMap Map<String, String> params, @Tag RequestTiming timing);

    /**
     * Takes no arguments; the payload stays untyped as Object.
     */
    @POST("n/user/modify/nicknameRecommend")
    Observable<Response2<Object>> getNicknameRecommend();

    /**
     * The url argument gives the address, and the remaining values use query keys, e.g.
     * "remote_did" and "package".
     */
    @GET
    Observable<Response2<AccountModels>> getAuthPageInfo(
        @Url String url,
        @retrofit2.http.Query("appId") String appId,
        @retrofit2.http.Query("remote_did") String remoteDid,
        @retrofit2.http.Query("responseType") String responseType,
        @retrofit2.http.Query("scope") String scope,
        @retrofit2.http.Query("package") String packageName,
        @retrofit2.http.Query("signature") String signature,
        @retrofit2.http.Query("state") String state,
        @retrofit2.http.Query("webViewUrl") String webViewUrl);

    /**
     * The map and isAddAccount share one form, so a map key named isAddAccount would be sent
     * twice.
     */
    @POST("n/user/verifyTrustDevice")
    @FormUrlEncoded
    Observable<Response2<LoginResponse>> verifyTrustDevice(
        @FieldMap Map<String, String> params,
        @Field("isAddAccount") boolean isAddAccount);

    /**
     * Both values are Strings, including the type that startRebindVerification sends as an int.
     */
    @POST("n/user/rebind/checkVerification")
    @FormUrlEncoded
    Observable<Response2<RebindCheckResult>> checkRebindVerification(
        @Field("ztIdentityVerificationType") String ztIdentityVerificationType,
        @Field("ztIdentityVerificationCheckToken") String ztIdentityVerificationCheckToken);
}
