package auth;

import app.exception.JsonBuilder;

import java.io.Serializable;

import qj.c_2;

/**
 * Token response. Each field is filled from the JSON key in its annotation; for example, "expires"
 * fills mExpiredTime.
 */
public class AuthTokenResult implements Serializable {
    @c_2("accessCode")
    public String mAccessCode;
    @c_2("accessToken")
    public String mAccessToken;
    @c_2("expires")
    public long mExpiredTime;
    @c_2("mobile")
    public String mMobile;
    @c_2("operator")
    public int mOperatorType;
    @c_2("seq")
    public String mSeq;
    @c_2("code")
    public int resultCode;
    @c_2("msg")
    public String resultMsg;

    @Override
    @g0.a_2
    public String toString() {
        // The output includes the access token, access code and mobile number alongside the result
        // code and message.
        JsonBuilder builder = JsonBuilder.create();
        builder.addString("accessToken", this.mAccessToken);
        builder.addString("accessCode", this.mAccessCode);
        builder.addNumber("expires", this.mExpiredTime);
        builder.addString("mobile", this.mMobile);
        builder.addNumber("operator", this.mOperatorType);
        builder.addNumber("code", this.resultCode);
        builder.addString("msg", this.resultMsg);
        builder.addString("sqe", this.mSeq);
        return builder.toString();
    }
}
