/*
 * Hosts a web login page in a WebView and lets a WebAuthListener platform decide, for each URL the
 * page opens, whether to load it, block it or treat it as the end of authorization. When a URL is
 * reported as done, completeAuth runs onAuthFinished on a background task and then finishes the
 * activity. The inner clients also drive the progress bar, retry the first load error once, and
 * turn SSL errors and JavaScript alert and confirm calls into KSDialog dialogs.
 */
package com.velbeno.plugin.activity.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;

import com.kuaishou.webkit.JsResult;
import com.kuaishou.webkit.SslErrorHandler;
import com.kuaishou.webkit.WebChromeClient;
import com.kuaishou.webkit.WebView;
import com.kuaishou.webkit.WebViewClient;
import com.kwai.library.widget.popup.dialog.DialogHelper;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.gifshow.fragment.AsyncAuthTask;
import com.velbeno.gifshow.webview.KwaiWebViewActivity;
import com.velbeno.gifshow.webview.api.WebViewFragment;
import com.velbeno.gifshow.widget.KwaiActionBar;
import com.velbeno.utility.Log;

import route.YodaRoute;

import threading.ThreadPoster;
import util.DimensionUtils;
import util.StringUtils2;

import toast.ToastHelper;

import auth.AlertConfirmListener;
import auth.AlertDismissListener;
import auth.BackClickListener;
import auth.ConfirmDismissListener;
import auth.ConfirmPositiveListener;
import auth.ErrorDismissListener;
import auth.SslCancelListener;
import auth.SslProceedListener;

import registry.PlatformRegistry;

import platform.ThirdPartyPlatform;

import app.webauth.WebAuthListener;

import debug.DebugFlags;


/**
 * Web login page for the platform registered as "qq2.0". It finishes at once unless that platform
 * implements WebAuthListener.
 */
@YodaRoute(target = WebAuthYodaActivity.class)
public class WebAuthActivity extends KwaiWebViewActivity {

  public static final int RESULT_NONE = 0;

  /**
   * The WebView clients cast this without checking; that holds because onWebViewReady installs
   * them only after its instanceof check.
   */
  public ThirdPartyPlatform authHandler;

  @SuppressLint("SetJavaScriptEnabled")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    authHandler = PlatformRegistry.find(this, "qq2.0");

    // Checked before the page is set up. Without a WebAuthListener the activity finishes, and
    // getStartUrl and onWebViewReady skip the casts.
    if (authHandler == null
      || !(authHandler instanceof WebAuthListener)) {
      finish();
      super.onCreate(savedInstanceState);
      return;
    }

