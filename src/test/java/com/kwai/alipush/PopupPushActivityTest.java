package com.kwai.alipush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.context.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PopupPushActivityTest {

    @Test
    public void anOpenedNoticeOpensItsLinkInThisAppAndClosesThePopup() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // with no push in the starting intent the popup closes at once
        PopupPushActivity popup = Robolectric.buildActivity(PopupPushActivity.class, new Intent()).setup().get();
        assertTrue(popup.isFinishing());

        popup = Robolectric.buildActivity(PopupPushActivity.class).create().get();
        Map<String, String> ext = new HashMap<>();
        ext.put("jumpUrl", "valmedex://home?tab=2");
        ext.put("extraInfo", "{\"id\":1}");
        popup.onSysNoticeOpened("title", "summary", ext);

        Intent started = shadowOf(popup).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("valmedex://home?tab=2", started.getDataString());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), started.getPackage());
        assertEquals("{\"id\":1}", started.getStringExtra("extraInfo"));
        assertEquals("valmedex_push", started.getStringExtra("type"));

        // a notice without a link opens nothing
        popup.onSysNoticeOpened("title", "summary", new HashMap<>());
        assertNull(shadowOf(popup).getNextStartedActivity());
    }
}
