/*
 * Matches SDK responses to callbacks registered under a transaction string. registerCallback
 * stores the type, data and callback in a concurrent map and replaces any entry with the same
 * transaction. onResp removes the entry, turns the BaseResp into a BaseResult and calls the
 * callback. Responses with no transaction or no matching entry are dropped, so each registration
 * fires at most once.
 */
package app.wechat;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WxApiRegistry {
    public static final Map<String, PendingCallback> pendingCallbacks = new ConcurrentHashMap<>();
    public static String APP_ID = "YOUR_WECHAT_APP_ID";

    public static class PendingCallback {
        public int requestType;
        public String requestData;
        public ResultCallback callback;
        public PendingCallback(int requestType, String requestData, ResultCallback callback) {
            this.requestType = requestType;
            this.requestData = requestData;
            this.callback = callback;
        }
    }

    public static void registerCallback(String transaction, int requestType, String requestData, ResultCallback callback) {
        pendingCallbacks.put(transaction, new PendingCallback(requestType, requestData, callback));
    }

    public static void onResp(BaseResp resp) {
        String transaction = resp.transaction;
        if (transaction == null) return;
        PendingCallback pendingCallback = pendingCallbacks.remove(transaction);
        if (pendingCallback == null) return;

        int requestType = pendingCallback.requestType;
        String requestData = pendingCallback.requestData;
        ResultCallback callback = pendingCallback.callback;
        pendingCallback.callback = null;

        BaseResult result = new BaseResult();
        int errCode = resp.errCode;
        // Error code 0 counts as success; ERR_USER_CANCEL marks a cancel, which is not a success.
        result.success = (errCode == 0);
        result.cancelled = (errCode == BaseResp.ErrCode.ERR_USER_CANCEL);
        result.errorCode = errCode;
        result.errorMessage = resp.errStr;
        result.baseResp = resp;

        if (callback != null) {
            callback.onResult(requestType, requestData, result);
        }
    }
}
