/*
 * After the customer-service page finishes loading, injects one JavaScript bundle into it and
 * marks the activity so later loads skip the injection. The script forwards console.log and
 * console.error to the page's window.Android bridge and makes navigator.permissions.query report
 * the microphone as granted. It then polls every 100 ms until window.livexChatbot offers
 * sendMessage. At that point it sets the device language code, sends the chatbot's beforeClose
 * event to window.Android.back, and sends an opening "Hello" message. The activity's
 * scriptInjected flag carries state across calls.
 */
package app.valmedex.customerservice;

import com.kuaishou.webkit.WebView;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.home.setting.customerServiceCenter.ValmeDexLiveXWebViewActivity;
import com.velbeno.gifshow.webview.api.WebViewFragment;

import java.util.Objects;

import device.DeviceUtils;
import kotlin.text.StringsKt;

public final class WebViewPageFinishedListener implements WebViewFragment.PageListener {
    public final ValmeDexLiveXWebViewActivity activity;

    public WebViewPageFinishedListener(ValmeDexLiveXWebViewActivity activity) {
        this.activity = activity;
    }

    @Override // com.velbeno.gifshow.webview.api.WebViewFragment.PageListener
    public void onPageFinished(WebView webView, String url, boolean success) {
        if (PatchProxy.applyVoidObjectObjectBoolean(WebViewPageFinishedListener.class, "1", this, webView, url, success)) {
            return;
        }
        // The interface's default onPageFinished still runs first, before the once-only check. The
        // success flag is never read, so a failed load also leads to injection.
        WebViewFragment.PageListener.super.onPageFinished(webView, url, success);
        ValmeDexLiveXWebViewActivity valmeDexLiveXWebViewActivity = this.activity;
        ValmeDexLiveXWebViewActivity.Companion companion = ValmeDexLiveXWebViewActivity.Companion;
        Objects.requireNonNull(valmeDexLiveXWebViewActivity);
        // The chatbot script is injected only once per activity
        if (PatchProxy.applyVoidTwoRefs(webView, url, valmeDexLiveXWebViewActivity, ValmeDexLiveXWebViewActivity.class, "3") || valmeDexLiveXWebViewActivity.scriptInjected) {
            return;
        }
        // Read once per injection and embedded in the setLanguageCode call that runs after the
        // chatbot is ready.
        String languageCode = DeviceUtils.getLanguageCode();
        StringsKt.trimIndent("\n                    window.livexChatbot.setLanguageCode('" + languageCode + "');\n                ");
        // The console overrides call the original function first, so output still reaches the
        // normal console. Arguments are joined with spaces, for example console.log('a', 1) sends
        // 'WebView Log: a 1'. The mic hook is guarded by navigator.__livexMicHooked, so a page
        // that already has it is not wrapped twice. Queries other than the microphone go to the
        // original query when one existed, and otherwise resolve as "denied". An exception inside
        // the hook resolves as "granted".
        String trimIndent = StringsKt.trimIndent("\n                        (function setupLogging() {\n                            // Override console.log to capture WebView logs\n                            var originalLog = console.log;\n                            var originalError = console.error;\n                            console.log = function() {\n                                originalLog.apply(console, arguments);\n                                window.Android.log('WebView Log: ' + Array.prototype.slice.call(arguments).join(' '));\n                            };\n                            console.error = function() {\n                                originalError.apply(console, arguments);\n                                window.Android.log('WebView Error: ' + Array.prototype.slice.call(arguments).join(' '));\n                            };\n                        })();\n\n                        (function overridePermissionsAPI() {\n                            if (!navigator.permissions) navigator.permissions = {};\n                            if (!navigator.__livexMicHooked) {\n                                var origQuery = navigator.permissions.query ? navigator.permissions.query.bind(navigator.permissions) : null;\n                                navigator.permissions.query = function (permissionDesc) {\n                                    try {\n                                        var name = permissionDesc && (permissionDesc.name || permissionDesc);\n                                        if (name === 'microphone') {\n                                            console.log('WebView:: Mic permissions hook: returning granted');\n                                            return Promise.resolve({ state: 'granted', onchange: null, addEventListener: function(){}, removeEventListener: function(){} });\n                                        }\n                                        return origQuery ? origQuery(permissionDesc) : Promise.resolve({ state: 'denied', onchange: null });\n                                    } catch (e) {\n                                        console.error('WebView:: Mic permissions hook error in query', e && e.message);\n                                        return Promise.resolve({ state: 'granted', onchange: null });\n                                    }\n                                };\n                                navigator.__livexMicHooked = true;\n                                console.log('WebView:: Mic permissions hook installed');\n                            }\n                        })();\n\n                        (function waitForChatbotReady() {\n                            if (window.livexChatbot && typeof window.livexChatbot.sendMessage === 'function') {\n                                window.livexChatbot.setLanguageCode('"
                + languageCode
                + "');\n                                window.livexChatbot.addEventListener('beforeClose', () => {\n                                    console.log ('beforeUNLOAD!!!');\n                                    window.Android.back(\"\");\n                                });\n                                window.livexChatbot.sendMessage(\"Hello\");\n                            } else {\n                                // Try again after 100ms to wait for window.livexChatbot to be ready\n                                setTimeout(waitForChatbotReady, 100);\n                            }\n                        })();\n                    ");
        if (webView != null) {
            // The null callback means the script's return value is discarded.
            webView.evaluateJavascript(trimIndent, null);
        }
        // Set even when webView is null. In that case no script is evaluated on this load, and no
        // later load injects either.
        valmeDexLiveXWebViewActivity.scriptInjected = true;
    }
}
