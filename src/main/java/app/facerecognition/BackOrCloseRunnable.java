/*
 * A Runnable bound to a FaceVerifyWebPageClient. It steps the web view back when it has history;
 * otherwise it closes the client, finishes its activity and reports failure code -1.
 */
package app.facerecognition;

import verification.VerifyExtras;

import com.kuaishou.webkit.WebView;

import com.kwai.middleware.facerecognition.FaceVerifyWebPageClient;

public final class BackOrCloseRunnable implements Runnable {
  public final FaceVerifyWebPageClient owner;

  @Override
  public final void run() {
    WebView webView = this.owner.webView;
    // A null web view counts as having no history, so the runnable goes straight to closing.
    boolean canGoBack = webView != null && webView.canGoBack();
    if (canGoBack) {
      this.owner.webView.goBack();
    } else {
      this.owner.onClose();
      this.owner.activity.finish();
      VerifyHost faceListener = this.owner.faceListener;
      if (faceListener != null) {
        // This branch runs only when a face listener exists; without one, closing produces no
        // failure report.
        faceListener.onFailed(-1, null);
         VerifyExtras resultReporter = this.owner.resultReporter;
        resultReporter.reportResult(null,null,-1);
        FaceLogger.logInfo("onFailed, backOrClose");
      }
    }
  }

  public BackOrCloseRunnable(FaceVerifyWebPageClient owner) {

    this.owner = owner;
  }
}
