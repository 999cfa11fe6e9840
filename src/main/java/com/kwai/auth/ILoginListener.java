/*
 * Receives a login's outcome: a success response, a failure with status and code, or a cancel.
 */
package com.kwai.auth;

import com.kwai.auth.common.InternalResponse;

import androidx.annotation.NonNull;

public interface ILoginListener {
  void onSuccess(@NonNull InternalResponse response);
  
  void onFailed(String status, int errorCode, String errorMsg);
  
  void onCancel();
}
