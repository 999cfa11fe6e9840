/*
 * Writes plain-text account log lines for each login stage: start, result, password and captcha
 * errors, phone and one-click login, third-party authorization, account switching and logout. Each
 * method first offers its call to PatchProxy and returns at once if PatchProxy reports it handled.
 * Otherwise the method builds a Chinese message, sometimes with a small error-code map, and passes
 * it to LoginLogHelper under LoginLogPlaceholder.TAG. logLoginState and logLogout read
 * QCurrentUser when they are called, so their message reflects the login state at that moment.
 */
package app.login.event;

import android.content.Context;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;

import login4.LoginEnvironment;

import java.util.HashMap;

/**
 * 记录帐号登录相关的事件
 */
public class AccountLogger {
   /**
     * 记录登录过程中的日志
     */
    public static void logLoginState() {
      // When PatchProxy returns true, the body is skipped and nothing is logged. Every method in
      // this class begins with a guard of this form.
      if (PatchProxy.applyVoid(null, AccountLogger.class, "2")) {
        return;
      }
      // A logged-in user gives the success message with the current uid. Any other state is logged
      // as cancelled, so a failed login is logged the same way as a cancel.
      LoginLogHelper.logInfo(
          QCurrentUser.me().isLogined() ? "登录成功，uid=" + QCurrentUser.me().getId() : "取消登录",
          LoginLogPlaceholder.TAG);
    }

    /**
     * 开始登录的日志
     */
    public static void logLoginStart() {
      if (PatchProxy.applyVoid(null, AccountLogger.class, "1")) {
        return;
      }
      LoginLogHelper.logInfo("开始登录", LoginLogPlaceholder.TAG);
    }

    /**
     * 密码登录错误
     * @param error   错误码
     */
    public static void logPasswordError(int error) {
      if (PatchProxy.applyVoidInt(AccountLogger.class, "10", null, error)) {
        return;
      }
      // The map has one entry, keyed by the literal " error =  " with the code as text. For
      // example, error 1001 gives {" error =  ": "1001"}.
      HashMap<String, String> params = new HashMap<>(1);
      params.put(" error =  ", error + "");
      LoginLogHelper.logWithParams("密码登录", params, LoginLogPlaceholder.TAG);
    }

    /**
     * 记录手机号登录
     */
    public static void logPhoneLogin(boolean oneCLickLogin, Context context) {
      if (PatchProxy.applyVoidBooleanObject(AccountLogger.class, "7", null, oneCLickLogin, context)) {
        return;
      }
      // The operator type is read from context only when one-click login is possible. On the other
      // branch, context is not used.
      LoginLogHelper.logInfo(
          oneCLickLogin ? "通过手机号登录，可以一键登录，isp="
              + LoginEnvironment.getOperatorType(context) : "通过手机号登录，不可以一键登录"
          , LoginLogPlaceholder.TAG);
    }

    /**
     * 验证码登录结果
     * @param isLogin 是否为登录（否则为注册）
     * @param error   错误码
     */
    public static void logCaptchaResult(boolean isLogin, int error) {
      if (PatchProxy.applyVoidBooleanInt(AccountLogger.class, "12", null, isLogin, error)) {
        return;
      }
      // isLogin chooses the label: true logs a captcha login and false a captcha registration. The
      // error code goes into the same single-entry map that logPasswordError uses.
      HashMap<String, String> params = new HashMap<>(1);
      params.put(" error =  ", error + "");
      LoginLogHelper.logWithParams(isLogin ? "验证码登录" : "验证码注册", params,
          LoginLogPlaceholder.TAG);
    }

    /**
     * 第三方授权登录结果
     *
     * @param status   授权是否成功
     * @param platform 第三方平台
     */
    public static void logThirdPartyAuth(boolean status, int platform) {
      if (PatchProxy.applyVoidBooleanInt(AccountLogger.class, "15", null, status, platform)) {
        return;
      }
      // The message is the label from thirdPartyName followed by the success or cancel text. For
      // example, status false with platform 6 gives "三方登录-微信取消三方授权".
      LoginLogHelper
          .logInfo(thirdPartyName(platform) + (status ? "三方授权成功" : "取消三方授权"),
              LoginLogPlaceholder.TAG);
    }

    /**
     * 一键登录结果
     * @param status   是否成功
     * @param ispType  运营商类型
     * @param error    错误码
     */
    public static void logOneClickLogin(boolean status, String ispType, int error) {
      // Unlike the single-call guards above, PatchProxy is consulted only when isSupport is true,
      // so the argument array is built only in that case.
      if (PatchProxy.isSupport(AccountLogger.class)
          && PatchProxy.applyVoidThreeRefs(status, ispType, error, null, AccountLogger.class, "8")) {
        return;
      }
      // There are two entries: ispType stored as given, and the error code as text.
      HashMap<String, String> params = new HashMap<>(2);
      params.put("运营商类型:", ispType);
      params.put(" error =  ", error + "");
      LoginLogHelper
          .logWithParams(status ? "一键登录成功" : "一键登录失败", params,
              LoginLogPlaceholder.TAG);
    }

    /**
     * 切换账号
     * @param status  是否成功
     * @param srcUid   源uid
     * @param targetUid 切换目标uid
     * @param error      错误码
     */
    public static void logSwitchAccount(boolean status, String srcUid, String targetUid,
        int error) {
      if (PatchProxy.isSupport(AccountLogger.class) && PatchProxy
          .applyVoidFourRefs(status, srcUid, targetUid, error, null, AccountLogger.class, "21")) {
        return;
      }
      // String concatenation binds tighter than ?:, so on success only "切换账号成功" is logged. The
      // source uid, target uid and error code appear only in the failure message.
      LoginLogHelper.logInfo(
          status ? "切换账号成功" : "切换账号失败切换账号源uid :" + srcUid + "切换账号切往uid :" + targetUid
              + " error =  " + error, LoginLogPlaceholder.TAG);
    }

    /**
     * 退出登录
     */
    public static void logLogout() {
      if (PatchProxy.applyVoid(null, AccountLogger.class, "19")) {
        return;
      }
      // The login state is read after the logout attempt. If the user still counts as logged in,
      // the logout is logged as failed.
      LoginLogHelper.logInfo(QCurrentUser.ME.isLogined() ? "退出登录失败" : "退出登录成功",
          LoginLogPlaceholder.TAG);
    }

    /**
     * Platform 6 and platform 8 each get their own label. Every other value, unknown ones
     * included, falls back to the last label.
     */
    public static String thirdPartyName(int platform) {
      if (platform == 6) {
        return "三方登录-微信";
      } else if (platform == 8) {
        return "三方登录-QQ";
      }
      return "三方登录-微博";
    }
}
