/*
 * Feeds KwaiHandlerActivity an intent carrying a share app's answer and checks that the answer
 * reaches listeners registered on a KwaiOpenAPI, and that the activity finishes either way. The
 * answer travels as a Bundle: the response writes itself in with toBundle, and the
 * kwai_bundle_session_id entry carries the API's session id.
 */
package com.kwai.opensdk.sdk.openapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.kwai.opensdk.sdk.constants.KwaiOpenSdkCmdEnum;
import com.kwai.opensdk.sdk.model.base.BaseResp;
import com.kwai.opensdk.sdk.model.postshare.SingleVideoPublish;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KwaiHandlerActivityTest {

    @Test
    public void theShareAppsAnswerIsHandledAndThePageCloses() {
        List<BaseResp> answers = new ArrayList<>();
        KwaiOpenAPI api = new KwaiOpenAPI(RuntimeEnvironment.getApplication());
        // Every response delivered to the API's listeners is collected here.
        api.addKwaiAPIEventListerer(answers::add);

        // the share app calls back into this page with its answer to this session's publish
        SingleVideoPublish.Resp sent = new SingleVideoPublish.Resp();
        sent.errorCode = -1;
        sent.errorMsg = "cancelled";
        sent.transaction = "t1";
        Bundle bundle = new Bundle();
        sent.toBundle(bundle);
        // Stamps the bundle with this API instance's session id, as the share app does when
        // answering this session.
        bundle.putString("kwai_bundle_session_id", api.getOpenAPISessionId());
        KwaiHandlerActivity page = Robolectric.buildActivity(KwaiHandlerActivity.class,
                new Intent().putExtras(bundle)).setup().get();

        assertTrue(page.isFinishing());
        assertEquals(1, answers.size());
        // The command, error code and transaction survive the round trip through the Bundle.
        assertEquals(KwaiOpenSdkCmdEnum.CMD_SINGLE_VIDEO_PUBLISH, answers.get(0).getCommand());
        assertEquals(-1, answers.get(0).errorCode);
        assertEquals("t1", answers.get(0).transaction);

        // an intent without an answer reaches no listener, and the page still closes
        KwaiHandlerActivity empty = Robolectric.buildActivity(KwaiHandlerActivity.class, new Intent()).setup().get();
        assertTrue(empty.isFinishing());
        // Still one: the empty intent added nothing.
        assertEquals(1, answers.size());
    }
}
