/*
 * The hooks a caller implements to take part in face verification. onFailed is the only abstract
 * method, and every other method has a no-op body or a default return. Implementers can therefore
 * override only the stages they need: page loading, results, events, permissions, titles and the
 * network config.
 */
package app.facerecognition;

import android.app.Activity;
import android.content.Intent;

import callback.QuickLoginInfoCallback;
import b21.DeleteConfirmListener;
import callback.RealNameCallback;
import callback.BindPhoneListener;
import callback.QuickAuthInfoCallback;
import callback.ResultCallback;
import callback.ResultListener2;
import b21.BridgeInfo;

import com.kuaishou.webkit.WebView;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.retrofit.RouteCall;

import model.FaceRecognitionEvent;

import config.WebUrlConfig;

import okhttp3.Interceptor;

import java.util.HashMap;
import java.util.List;

public interface VerifyHost {

   /**
    * The only method an implementer must supply; VerificationCallback and BackOrCloseRunnable call
    * it on failure.
    */
   void onFailed(int errorCode, String errorMsg);

   default void onLaunch(Activity activity, String bizType, RealNameCallback response) {
   }

    default void onStateChanged(@androidx.annotation.NonNull ResultListener2 state) {
    }

    default void onRetry(Activity activity, String bizType, RealNameCallback response) {
   }

    default void onPageStarted(@androidx.annotation.NonNull Activity activity, YodaBaseWebView webView, @androidx.annotation.NonNull String url, @androidx.annotation.NonNull DeleteConfirmListener dialogHelper) {
    }

    default void onPageError(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull QuickAuthInfoCallback errorMsg) {
   }

    default void onUrlLoad(Activity activity, WebView webView, String bizType, String url, RealNameCallback response) {
   }

    default void onWebViewLoad(@androidx.annotation.NonNull Activity activity, YodaBaseWebView webview, @androidx.annotation.NonNull String url, @androidx.annotation.NonNull BridgeInfo treasuryLayer) {
   }

    default void onWebViewReady(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull YodaBaseWebView webView, @androidx.annotation.NonNull String url, @androidx.annotation.NonNull ResultCallback callback) {
   }

    default void onResourceLoaded(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull BindPhoneListener inviter) {
   }

   default void onSessionReady(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull QuickLoginInfoCallback pageParams) {
   }


   default void onExtraData(HashMap<String, String> data) {
   }

    default void onVerificationData(HashMap<String, String> data) {
   }

    default void onVerificationResult(String identityVerificationType, String checkToken) {
   }


   default void onPermissionsResult(List<String> permissions) {
   }


    default void onEvent(FaceRecognitionEvent event) {
   }

   /**
    * Returns an empty title unless overridden.
    */
   default String getTitleText(Activity activity) {
      return "";
   }

   /**
    * Each call builds a new config with a fixed base URL (a test build's debug web host when set),
    * and its getInterceptor returns null.
    */
   default RouteCall getRetrofitConfig() {
      // The RouteCall is built with RxJava's io scheduler.
      return new RouteCall(io.reactivex.schedulers.Schedulers.io()) {
          @Override
          public String getBaseUrl() {
                 // a test build's debug web host (config.WebUrlConfig) comes first
                 String host = WebUrlConfig.getHost();
                 return host.isEmpty() ? "https://app.m.example" : "https://" + host;

          }

          @Override
          public Interceptor getInterceptor() {
              // No interceptor is supplied for requests made through this config.
              return null;
          }

      };
   }

   /**
    * Returns an empty title for any result Intent unless overridden.
    */
   default String getResultTitle(Intent data) {
      return "";
   }

    /**
     * Returns null by default, so code reading this from a host that does not override it gets no
     * Intent.
     */
    default Intent getResultIntent() {
      return null;
   }
}
