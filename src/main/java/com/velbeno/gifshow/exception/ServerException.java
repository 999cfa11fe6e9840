package com.velbeno.gifshow.exception;

/**
 * An error the server reported: its error code, sub code and message. The message is also the
 * exception's message.
 */
public class ServerException extends Exception {
  public final int errorCode;
  public final int subCode;
  public final String errorMessage;

  public ServerException(int errorCode, int subCode, String errorMessage) {
    super(errorMessage);
    this.errorCode = errorCode;
    this.subCode = subCode;
    this.errorMessage = errorMessage;
  }
}
