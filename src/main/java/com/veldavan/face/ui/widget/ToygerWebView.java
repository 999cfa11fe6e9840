/*
 * Sets up a WebView whose pages send commands to the app through JavaScript prompts, and turns
 * page events into Handler messages. The inner view client reports page start, finish and errors,
 * and times each URL's first load through RecordService. The chrome client reports progress,
 * titles that look like errors, and recognised prompt commands. A static bridge lets pages read
 * the shared style options. Every message goes to the Handler given to setHandler; until one is
 * set, no messages are sent.
 */
package com.veldavan.face.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.veldavan.face.log.RecordService;
import com.kuaishou.webkit.JsPromptResult;
import com.kuaishou.webkit.WebChromeClient;
import com.kuaishou.webkit.WebResourceError;
import com.kuaishou.webkit.WebResourceRequest;
import com.kuaishou.webkit.WebSettings;
import com.kuaishou.webkit.WebView;
import com.kuaishou.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import core.AppContextHolder;

public class ToygerWebView extends WebView {

    /**
     * Receiver of all event messages; while it is null, events are dropped and only RecordService
     * logging still happens.
     */
    public Handler mHandler;

    public ToygerWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
        init();
    }

    public static Context getFixedContext(Context context) {
        return context;
    }

    public void init() {
        // Removes these named interfaces, if present, before the single AndroidInterface bridge is
        // added.
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(-1);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setSavePassword(false);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        // Both clients pass through the overridden setters below, which accept them because they
        // are the inner types.
        setWebChromeClient(new ToygerWebChromeClient());
        setWebViewClient(new ToygerWebViewClient());
        addJavascriptInterface(new DTFJSBridge(), "AndroidInterface");

    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public class ToygerWebViewClient extends WebViewClient {

        /**
         * Maps each URL to its load start time in milliseconds, then to 0 after a successful end
         * or to -1 after a failed one.
         */
        public Map<String, Long> urlsLoadCost = new HashMap<>();

        public void markUrlStart(String url) {
            if (TextUtils.isEmpty(url)) {
                return;
            }

            // Only the first start of a URL is timed; once an entry exists, later starts leave it
            // as it is.
            if (!urlsLoadCost.containsKey(url)) {
                urlsLoadCost.put(url, System.currentTimeMillis());
            }
        }

        public void markUrlEnd(String url, boolean reslutOk) {
            if (TextUtils.isEmpty(url)) {
                return;
            }

            // Records only while a start time is held, so each URL is reported at most once.
            // Example: a start at 1000 and a finish at 1350 log cost 350 and status true, and the
            // entry then becomes 0.
            if (urlsLoadCost.containsKey(url) && urlsLoadCost.get(url) > 0) {
                RecordService.getInstance().recordEvent(2, "webViewLoad", "url", url, "cost", String.valueOf(System.currentTimeMillis() - urlsLoadCost.get(url)), "status", reslutOk ? "true" : "false");
                urlsLoadCost.put(url, reslutOk ? 0L : -1L);
            }
        }

        /*
         * 页面加载结束时通知 Handler 并记录加载耗时
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (mHandler != null) {
                // Sent before the timing is recorded, and carries no payload.
                Message message = mHandler.obtainMessage(919);
                mHandler.sendMessage(message);
            }
            markUrlEnd(url, true);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (mHandler != null) {
                Message message = mHandler.obtainMessage(920);
                // The started URL travels as the message object.
                message.obj = url;
                mHandler.sendMessage(message);
            }
            markUrlStart(url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (mHandler != null) {
                Message message = mHandler.obtainMessage(908);
                try {
                    if (error != null) {
                        // The payload is the error code followed directly by the description; if
                        // reading them throws, the exception is recorded and the message is sent
                        // without a payload.
                        message.obj = error.getErrorCode() + error.getDescription().toString();
                    }
                } catch (Throwable e) {
                    RecordService.getInstance().recordException(e);
                }
                mHandler.sendMessage(message);
            }
            // Times the view's current URL, not the URL of the failed request.
            markUrlEnd(view.getUrl(), false);
        }
    }

    public class ToygerWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(com.kuaishou.webkit.WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (mHandler != null) {
                // Titles containing these status codes are reported under the same message code as
                // a load error, with the title as payload.
                if (title != null && (title.contains("404") || title.contains("500") || title.contains("502"))) {
                    Message msg = mHandler.obtainMessage(908);
                    msg.obj = title;
                    mHandler.sendMessage(msg);
                }
            }
        }

        @Override
        public void onProgressChanged(com.kuaishou.webkit.WebView view, int newProgress) {
            if (mHandler != null) {
                Message message = mHandler.obtainMessage(921);
                // The progress value goes in arg1.
                message.arg1 = newProgress;
                mHandler.sendMessage(message);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            // 协议字段
            if (mHandler != null && null != message) {
                Uri msgUri = Uri.parse(message);
                Uri VUri = Uri.parse(url);
                // Only when the page URL carries rareCharacter=YES and the message contains
                // face_auth (which face_auth_elderly also does) are the name and ID number copied
                // from the message's query into the shared app context.
                if (null != VUri && "YES".equals(VUri.getQueryParameter("rareCharacter"))
                        && message.contains("face_auth")
                        && null != msgUri) {
                    String name = msgUri.getQueryParameter("name");
                    String idNumber = msgUri.getQueryParameter("idNumber");

                    String rareLoadStatus = msgUri.getQueryParameter("rareLoadStatus");
                    // Logs the literal string null when the parameter is absent.
                    rareLoadStatus = rareLoadStatus == null ? "null" : rareLoadStatus;
                    RecordService.getInstance().recordEvent(2, "rare", "rareLoadStatus", rareLoadStatus);

                    AppContextHolder.getInstance().setName(name);
                    AppContextHolder.getInstance().setIdNumber(idNumber);
                }
                String path = null;
                // The command is the URI path, for example face_auth for face_auth?name=A, or the
                // whole message when there is no path.
                if (msgUri != null && !TextUtils.isEmpty(msgUri.getPath())) {
                    path = msgUri.getPath();
                } else {
                    path = message;
                }
                // Each recognised command, matched without regard to case, cancels the prompt
                // result and returns true so the prompt is handled here; only guide_log passes
                // data to the Handler, namely its default value.
                if (path.equalsIgnoreCase("face_auth_elderly")) {
                    super.onJsPrompt(view, url, message, defaultValue, result);
                    result.cancel();
                    mHandler.sendMessage(mHandler.obtainMessage(915));
                    return true;
                }
                if (path.equalsIgnoreCase("face_auth")) { //核身时调用
                    super.onJsPrompt(view, url, message, defaultValue, result);
                    result.cancel();
                    mHandler.sendMessage(mHandler.obtainMessage(905));
                    return true;
                } else if (path.equalsIgnoreCase("navi_close")) {  //链接页导航关闭时调用
                    super.onJsPrompt(view, url, message, defaultValue, result);
                    result.cancel();
                    mHandler.sendMessage(mHandler.obtainMessage(906));
                    return true;
                } else if (path.equalsIgnoreCase("guide_log")) {
                    super.onJsPrompt(view, url, message, defaultValue, result);
                    result.cancel();
                    Message msg = mHandler.obtainMessage(907);
                    msg.obj = defaultValue;
                    mHandler.sendMessage(msg);
                    return true;

                } else if (path.equalsIgnoreCase("get_ocr_info")) { //获取OCR信息
                    super.onJsPrompt(view, url, message, defaultValue, result);
                    result.cancel();
                    Message msg = mHandler.obtainMessage(918);
                    mHandler.sendMessage(msg);
                    return true;
                }
            }
            // Unrecognised commands, a null message or a missing Handler fall back to default
            // prompt handling.
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    }

    /**
     * window.AndroidInterface.getStyleOptions()
     */
    public static class DTFJSBridge {
        @JavascriptInterface
        public String getStyleOptions() {
            // Returns the string form of the shared style options for the page to read.
            return String.valueOf(AppContextHolder.getInstance().styleOptions);
        }
    }

    @Override
    public void loadUrl(String url) {
        // Loads first, then logs the URL with the user agent, or with NULL when the agent is empty
        // or could not be read.
        super.loadUrl(url);
        String ua = "";
        try {
            ua = getSettings().getUserAgentString();
        } catch (Throwable e) {
            RecordService.getInstance().recordException(e);
        }

        RecordService.getInstance().recordEvent(2, "webViewInfo", "url", url, "ua", TextUtils.isEmpty(ua) ? "NULL" : ua);
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // Ignores null and any client of another type without notice.
        if (client != null && client instanceof ToygerWebChromeClient) {
            super.setWebChromeClient(client);
        }
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        if (client != null && client instanceof ToygerWebViewClient) {
            super.setWebViewClient(client);
        }
    }
}
