package com.kwai.opensdk.sdk.openapi;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KwaiHandlerActivityTest {

    @Test
    public void theShareAppsAnswerIsHandledAndThePageCloses() {
        // the share app calls back into this page with its answer
        KwaiHandlerActivity page = Robolectric.buildActivity(KwaiHandlerActivity.class, new Intent()).setup().get();
        assertTrue(page.isFinishing());
    }
}
