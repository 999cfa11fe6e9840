/*
 * A Gson-mapped request body holding a callback string and a nested data object. The data object
 * carries a verification result code, a face id, the user's identity, name and id type, an order
 * number, a licence key, and signed open-API parameters (nonce, app id, user id, sign, app
 * version) plus the client IP.
 */
package app.network.verify;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class VerifyRequest implements Serializable {
    public static final long serialVersionUID = -1178509315744159803L;

    @SerializedName("callback")
    public String mCallback;

    @SerializedName("data")
    public VerifyInputData mInputData;

    public static final class VerifyInputData implements Serializable {

        /**
         * An int, so a JSON without a result key leaves it at 0 rather than null.
         */
        @SerializedName("result")
        public int mResult;

        @SerializedName("tencentFaceId")
        public String mFaceId;

        @SerializedName("identity")
        public String mIdentity;

        @SerializedName("userName")
        public String mUserName;

        @SerializedName("idType")
        public String mIdType;

        @SerializedName("orderNo")
        public String mOrderNo;

        @SerializedName("keyLicence")
        public String mKeyLicence;

        @SerializedName("openApiNonce")
        public String mOpenApiNonce;

        @SerializedName("openApiAppId")
        public String mOpenApiAppId;

        @SerializedName("openApiUserId")
        public String mOpenApiUserId;

        @SerializedName("openApiSign")
        public String mOpenApiSign;

        @SerializedName("openApiAppVersion")
        public String mOpenApiAppVersion;

        @SerializedName("clientIp")
        public String mClientIp;
    }
}
