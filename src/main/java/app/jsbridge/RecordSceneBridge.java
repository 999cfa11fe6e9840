/*
 * Web bridge handler that records a scene name passed from a web page and reports the outcome back
 * to the page through sendResult.
 */
package app.jsbridge;

import com.kuaishou.weapon.i.WeaponHI;
import com.kwai.yoda.bridge.YodaBaseWebView;

import jsbridge.BridgeFunction;
import jsbridge.BridgeResult;

public final class RecordSceneBridge extends BridgeFunction {
  @Override
  public void handle(YodaBaseWebView webView, String callbackId, String params, String scene, String callback) {
    // Exactly one result is sent on every path: 125006 for a null scene, 1 when recording
    // succeeds, and 125013 when recording throws.
    BridgeResult helper = new BridgeResult();
    if (scene == null) { //记录失败
      helper.mResult = 125006;
      sendResult(webView, helper, callbackId, params, null, callback);
    } else {
      try {
        WeaponHI.recordJSScene(scene);
        helper.mResult = 1;
        sendResult(webView, helper, callbackId, params, null, callback);
      } catch (Exception e) {
        helper.mResult = 125013;
        sendResult(webView, helper, callbackId, params, null, callback);
      }
    }
  }
}
