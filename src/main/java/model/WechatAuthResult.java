package model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** WeChat's answer to exchanging a sign-in code for a token (errcode 0: the token is there). */
public class WechatAuthResult implements Serializable {

    @SerializedName("access_token")
    public String mAccessToken;

    @SerializedName("expires_in")
    public long mExpiresIn;

    @SerializedName("refresh_token")
    public String mRefreshToken;

    @SerializedName("openid")
    public String mOpenId;

    @SerializedName("scope")
    public String mScope;

    @SerializedName("errcode")
    public int mErrCode;

    @SerializedName("errmsg")
    public String mErrMsg;
}
