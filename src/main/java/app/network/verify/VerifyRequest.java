package app.network.verify;

import java.io.Serializable;

import qj.c_2;

/**
 * Changing serialVersionUID makes instances serialized earlier fail to deserialize with
 * InvalidClassException.
 */
public final class VerifyRequest implements Serializable {
    public static final long serialVersionUID = -1178509315744159803L;

    @c_2("callback")
    public String mCallback;

    @c_2("data")
    public VerifyInputData mInputData;

    /**
     * Must stay Serializable or serializing the whole request fails. It declares no
     * serialVersionUID, so editing its fields changes the computed one.
     */
    public static final class VerifyInputData implements Serializable {

        @c_2("result")
        public int mResult;

        @c_2("tencentFaceId")
        public String mFaceId;

        @c_2("identity")
        public String mIdentity;

        @c_2("userName")
        public String mUserName;

        @c_2("idType")
        public String mIdType;

        @c_2("orderNo")
        public String mOrderNo;

        @c_2("keyLicence")
        public String mKeyLicence;

        @c_2("openApiNonce")
        public String mOpenApiNonce;

        @c_2("openApiAppId")
        public String mOpenApiAppId;

        @c_2("openApiUserId")
        public String mOpenApiUserId;

        @c_2("openApiSign")
        public String mOpenApiSign;

        @c_2("openApiAppVersion")
        public String mOpenApiAppVersion;

        @c_2("clientIp")
        public String mClientIp;
    }
}
