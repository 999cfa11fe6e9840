/*
 * Drives a login through the IWXAPI SDK while a progress dialog is shown and touches are ignored.
 * onCreate waits 500 ms and hands off to StartAuthConsumer on the computation scheduler.
 * startWechatAuth sends the SendAuth request and registers a ResultCallback under its transaction
 * id. exchangeAuthCode turns the returned code into a token through WechatAuthApi, fetches the
 * user profile with fetchUrlBody and saves both on the platform object; handleAuthResult then ends
 * with RESULT_OK or shows an error. When onResume sees both paused and authLaunched set, it
 * schedules ResumeAuthConsumer after 2 seconds.
 */
package com.velbeno.plugin.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.exception.SSOCancelException;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.plugin.exception.SSOLoginFailedException;
import com.velbeno.plugin.login.WechatLoginPlatform;
import com.velbeno.retrofit.interceptor.ConvertToIOExceptionInterceptor;

import schedulers.AppSchedulers;

import app.exception.DisposableUtil;

import app.callback5.ActivityResultListener;
import app.wechat.ResultCallback;
import app.wechat.WxApiRegistry;

import util.IntentExtras;

import io.reactivex.internal.functions.Functions;

import layout.pad.PadDeviceUtils;

import auth.AuthResultListener;
import auth.ResumeAuthConsumer;
import auth.StartAuthConsumer;

import api.WechatAuthApi;

import model.WechatAuthResult;

import toast.ToastHelper;

import io.reactivex.disposables.Disposable;

import service.ServiceLocator;

import locale.LocaleProvider;

