/*
 * Log upload response that adds two JSON-mapped flags to the base response, which holds the
 * response time and the log policy.
 */
package com.kwai.evmero.upload.response;

import androidx.annotation.Keep;

import com.kuaishou.android.vader.config.LogPolicy;
import com.kuaishou.android.vader.config.LogResponse;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Evmero 日志上报接口的返回数据
 *
 */
@Keep
public class EvmeroLogResponse extends LogResponse implements Serializable {

    public static final long serialVersionUID = -1746290249409750361L;
    @SerializedName("enableHeartBeat")
    public Boolean mEnableHeartBeat = null;
    @SerializedName("connected")
    public boolean mDebugLoggerConfigEnable = false;

    public EvmeroLogResponse(long responseTime, LogPolicy logPolicy) {
        super(responseTime, logPolicy);
    }
}
