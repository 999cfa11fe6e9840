/*
 * A Runnable that runs a stored script in a stored web view. The null callback means the script's
 * result is discarded.
 */
package app.facerecognition;

import com.kuaishou.webkit.WebView;

public final class JsEvaluateRunnable implements Runnable {
  public final WebView webView;
  public final String script;

  @Override
  public final void run() {
    this.webView.evaluateJavascript(script, null);
  }

  public JsEvaluateRunnable(WebView webView, String script) {
      this.webView = webView;
      this.script = script;
  }
}
