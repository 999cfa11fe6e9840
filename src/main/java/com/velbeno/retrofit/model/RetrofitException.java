package com.velbeno.retrofit.model;

import okhttp3.Request;

/**
 * A request that failed on its way through Retrofit: the request sent and the HTTP status code of
 * the answer (401 when the token has expired).
 */
public class RetrofitException extends RuntimeException {
  public final Request mRequest;
  public final int mResponseCode;

  public RetrofitException(Request request, int responseCode, Throwable cause) {
    super(cause);
    this.mRequest = request;
    this.mResponseCode = responseCode;
  }
}
