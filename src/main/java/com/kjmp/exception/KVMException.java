package com.kjmp.exception;

/**
 * Thrown by the component VM bridge. Carries the VM's error code beside the message.
 */
public class KVMException extends Exception {
    private final int errCode;

    public KVMException(int errCode, String message) {
        super(message);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
