/*
 * Error codes with readable messages. 1000, 1001 and 1002 are the codes the create pipeline raises
 * for not logged in, database failure and no network.
 */
package com.kwai.imsdk.internal.client;

public enum MessageSDKErrorCode$ERROR {
    NOT_LOGIN(1000, "NOT LOGIN"),
    DATABASE_OPEN_FAIL(1001, "DATABASE OPEN FAIL"),
    NO_NETWORK(1002, "NO NETWORK"),
    SEND_MSG_TIMEOUT(1011, "SEND MSG TIMEOUT"),
    MSG_BODY_WRONGFUL(1004, "MSG BODY WRONGFUL"),
    DATABASE_UPDATE_FAIL(1005, "DATABASE UPDATE FAIL");

    public final int code;
    public final String msg;

    MessageSDKErrorCode$ERROR(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
