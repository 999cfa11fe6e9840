/*
 * Checked exception that carries an integer error code and message. The no-argument form uses code
 * -1 and an empty message. getErrorMessage passes the stored message through
 * StringUtils.nullToEmpty.
 */
package com.kwai.imsdk.callback;

import text.StringUtils;

public class KwaiIMException extends Exception {

    public int getErrorCode() {
        return mErrorCode;
    }

    public final int mErrorCode;
    public final String mErrorMessage;

    public String getErrorMessage() {
        return StringUtils.nullToEmpty(mErrorMessage);
    }

    public KwaiIMException() {
        mErrorCode = -1;
        mErrorMessage = "";
    }

    public KwaiIMException(int errorCode, String errorMessage) {
        super(errorMessage);
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }
}
