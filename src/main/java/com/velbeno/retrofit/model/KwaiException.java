package com.velbeno.retrofit.model;

import retrofit2.Response;

/**
 * An API call the server answered with an error: the result code and message the server sent,
 * and the response they came in. The message is also the exception's message.
 */
public class KwaiException extends Exception {
  public final Response<?> mResponse;
  public final int mErrorCode;
  public final String mErrorMessage;

  public KwaiException(Response<?> response, int errorCode, String errorMessage) {
    super(errorMessage);
    this.mResponse = response;
    this.mErrorCode = errorCode;
    this.mErrorMessage = errorMessage;
  }

  public int getErrorCode() {
    return mErrorCode;
  }
}
