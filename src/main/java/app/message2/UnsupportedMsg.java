/*
 * Fallback message that ignores its content bytes and shows its own unknown tips as summary and
 * text, or the shared sGlobalUnsupportTip when those tips are empty.
 */
package app.message2;

import android.text.TextUtils;

import com.kwai.imsdk.msg.KwaiMessage;

import model.IMessage;

public class UnsupportedMsg extends KwaiMessage {
    public static String sGlobalUnsupportTip = "";

    public UnsupportedMsg() {
    }

    public UnsupportedMsg(IMessage msg) {
        super(msg);
    }

    @Override
    public String getSummary() {

        return TextUtils.isEmpty(getUnknownTips()) ? sGlobalUnsupportTip : getUnknownTips();
    }

    @Override
    public String getText() {
        return getSummary();
    }

    @Override
    public void handleContent(byte[] content) {

    }

}
