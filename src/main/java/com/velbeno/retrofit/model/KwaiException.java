package com.velbeno.retrofit.model;

import response.Response2;

/**
 * An API call the server answered with an error: the result code and message the server sent,
 * and the response they came in. The message is also the exception's message.
 */
public class KwaiException extends Exception {
  public final Response2<?> mResponse;
  public final int mErrorCode;
  public final String mErrorMessage;

  public KwaiException(Response2<?> response, int errorCode, String errorMessage) {
    super(errorMessage);
    this.mResponse = response;
    this.mErrorCode = errorCode;
    this.mErrorMessage = errorMessage;
  }

  public int getErrorCode() {
    return mErrorCode;
  }
}
