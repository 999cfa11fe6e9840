/*
 * Fragment that shows a face verification web page and handles file chooser results for it.
 * findWebView puts a FaceRecognitionYodaWebView into the activity's refresh layout, and
 * getWebClient creates one FaceVerifyWebPageClient on first use. interceptActivityResult turns
 * chooser results pointing outside the app's data directory into a file for that client.
 * isInAppData finds where a content URI really points by opening it and resolving its descriptor's
 * path.
 */
package app.facerecognition.yoda;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import appconfig.AppConfigHolder;

import com.kwai.middleware.facerecognition.FaceVerifyWebPageClient;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.kwai.yoda.bridge.YodaBaseWebView;

import facewebview.FaceRecognitionYodaWebView;

import app.facerecognition.FaceLogger;
import app.facerecognition.VerifyHost;

import java.io.File;

import logging.Logger;

import webclient.FeedItemComponent;

import webpage.LipSyncPresenter;
import webpage.WebConfig;

import yodabase.YodaBaseFragment;

public class FaceRecognitionYodaFragment extends YodaBaseFragment {
    public final VerifyHost chooserParams;
    public final LipSyncPresenter pageContext;
    public FaceVerifyWebPageClient webClient;
    public WebConfig webConfig;

    /**
     * The client is built once and reused; the result intent from chooserParams is copied into it
     * only at creation, and only when present.
     */
    @Override
    public FeedItemComponent getWebClient() {
        if (this.webClient == null) {
            this.webClient = new FaceVerifyWebPageClient(getActivity(), this.mWebView, this.chooserParams, this.pageContext);
            VerifyHost verifyHost = this.chooserParams;
            if (verifyHost != null) {
                Intent resultIntent = verifyHost.getResultIntent();
                if (resultIntent != null) {
                    this.webClient.resultIntent = resultIntent;
                }
            }
        }
        return this.webClient;
    }

    @Override
    @androidx.annotation.NonNull
    public YodaBaseWebView findWebView() {
        // The cast requires yoda_refresh_layout to be a SwipeRefreshLayout; this lookup and cast
        // run outside the try, so their failures are not caught below.
        ViewGroup viewGroup = (SwipeRefreshLayout) getActivity().findViewById(com.kwai.valmedex.R.id.yoda_refresh_layout);
        try {
            FaceRecognitionYodaWebView faceRecognitionYodaWebView = new FaceRecognitionYodaWebView(getContext(), getContext(), this.webConfig);
            // The web view fills the refresh layout.
            viewGroup.addView(faceRecognitionYodaWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return faceRecognitionYodaWebView;
        } catch (Exception unused) {
            FaceLogger.logInfo("FaceRecognitionYodaWebView init Failed");
            getActivity().finish();
            return null;
        }
    }

    /**
     * Opens the URI read-only, resolves the /proc/self/fd link of its descriptor with
     * getCanonicalPath to get the real path, and closes the descriptor in finally. Any failure,
     * including a null descriptor, is thrown to the caller.
     */
    public final boolean isInAppData(Uri uri) throws Exception {
        AppConfigHolder instance = AppConfigHolder.INSTANCE;
        ParcelFileDescriptor pfd = instance.getApplication().getContentResolver().openFileDescriptor(uri, "r");
        String canonicalPath;
        try {
            int fd = pfd.getFd();
            canonicalPath = new File("/proc/self/fd/" + fd).getCanonicalPath();
        } finally {
            pfd.close();
        }
        String dataDir = instance.getApplication().getApplicationInfo().dataDir;
        if (canonicalPath.startsWith(dataDir)) {
            return true;
        }
        // The raw dataDir is tried first; its canonical form covers a dataDir string that resolves
        // through a symbolic link to another path.
        return canonicalPath.startsWith(new File(dataDir).getCanonicalPath());
    }

    @Override
    public boolean interceptActivityResult(int requestCode, int resultCode, Intent intent) {
        boolean inAppData;
        // Without chooser params or a result intent, nothing is handled here.
        if (this.chooserParams == null || this.chooserParams.getResultIntent() == null) {
            return super.interceptActivityResult(requestCode, resultCode, intent);
        }
        if (intent != null) {
            Uri data = intent.getData();
            // With the switch on (its default), a URI that cannot be checked counts as in app data
            // and goes to the default handling; with it off, every URI counts as outside.
            if (SwitchConfigManager.getInstance().getBooleanValue("yoda_file_chooser_internal_check", true)) {
                try {
                    inAppData = isInAppData(data);
                } catch (Exception e) {
                    Logger.logger.logException(e);
                    inAppData = true;
                }
            } else {
                inAppData = false;
            }
            // Handles only request code 200 with RESULT_OK for a URI outside the app's data
            // directory.
            if (!inAppData && requestCode == 200 && resultCode == Activity.RESULT_OK) {
                // Without the permission, the result falls through to the default handling.
                if (ContextCompat.checkSelfPermission(getContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    // The file path comes from getResultTitle, not from the URI; an empty title
                    // cancels the chooser instead. Returning true marks the result as consumed.
                    String resultTitle = this.chooserParams.getResultTitle(intent);
                    if (!TextUtils.isEmpty(resultTitle)) {
                        getWebClient().onFileChosen(Uri.fromFile(new File(resultTitle)));
                    } else {
                        getWebClient().onFileChooserCancelled();
                    }
                    return true;
                }
                FaceLogger.logInfo("READ_EXTERNAL_STORAGE Permission Denied");
            }
        }
        return super.interceptActivityResult(requestCode, resultCode, intent);
    }

    public FaceRecognitionYodaFragment(Activity activity, WebConfig webconfig, VerifyHost verifyHost, LipSyncPresenter zenreVelPresenter) {
        super(activity);
        this.webConfig = webconfig;
        this.chooserParams = verifyHost;
        this.pageContext = zenreVelPresenter;
    }
}
