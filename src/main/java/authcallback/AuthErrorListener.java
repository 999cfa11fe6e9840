package authcallback;

import authmodel.AuthErrorInfo;

/** Hears that a biometric auth step failed. */
public interface AuthErrorListener {

    void onFail(int errorCode, String errorMsg);

    /** The server's own error, heard before onFail; by default nothing more is done with it. */
    default void onServerError(AuthErrorInfo errorInfo) {
    }
}
