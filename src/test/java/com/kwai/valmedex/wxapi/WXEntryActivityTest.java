/*
 * Checks the WeChat sign-in answer path through WXEntryActivity. answerFromWeChat packs a
 * SendAuth.Resp into a bundle and adds the message extras the activity reads. The activity is
 * built from that intent, and the callback registered in WxApiRegistry under the answer's
 * transaction receives the result. A callback is used up by its first answer, and an intent
 * without those extras still makes the entry finish.
 */
package com.kwai.valmedex.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import app.wechat.BaseResult;
import app.wechat.WxApiRegistry;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /** The intent WeChat opens the entry with to answer a sign-in request. */
    private static Intent answerFromWeChat(String transaction, int errCode, String code) {
        // The response fields travel as bundle extras written by toBundle, so the transaction set
        // here is the one the registered callback is found by.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.transaction = transaction;
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=" + WxApiRegistry.APP_ID;
        int sdkVersion = 0x27000D00;
        String pkg = "com.tencent.mm";
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdkVersion, pkg))
                .putExtra("_wxapi_command_type", 1);
    }

    @Test
    public void weChatsAnswerReachesTheRequestThatWaitsForItOnce() {
        List<BaseResult> results = new ArrayList<>();
        // Registered under t1 before the entry opens; it keeps every result it gets, so the list
        // size counts how often it ran.
        WxApiRegistry.registerCallback("t1", 0, "login", (type, data, result) -> results.add(result));

        // ERR_USER_CANCEL with no code must come back as cancelled and not successful, and setup()
        // runs the lifecycle far enough that the entry is already finishing.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answerFromWeChat("t1", BaseResp.ErrCode.ERR_USER_CANCEL, null)).setup().get();
        assertTrue(entry.isFinishing());
        assertEquals(1, results.size());
        assertTrue(results.get(0).cancelled);
        assertFalse(results.get(0).success);

        // the same answer again finds no request waiting
        Robolectric.buildActivity(WXEntryActivity.class, answerFromWeChat("t1", 0, "code")).setup();
        // Still one: the t1 callback went with its first answer, so a later successful answer for
        // t1 reaches nothing.
        assertEquals(1, results.size());
    }

    @Test
    public void anIntentNotFromWeChatClosesTheEntry() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)).setup().get();
        assertTrue(entry.isFinishing());
    }
}
