package com.kwai.yoda.event;

import android.os.Handler;
import android.os.Looper;
import androidx.annotation.Nullable;
import com.kwai.yoda.bridge.YodaBaseWebView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Sends events to pages: to one web view, or to every live web view when none is named. Web
 * views register themselves when made and drop out once collected. Pages are reached on the main
 * thread.
 */
public final class GlobalEventDispatcher {
    private static final GlobalEventDispatcher INSTANCE = new GlobalEventDispatcher();

    private final Set<YodaBaseWebView> webViews = Collections.newSetFromMap(new WeakHashMap<>());
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private GlobalEventDispatcher() {
    }

    public static GlobalEventDispatcher getInstance() {
        return INSTANCE;
    }

    public void register(YodaBaseWebView webView) {
        synchronized (webViews) {
            webViews.add(webView);
        }
    }

    public void dispatch(@Nullable YodaBaseWebView webView, String type, String data) {
        List<YodaBaseWebView> targets;
        if (webView != null) {
            targets = Collections.singletonList(webView);
        } else {
            synchronized (webViews) {
                targets = new ArrayList<>(webViews);
            }
        }
        Runnable send = () -> {
            for (YodaBaseWebView target : targets) {
                target.getJavascriptBridge().dispatchEvent(type, data);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            send.run();
        } else {
            mainHandler.post(send);
        }
    }
}
