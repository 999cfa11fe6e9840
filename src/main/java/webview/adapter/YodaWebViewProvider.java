/*
 * Adapts a KwaiYodaWebView to WebPageHost by wrapping it once in a YodaViewBridgeContext at
 * construction; getWebPage returns that same context until delegate is reassigned.
 */
package webview.adapter;

import app.bridge.context.BridgeContext;
import app.webview.bridge.WebPageHost;

import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebView;

import yodabridge.YodaViewBridgeContext;

public class YodaWebViewProvider implements WebPageHost {
   public BridgeContext delegate;

   @Override
   public BridgeContext getWebPage() {
      return this.delegate;
   }

   public YodaWebViewProvider(KwaiYodaWebView webView) {
      this.delegate = new YodaViewBridgeContext(webView);
   }
}