    super.onCreate(savedInstanceState);
  }

  @Override
  public String getStartUrl() {
    if (!(authHandler instanceof WebAuthListener)) {
      return "about:blank";
    }
    return ((WebAuthListener) authHandler).getWebAuthUrl();
  }

  @Override
  public void onWebViewReady(WebViewFragment fragment, WebView webView) {
    if (!(authHandler instanceof WebAuthListener)) {
      return;
    }
    KwaiActionBar actionBar = findViewById(com.kwai.valmedex.R.id.title_root);
    // The title formats the platform's display name into a string resource.
    actionBar.setup(2131233231,
      2131233243,
      getString(2131837317, authHandler.getDisplayName()));
    actionBar.setLeftClickListener(new BackClickListener(this));

    webView.setWebViewClient(new AuthWebViewClient());
    webView.setWebChromeClient(new AuthChromeClient());
  }

  @Override
  public String getUrl() {
    return "ks://webauth" + (authHandler == null ? "" : ("/" + StringUtils2.encode(authHandler.getName())));
  }

  public class AuthWebViewClient
    extends WebViewClient {

    /**
     * Set when onWebAuthRequest returns 2 in either callback; after that every URL is blocked and
     * completeAuth is not started again.
     */
    public boolean redirectHandled = false;

    /**
     * Limits the delayed reload to the first error; any later error shows the error dialog
     * instead.
     */
    public boolean errorHandled = false;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      if (redirectHandled) {
        return true;
      }

      try {
        // 0: let the page load, 1: block it, 2: authorization is done
        switch (((WebAuthListener) authHandler).onWebAuthRequest(url)) {
          case 0:
            return false;
          case 1:
            return true;
          case 2:
            redirectHandled = true;
            completeAuth();
            return true;
        }
      } catch (Throwable t) {
        if (DebugFlags.debugEnabled != 0) {
          t.printStackTrace();
        }
      }

      return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);

      // URLs loaded by the app itself, such as the start URL, do not pass through
      // shouldOverrideUrlLoading, so the done check is repeated here.
      if (redirectHandled) {
        return;
      }

      try {
        if (((WebAuthListener) authHandler).onWebAuthRequest(url) == 2) {
          redirectHandled = true;
          completeAuth();
        } else {
          // Any other code only hides the progress bar; a page that has already started can't be
          // blocked from here.
          getWebFragment().setProgressVisibility(View.GONE);
        }
      } catch (Throwable t) {
        if (DebugFlags.debugEnabled != 0) {
          t.printStackTrace();
        }
      }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);

      try {
        getWebFragment().setProgressVisibility(View.GONE);
      } catch (Throwable e) {
      }
    }

    public final void completeAuth() {
      // onAuthFinished runs off the main thread; a false return shows a generic error toast and a
      // throw goes to the task's onError, and in every case the activity then finishes with
      // RESULT_OK.
      new AsyncAuthTask(WebAuthActivity.this) {
        @Override
        public Boolean doInBackground(Void... voids) {
          try {
            if (!((WebAuthListener) authHandler).onAuthFinished()) {
              ToastHelper.showToast(2131887154, 2131827141, WebAuthActivity.this.getString(2131837264));
            }
          } catch (Throwable t) {
            onError(t);
          }
          return false;
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
          super.onPostExecute(aBoolean);
          WebAuthActivity.this.setResult(Activity.RESULT_OK);
          WebAuthActivity.this.finish();
        }

        @Override
        public void onCancelled(Boolean aBoolean) {
          super.onCancelled(aBoolean);
          WebAuthActivity.this.setResult(Activity.RESULT_OK);
          WebAuthActivity.this.finish();
        }
      }.execute();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      // The handler is passed to the two button listeners, which decide whether loading goes on;
      // no dialog is shown when the view yields no activity.
      try {
        Activity activity = DimensionUtils.getActivity(view);
        if (activity != null) {
          KSDialog.Builder builder = new KSDialog.Builder(activity);
          builder.setTitle(2131845763);
          builder.setMessage(2131845762);
          builder.setPositiveText(2131845761);
          builder.setNegativeText(2131845760);
          builder.setNegativeListener(new SslProceedListener(handler));
          builder.setPositiveListener(new SslCancelListener(handler));
          DialogHelper.show(builder);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, final String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);

      // The first failure is retried once after a delay.
      if (!errorHandled) {
        errorHandled = true;
        // The retry waits 1000 ms and reloads failingUrl into the fragment's current WebView;
        // errors during it are logged only when debugging is enabled.
        ThreadPoster.postDelayed(new Runnable() {
          @Override
          public void run() {
            try {
              getWebFragment().getWebView().loadUrl(failingUrl);
            } catch (Throwable e) {
              if (DebugFlags.debugEnabled != 0) {
                Log.e("@", e.getMessage(), e);
              }
            }
          }
        }, 1000L);
        return;
      }

      try {
        getWebFragment().setProgressVisibility(View.GONE);
      } catch (Throwable e) {
        if (DebugFlags.debugEnabled != 0) {
          Log.e("@", e.getMessage(), e);
        }
      }

      // Skips the dialog if the activity is already finishing, for example after completeAuth.
      if (isFinishing()) {
        return;
      }

      KSDialog.Builder errorDialogBuilder = new KSDialog.Builder(WebAuthActivity.this);
      errorDialogBuilder.setTitle(2131827133);
      errorDialogBuilder.setMessage(description);
      errorDialogBuilder.setPositiveText(2131840015);
      errorDialogBuilder.setPositiveListener(new ErrorDismissListener(this));
      DialogHelper.show(errorDialogBuilder);
    }
  }

  public class AuthChromeClient extends WebChromeClient {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      super.onProgressChanged(view, newProgress);
      try {
        // Progress is forwarded as given (0 to 100 from WebChromeClient); any exception is
        // ignored.
        getWebFragment().setProgress(newProgress);
      } catch (Throwable t) {
      }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
      // Returning true keeps the page's script waiting until the JsResult is answered; it is
      // handed to both the button listener and the dismiss listener.
      KSDialog.Builder builder = new KSDialog.Builder(WebAuthActivity.this);
      builder.setTitle(message);
      builder.setPositiveText(2131840015);
      builder.setPositiveListener(new AlertConfirmListener(result));
      builder.setDismissListener(new AlertDismissListener(result));
      DialogHelper.show(builder);

      return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
      // Works like onJsAlert but adds a cancel button; the positive listener and the dismiss
      // listener each receive the JsResult.
      KSDialog.Builder builder = new KSDialog.Builder(WebAuthActivity.this);
      builder.setTitle(message);
      builder.setPositiveText(2131840015);
      builder.setNegativeText(com.kwai.valmedex.R.string.cancel);
      builder.setPositiveListener(new ConfirmPositiveListener(result));
      builder.setDismissListener(new ConfirmDismissListener(result));
      DialogHelper.show(builder);

      return true;
    }
  }
}
