package com.kwai.opensdk.sdk.openapi;

import com.kwai.opensdk.sdk.model.base.BaseResp;

import androidx.annotation.NonNull;

/**
 * 开放平台回调接口类。
 * <p>
 * 用于处理开放平台返回的消息。当外部APP调用开放平台服务后，开放平台服务会回调该接口中的方法。
 */
public interface IKwaiAPIEventListener {
    /**
     * 相应接入方调用Api后的回调。
     *
     * @param resp 回调给接入方的消息。
     */
    void onRespResult(@NonNull BaseResp resp);
}
