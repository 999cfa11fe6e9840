/*
 * Receives an NfcResult from the host and sends it to the page under the stored callback id. It
 * logs the result's JSON form and reports 1 through the owning GetNfcResultInfoFunction's
 * reporter. The web view is held strongly for as long as the host keeps this callback.
 */
package identity.bridge;

import com.kwai.yoda.bridge.YodaBaseWebView;

import app.facerecognition.FaceLogger;

import app.utils.GsonUtil2;

import callback.ResultListener2;

import com.kwai.middleware.facerecognition.BridgeCallbackHelper;

import model.NfcResult;

/**
 * 回传NFC result 信息
 */

public final class NfcResultCallback implements ResultListener2 {
  public final YodaBaseWebView webView;
  public final String callbackId;

  public NfcResultCallback(GetNfcResultInfoFunction owner, YodaBaseWebView webView, String callbackId) {
    this.owner = owner;
    this.webView = webView;
    this.callbackId = callbackId;
  }

  @Override
  public final void onResult(NfcResult result) {
    GetNfcResultInfoFunction handler = this.owner;
    YodaBaseWebView webView = this.webView;
    String callbackId = this.callbackId;
    // The result is converted to JSON only for the log; the callback gets the object itself.
    FaceLogger.logInfo("GetNFCResultInfoFuction callJS " + GsonUtil2.toJson(result));
    BridgeCallbackHelper.evaluateBridgeCallback(webView, callbackId, result);
    // Every delivered result is reported as 1, whatever it contains.
    handler.reporter.report("Kwai.getNFCResultInfo", String.valueOf(1));
  }

  public final GetNfcResultInfoFunction owner;
}
