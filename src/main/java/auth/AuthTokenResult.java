/*
 * Holds an authentication token response that Gson fills from the JSON keys named on each field.
 * toString rebuilds a JSON text from the same fields through JsonBuilder, so logging or printing
 * an instance gives a JSON object rather than the default object identity string.
 */
package auth;

import app.exception.JsonBuilder;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AuthTokenResult implements Serializable {
    @SerializedName("accessCode")
    public String mAccessCode;
    @SerializedName("accessToken")
    public String mAccessToken;
    @SerializedName("expires")
    public long mExpiredTime;
    @SerializedName("mobile")
    public String mMobile;
    @SerializedName("operator")
    public int mOperatorType;
    @SerializedName("seq")
    public String mSeq;
    @SerializedName("code")
    public int resultCode;
    @SerializedName("msg")
    public String resultMsg;

    @Override
    @androidx.annotation.NonNull
    public String toString() {
        // Fields are written in a fixed order: token, access code, expiry, mobile, operator,
        // result code, message, then the sequence value; numbers go through putNumber and text
        // through putString.
        JsonBuilder builder = JsonBuilder.create();
        builder.putString("accessToken", this.mAccessToken);
        builder.putString("accessCode", this.mAccessCode);
        builder.putNumber("expires", this.mExpiredTime);
        builder.putString("mobile", this.mMobile);
        builder.putNumber("operator", this.mOperatorType);
        builder.putNumber("code", this.resultCode);
        builder.putString("msg", this.resultMsg);
        builder.putString("sqe", this.mSeq);
        return builder.toString();
    }
}
