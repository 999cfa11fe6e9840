package com.velbeno.gifshow.valmedex.home.setting.customerServiceCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.context.AppContextHolder;
import app.valmedex.customerservice.UrlResponseConsumer;

import com.velbeno.gifshow.valmedex.home.setting.ValmeDexSettingListComponent;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import settingitem.FeedbackClickListener;
import valmedex.model.StringResponse;

@RunWith(RobolectricTestRunner.class)
public class ValmeDexLiveXWebViewActivityTest {

    @Test
    public void theFetchedServiceUrlOpensTheChatPageWhoseBridgeClosesIt() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // the start-up fetch's answer, as the program's consumer keeps it
        StringResponse answer = new StringResponse();
        answer.setData("https://chat.example.com/livex");
        new UrlResponseConsumer<>(null).accept(answer);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ValmeDexSettingListComponent settings = new ValmeDexSettingListComponent(new ValmeDexSettingListComponent.SettingsModel());
        settings.mContext = host;

        new FeedbackClickListener(settings).onClick(new View(host));

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ValmeDexLiveXWebViewActivity.class.getName(), started.getComponent().getClassName());
        ValmeDexLiveXWebViewActivity page = Robolectric.buildActivity(ValmeDexLiveXWebViewActivity.class, started).setup().get();
        KwaiYodaWebViewFragment fragment = (KwaiYodaWebViewFragment) page.getSupportFragmentManager().getFragments().get(0);
        ShadowWebView web = shadowOf(fragment.getWebView().getSystemWebView());
        assertEquals("https://chat.example.com/livex", web.getLastLoadedUrl());
        assertTrue(fragment.getWebView().getSettings().getJavaScriptEnabled());

        ((ValmeDexLiveXWebViewActivity.JsBridge) web.getJavascriptInterface("Android")).close("");
        assertTrue(page.isFinishing());
    }
}