import debug.DebugFlags;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class WeChatSSOActivity extends GifshowActivity {

  public String requestState;

  public boolean loginCompleted;

  public WechatLoginPlatform platform;

  public ActivityResultListener authCallback = new AuthResultListener(this);

  public boolean authLaunched;

  public boolean suppressToast;

  public Disposable subscription;

  public ProgressFragment progressFragment = new ProgressFragment();

  /**
   * Set by onPause and not cleared in this class, so after the first pause every resume with
   * authLaunched set schedules another check.
   */
  public boolean paused;

  /**
   * Static, so one client is shared by all instances; fetchUrlBody builds it on first use and
   * reuses it afterwards.
   */
  public static OkHttpClient httpClient;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    platform = new WechatLoginPlatform(this);

    PadDeviceUtils.isSlideSupported();

    Intent intent = getIntent();
    // Defaults to true when the extra is absent; it is passed on to StartAuthConsumer.
    boolean needLoadingDialog = IntentExtras.getBoolean(intent, "needLoadingDialog", true);
    // Errors go to Functions.emptyConsumer, so a failing timer or consumer is dropped without any
    // result being set.
    Observable
      .timer(500L, TimeUnit.MILLISECONDS)
      .compose(bindToLifecycle())
      .observeOn(AppSchedulers.COMPUTATION)
      .subscribe(new StartAuthConsumer(this, needLoadingDialog), Functions.emptyConsumer());

    suppressToast = IntentExtras.getBoolean(intent, "suppressToast", false);

    // The dialog appears at once, before the 500 ms delay ends, and onPause dismisses it.
    progressFragment.show(getSupportFragmentManager(), "wechatsso");
  }

  /**
   * Any code other than RESULT_OK becomes RESULT_CANCELED carrying the exception; callers here
   * pass -1 (RESULT_OK) for success and 0 for failure.
   */
  public void setLoginResult(int resultCode, Exception exception) {
    if (resultCode == Activity.RESULT_OK) {
      setResult(Activity.RESULT_OK);
    } else {
      setResult(Activity.RESULT_CANCELED, new Intent().putExtra("exception", exception));
    }
  }

  public void cancelLogin() {
    if (!suppressToast) {
      ToastHelper.showToast(2131887156, 2131823739);
    }
    setLoginResult(0, new SSOCancelException());
    finish();
  }

  public void showDefaultLoginError() {
    showLoginError("");
  }

  /**
   * An empty or null message is replaced by a generic string resource in the toast only; the
   * exception still carries the original message.
   */
  public void showLoginError(String mgs) {
    if (!suppressToast) {
      if (!TextUtils.isEmpty(mgs)) {
        ToastHelper.showToast(2131887154, 2131827141, mgs);
      } else {
        ToastHelper.showToast(2131887154, 2131827141, getString(2131837264));
      }
    }
    onLoginError(0, new SSOLoginFailedException(mgs));
  }

  /** Ends the page with the failure; the tablet page posts it on the bus instead. */
  public void onLoginError(int errCode, Exception e) {
    setLoginResult(0, e);
    finish();
  }

  /**
   * result.first is a boxed Boolean, so null counts as failure; result.second is then the message
   * shown.
   */
  public void handleAuthResult(@androidx.annotation.NonNull Pair<Boolean, String> result) {
    if (result.first != null
      && result.first) {
      setLoginResult(-1, null);
      finish();
    } else {
      showLoginError(result.second);
    }
  }

  public String startWechatAuth(ResultCallback callback) throws IOException {
    IWXAPI wxapi = WXAPIFactory.createWXAPI(getApplicationContext(), WxApiRegistry.APP_ID, true);
    // Both failure cases throw IOException with a localized message before any callback is
    // registered.
    if (!wxapi.isWXAppInstalled()) {
      throw new IOException(getString(2131848110));
    } else if (!wxapi.registerApp(WxApiRegistry.APP_ID)) {
      throw new IOException(getString(2131848101));
    } else {
      SendAuth.Req authReq = new SendAuth.Req();
      // The current time in milliseconds serves as the transaction id; the same string keys the
      // registered callback and is returned to the caller.
      authReq.transaction = String.valueOf(System.currentTimeMillis());
      authReq.scope = platform.getWechatScope();
      authReq.state = "kwai_wechat_login";
      WxApiRegistry.registerCallback(authReq.transaction, 0, "login", callback);
      wxapi.sendReq(authReq);
      return authReq.transaction;
    }
  }

  /**
   * Makes blocking network calls (blockingFirst and OkHttp execute), so it must run off the main
   * thread. Returns (true, null) only when the token response and the profile both report error
   * code 0; every other path returns false with a message, which is empty when an exception was
   * thrown.
   */
  public Pair<Boolean, String> exchangeAuthCode(String code) {
    try {
      WechatAuthResult result = ((WechatAuthApi) ServiceLocator.resolve(-490289556))
        .requestToken(code)
        .blockingFirst()
        .body();
      if (result != null && result.mErrCode == 0) {
        String apiStr =
          String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s",
            result.mAccessToken,
            result.mOpenId);

        String userInfoData = fetchUrlBody(apiStr);
        JSONObject userInfo = new JSONObject(userInfoData);
        int errCode = userInfo.optInt("errcode", 0);
        if (errCode != 0) {
          // On a profile error the token response's message is returned, not the profile's.
          return new Pair(false, result.mErrMsg);
        } else {
          platform.save(result, userInfo);
          return new Pair(true, null);
        }
      } else {
        // A null body yields an empty message, which showLoginError replaces with the generic
        // text.
        return new Pair(false, result == null ? "" : result.mErrMsg);
      }
    } catch (Throwable t) {
      if (DebugFlags.debugEnabled != 0) {
        t.printStackTrace();
      }

      return new Pair(false, "");
    }
  }

  /**
   * Sends a GET with the current locale's language as Accept-Language and returns the body as a
   * string; a non-2xx status closes the response and throws IOException.
   */
  public final String fetchUrlBody(String url) throws IOException {
    Request request = (new Request.Builder())
      .header("Accept-Language", LocaleProvider.instance.get().getLocale().getLanguage())
      .get()
      .url(url)
      .build();
    OkHttpClient client = httpClient;
    if (client == null) {
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      // Keeps up to 16 idle connections for 300000 ms (5 minutes), with 60 s read and write
      // timeouts and a 10 s connect timeout.
      builder.connectionPool(
        new ConnectionPool(16, 300000L, TimeUnit.MILLISECONDS))
        .writeTimeout(60000L, TimeUnit.MILLISECONDS)
        .readTimeout(60000L, TimeUnit.MILLISECONDS)
        .connectTimeout(10000L, TimeUnit.MILLISECONDS);
      builder.addInterceptor(new ConvertToIOExceptionInterceptor())
        .retryOnConnectionFailure(true);

      client = builder.build();
      httpClient = client;
    }

    Response response = client.newCall(request).execute();
    if (!response.isSuccessful()) {
      response.close();
      throw new IOException("Unexpected code " + response);
    }
    // string() reads the whole body and closes it.
    return response.body().string();
  }

  @Override
  public void onPause() {
    super.onPause();
    // The dialog is dismissed here and not shown again on resume.
    progressFragment.dismiss();
    paused = true;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Both flags must be set: a pause before the auth request was launched does not trigger the
    // resume check.
    if (paused && authLaunched) {
      Observable.timer(2L, TimeUnit.SECONDS)
        .compose(bindToLifecycle())
        .observeOn(AppSchedulers.rtfApiScheduler)
        .subscribe(new ResumeAuthConsumer(WeChatSSOActivity.this), Functions.emptyConsumer());
    }
  }

  @Override
  public void onDestroy() {
    DisposableUtil.disposeQuietly(subscription);
    super.onDestroy();
  }

  // Swallows all touch events while the login flow runs.
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    return true;
  }

  @Override
  public String getUrl() {
    return "ks://wechatsso";
  }

  @Override
  public void onBackPressed() {
    // Back always cancels, delivering SSOCancelException and finishing.
    cancelLogin();
  }

}
