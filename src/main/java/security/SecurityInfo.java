/*
 * Holds the business verification fields under Gson names and turns them into a request parameter
 * map. The four-argument constructor stamps the device API level and board platform, and getParams
 * fills them in if they are still null, as after the no-argument constructor. isValid demands all
 * four business fields, including the config server URL that the map leaves out.
 */
package security;

import android.os.Build;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

import platform.BoardPlatform;

/**
 * 接入验证的业务信息
 */
public class SecurityInfo implements Serializable {

    @SerializedName("bizName")
    public String mBizName;

    @SerializedName("verifyId")
    public String mVerifyId;

    @SerializedName("verifyToken")
    public String mVerifyToken;

    /**
     * 不在 {@link #getParams()} 的 Map 中作为参数传出
     */
    @SerializedName("configServerUrl")
    public String mConfigServerUrl;

    @SerializedName("ksAndroidApiLevel")
    public String mAndroidApiLevel;

    @SerializedName("ksBoardPlatform")
    public String mBoardPlatform;

    public SecurityInfo() {
    }

    public SecurityInfo(String bizName, String verifyId, String verifyToken, String configServerUrl) {
        this.mBizName = bizName;
        this.mVerifyId = verifyId;
        this.mVerifyToken = verifyToken;
        this.mConfigServerUrl = configServerUrl;
        this.mAndroidApiLevel = String.valueOf(Build.VERSION.SDK_INT);
        this.mBoardPlatform = BoardPlatform.getBoardPlatform();
    }

    /**
     * 接入验证所需的参数
     *
     * @return 业务方设置的参数和 sdk 应该传的参数
     */
    public Map<String, String> getParams() {
        // getParams writes the filled-in values back into the fields, so later calls and
        // serialization see them.
        if (mAndroidApiLevel == null) {
            mAndroidApiLevel = String.valueOf(Build.VERSION.SDK_INT);
        }
        if (mBoardPlatform == null) {
            mBoardPlatform = BoardPlatform.getBoardPlatform();
        }
        // A new HashMap is built on each call; null business fields become null values under their
        // keys, since HashMap accepts nulls.
        Map<String, String> map = new HashMap<>();
        map.put("bizName", mBizName);
        map.put("verifyId", mVerifyId);
        map.put("verifyToken", mVerifyToken);
        map.put("ksAndroidApiLevel", mAndroidApiLevel);
        map.put("ksBoardPlatform", mBoardPlatform);
        return map;
    }

    /**
     * 信息是否有效
     */
    public boolean isValid() {
        // TextUtils.isEmpty treats null and zero-length values alike, so either one fails
        // validation.
        return !TextUtils.isEmpty(mBizName)
                && !TextUtils.isEmpty(mVerifyId)
                && !TextUtils.isEmpty(mVerifyToken)
                && !TextUtils.isEmpty(mConfigServerUrl);
    }

}
