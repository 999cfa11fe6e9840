/*
 * Request and response pair for the share-message command. The request carries a KwaiMediaMessage,
 * which its Builder converts to and from a Bundle, and the response only names the command.
 */
package com.kwai.opensdk.sdk.model.socialshare;

import android.os.Bundle;

import com.kwai.opensdk.sdk.constants.KwaiOpenSdkCmdEnum;
import com.kwai.opensdk.sdk.model.base.BaseReq;
import com.kwai.opensdk.sdk.model.base.BaseResp;

/**
 * 快手分享信息。
 */
public class ShareMessage {
    public static class Req extends BaseReq {
        public KwaiMediaMessage message;

        public Req() {}

        public Req(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public boolean checkArgs() {
            // A request with no message is invalid; otherwise the message decides validity.
            return message == null ? false : message.checkArgs();
        }

        @Override
        public KwaiOpenSdkCmdEnum getCommand() {
            return KwaiOpenSdkCmdEnum.CMD_SHARE_MESSAGE;
        }

        @Override
        public String getBundleKey() {
            return getCommand().getBundleKey();
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            // The base fields and the message are both read from the same flat bundle, matching
            // how toBundle merges them.
            message = KwaiMediaMessage.Builder.fromBundle(bundle);
        }

        @Override
        public void toBundle(Bundle bundle) {
            // The message is serialised into a fresh bundle, then the base request fields are
            // written on top, so a base key overwrites a message key of the same name. The whole
            // payload is then merged into the caller's bundle.
            Bundle payload = KwaiMediaMessage.Builder.toBundle(message);
            super.toBundle(payload);
            bundle.putAll(payload);
        }
    }

    public static class Resp extends BaseResp {
        public Resp() {}

        public Resp(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public boolean checkArgs() {
            return true;
        }

        @Override
        public KwaiOpenSdkCmdEnum getCommand() {
            return KwaiOpenSdkCmdEnum.CMD_SHARE_MESSAGE;
        }
    }
}
