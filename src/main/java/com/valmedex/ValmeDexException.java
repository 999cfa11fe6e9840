package com.valmedex;

import com.velbeno.retrofit.model.KwaiException;

import response.Response2;

/**
 * An error answer from a creation (valmedex) API. Besides the server's code, message and response
 * it says whether the message is meant to be shown to the user as a toast.
 */
public class ValmeDexException extends KwaiException {
  public final boolean showErrorToast;

  public ValmeDexException(Response2<?> response, int errorCode, String errorMessage, boolean showErrorToast) {
    super(response, errorCode, errorMessage);
    this.showErrorToast = showErrorToast;
  }
}
