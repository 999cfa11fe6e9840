/*
 * Hands out web views, reusing a pooled view held by soft reference while it is still alive and
 * otherwise building one through the factory. A reused view has its MutableContextWrapper rebound
 * to the new context and gets the passed session record, or a fresh one when that record is null
 * or already past creation. Both paths then set the origin context and copy the pool flags from
 * PoolState into the view's load-event logger and page-info module.
 */
package app.switchconfig;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;

import androidx.annotation.NonNull;

import com.kwai.yoda.bridge.YodaBaseWebView;

import java.lang.ref.SoftReference;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.session.SessionRecord;
import app.utils.LogUtil2;

public class WebViewPool {

    /**
     * Builds a new view on a MutableContextWrapper, so a pooled view can later be moved to
     * another context, and gives it the caller's record.
     */
    public static final WebViewFactory defaultFactory = (context, record) -> {
        YodaBaseWebView webView = new YodaBaseWebView(new MutableContextWrapper(context));
        webView.setContainerSession(record);
        return webView;
    };
    /**
     * Soft references let the garbage collector reclaim idle pooled views; cleared references are
     * dropped on acquire. The concurrent queue hands each polled reference to one caller only.
     */
    public final Queue<SoftReference<YodaBaseWebView>> views = new ConcurrentLinkedQueue<>();
    /**
     * Reuse casts a pooled view's context to MutableContextWrapper, so a replacement factory must
     * build views on one, as defaultFactory does.
     */
    public WebViewFactory factory;

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, when this class is
     * initialized.
     */
    public static final class Holder {
        public static final WebViewPool INSTANCE = new WebViewPool();
    }

    public static WebViewPool getInstance() {
        return Holder.INSTANCE;
    }

    public WebViewPool() {
        this.factory = defaultFactory;
    }

    public YodaBaseWebView acquireWebViewForActivity(@NonNull Activity context, SessionRecord record) {

        return acquireWebView(context, record);
    }

    public YodaBaseWebView acquireWebView(Context context, SessionRecord SessionRecord) {

        // Pooling is always reported enabled on this path.
        PoolState state = new PoolState();
        state.enabled = true;  // 池化开关开启

        // 从队列中尝试获取
        YodaBaseWebView webView = null;
        // Polls until a live view turns up or the queue empties. E.g. [cleared, live]: the first
        // poll sets cached but gets null, the second finds the live view and sets reused.
        // [cleared]: cached true, reused false, and a new view is built.
        while (!views.isEmpty()) {
            SoftReference<YodaBaseWebView> ref = views.poll();
            if (ref != null) {
                state.cached = true;
                webView = ref.get();
            }
            if (webView != null) {
                state.reused = true;
                break;
            }
            // webView 为空则继续下一次循环，直到队列为空
        }

        // New view: "pre_create" is logged on the record before the factory builds the view.
        if (webView == null) {
            // 无可用 WebView，新创建
            if (SessionRecord == null) {
                SessionRecord = new SessionRecord();
            }
            SessionRecord.getSessionLogger().recordLoadEvent("pre_create");
            webView = factory.create(context, SessionRecord);
            LogUtil2.logWarningTagged(WebViewPool.class.getSimpleName(),"acquireWebView by new()");
        } else {
            // 复用池中的 WebView，替换其 Context
            ((MutableContextWrapper) webView.getContext()).setBaseContext(context);
            LogUtil2.logWarningTagged(WebViewPool.class.getSimpleName(),"acquireWebView in pool");
            // A record whose logger already isCreated is replaced so the reused view starts a
            // fresh session; both events are logged because the view already exists.
            if (SessionRecord == null || SessionRecord.getSessionLogger().isCreated()) {
                SessionRecord = new SessionRecord();
            }
            SessionRecord.getSessionLogger().recordLoadEvent("pre_create");
            SessionRecord.getSessionLogger().recordLoadEvent("created");

            webView.setContainerSession(SessionRecord);
        }
        if (null != webView) {
            // Set on both paths so the view always knows the context it was last acquired for.
            webView.setOriginContext(context);
            // 容器复用/创建副作用后续复用需关注,统一在此设置
            webView.getLoadEventLogger().poolReUsed = state.reused;
            webView.getLoadEventLogger().poolCached = state.cached;
            webView.getLoadEventLogger().poolEnabled = state.enabled;
            webView.getSessionPageInfoModule().poolReUsed = state.reused;
            webView.getSessionPageInfoModule().poolCached = state.cached;
            webView.getSessionPageInfoModule().poolEnabled = state.enabled;
        }
        return webView;
    }

    /**
     * enabled is always true; cached means at least one reference was polled; reused means a live
     * view was taken. New view from an empty pool: false/false; only cleared references:
     * true/false; reuse: true/true.
     */
    public static class PoolState {
        public boolean enabled;
        public boolean cached;
        public boolean reused;

        public PoolState() {
        }
    }

    /**
     * Builds a view for a context and attaches the given record, as defaultFactory shows.
     */
    public interface WebViewFactory {
        YodaBaseWebView create(Context context, SessionRecord record);
    }
}
