/*
 * Runs a single-sign-on login through an installed platform app and falls back to a web login page
 * when that app is missing, too old, reports an error or returns no usable token. onCreate asks
 * TencentPlatform for the SSO intent and launches it with request code 5657. onActivityResult
 * parses the returned JSON, saves the token through the same platform object and starts
 * AuthCallbackTask. The web fallback is launched with request code 258, and its result is passed
 * on to this activity's caller.
 */
package com.velbeno.plugin.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.kwai.library.widget.popup.common.PopupCommon;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.exception.SSOCancelException;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.WebViewHelper;
import com.velbeno.plugin.login.TencentPlatform;

import auth.AuthCallbackTask;

import util.IntentExtras;
import util.ShareViewModel;

import toast.ToastHelper;

import app.compat.QqVersionChecker;

import org.json.JSONObject;

public class QQSSOActivity extends GifshowActivity {

  /**
   * Created in onCreate before either launch; startWebAuthFallback reads its name, so it must be
   * set before the fallback runs.
   */
  public TencentPlatform platform;

  public static final String className = QQSSOActivity.class.getName();

  public boolean suppressToast = false;

  @Override
  public String getUrl() {
    return "ks://qqsso";
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent intent = getIntent();
    if (intent != null) {
      suppressToast = IntentExtras.getBoolean(intent, "suppressToast", false);
    }

    platform = new TencentPlatform(this);
    Intent ssoIntent = platform.getSSOIntent(5657);

    // resolveActivity returns null when no installed app can handle the SSO intent, which sends
    // the flow to the web page instead.
    boolean found =
      getPackageManager().resolveActivity(ssoIntent, 0) != null;
    if (!found) {
      startWebAuthFallback();
      return;
    }

    if (!QqVersionChecker.isQqVersionSupported(this)) {
      startWebAuthFallback();
      return;
    }

    startActivityForResult(ssoIntent, 5657);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    if (5657 == requestCode) {
      // A result intent is read even when resultCode is not RESULT_OK, so an app that returns data
      // with another code still has its error code and response checked.
      if (resultCode == Activity.RESULT_OK || intent != null) {
        int errorCode =
          intent == null ? 0 : IntentExtras.getInt(intent, "key_error_code", 0);
        if (errorCode != 0) {
          startWebAuthFallback();
        } else {
          String accessToken;
          String openId;
          String expiresIn;
          try {
            JSONObject keyResponse = new JSONObject(IntentExtras.getString(intent, "key_response"));

            accessToken = keyResponse.getString("access_token");
            openId = keyResponse.getString("openid");
            expiresIn = keyResponse.getString("expires_in");
          } catch (Throwable t) {
            startWebAuthFallback();
            return;
          }

          // expiresIn is not checked; only an empty token or open id triggers the fallback.
          if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(openId)) {
            startWebAuthFallback();
          } else {
            platform.save(accessToken, openId, expiresIn);
            new AuthCallbackTask(this, this).execute();
          }
        }
      } else if (resultCode == 0) {
        if (!suppressToast) {
          ToastHelper.showToast(2131887156, 2131823739);
        }
        setResult(Activity.RESULT_CANCELED, new Intent().putExtra("exception", new SSOCancelException()));
        finish();
      }
    } else if (258 == requestCode) {
      if (resultCode == Activity.RESULT_OK) {
        finishWithSuccess();
      } else {
        // Any non-OK code from the web page, including RESULT_CANCELED, is forwarded unchanged.
        setResult(resultCode);
        finish();
      }
    }
  }

  public void finishWithSuccess() {
    setResult(Activity.RESULT_OK);
    finish();
  }

  public final void startWebAuthFallback() {
    Intent intent = KwaiYodaWebViewActivity
      .builder(PopupCommon.current(), WebAuthActivity.class, "")
      .build();
    intent.setData(ShareViewModel.parseUri("ks://webauth/" + platform.getName()));
    WebViewHelper.prepare(intent);

    startActivityForResult(intent, 258);
  }
}
