package payment.core;

import jsbridge.BridgeResult;

/**
 * The outcome of authorising a third-party account (Alipay, WeChat) for withdrawal. mResult is 1
 * on success; mAuthCode is the code the account side issued; mErrorCode and mErrorMsg carry that
 * side's result code and message.
 */
public class ThirdAccountAuthResult extends BridgeResult {
    public String mAuthCode;
    public String mErrorCode;
    public String mErrorMsg;

    public static ThirdAccountAuthResult success(String code, String authCode) {
        ThirdAccountAuthResult result = new ThirdAccountAuthResult();
        result.mResult = 1;
        result.mErrorCode = code;
        result.mAuthCode = authCode;
        return result;
    }

    public static ThirdAccountAuthResult fail(String code, String message) {
        ThirdAccountAuthResult result = new ThirdAccountAuthResult();
        result.mErrorCode = code;
        result.mErrorMsg = message;
        return result;
    }

    @Override
    public String toString() {
        return "ThirdAccountAuthResult{result=" + mResult + ", errorCode=" + mErrorCode + ", errorMsg=" + mErrorMsg + "}";
    }
}
