/*
 * Runs one face verification in a web page. start() parks its arguments in static fields and
 * launches this activity. onCreate() takes them back and clears them, lays out an optional action
 * bar over a disabled SwipeRefreshLayout, and loads the model's url into a
 * FaceRecognitionYodaFragment. handleResult() parses the page's JSON reply, finishes, and gives
 * the listener either the data or the failure code.
 */
package com.kwai.middleware.facerecognition;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kwai.kling.R;
import com.kwai.yoda.model.LaunchModel;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.widget.KwaiActionBar;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

import app.facerecognition.FaceLogger;
import app.facerecognition.VerifyHost;
import app.facerecognition.yoda.FaceRecognitionYodaFragment;
import b21.VerifyListenerFactory;
import verification.VerifyExtras;
import webpage.LipSyncPresenter;
import webpage.WebConfig;

/**
 * The face-verification page: the verify web page the launch model names, whose functions report
 * to the listener the factory makes over the caller's listener. Its title bar (unless the launch
 * model's style is "none") closes it; back goes back in the page first. The page's result ends it:
 * result 1 hands the data to the listener, any other result is its failure. As every web page, it
 * starts below the status bar, over which the app's windows lie.
 */
public class FaceRecognitionActivity extends GifshowActivity {
    /**
     * Static hand-off from start() to onCreate(), since only the url travels in the intent. They
     * hold one pending verification at a time, so a second start() before the first page is
     * created replaces the values.
     */
    private static VerifyListenerFactory pendingFactory;
    private static LaunchModel pendingModel;
    private static VerifyHost pendingCallback;
    private static VerifyExtras pendingExtras;

    public VerifyHost listener;
    public VerifyExtras extras;
    public FaceRecognitionYodaFragment page;

    public static void start(Activity activity, VerifyListenerFactory listenerFactory, LaunchModel model, VerifyHost callback,
            VerifyExtras extras) {
        pendingFactory = listenerFactory;
        pendingModel = model;
        pendingCallback = callback;
        pendingExtras = extras;
        Intent intent = new Intent(activity, FaceRecognitionActivity.class).putExtra("url", model.getUrl());
        // A request code of 0 launches without asking for a result, so the calling activity then
        // gets no onActivityResult from this page.
        if (model.getRequestCode() != 0) {
            activity.startActivityForResult(intent, model.getRequestCode());
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LaunchModel model = pendingModel;
        VerifyHost callback = pendingCallback;
        // Without a model and a caller there is nothing to verify, for example when onCreate runs
        // again after the fields were cleared, so the activity logs and closes at once.
        if (model == null || callback == null) {
            FaceLogger.logInfo("FaceRecognitionActivity started without a verification");
            finish();
            return;
        }
        extras = pendingExtras != null ? pendingExtras : new VerifyExtras();
        // With a factory, the caller's listener is wrapped by whatever the factory creates;
        // without one, the caller's listener is used as is.
        listener = pendingFactory != null ? pendingFactory.create(callback) : callback;
        pendingFactory = null;
        pendingModel = null;
        pendingCallback = null;
        pendingExtras = null;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (!"none".equals(model.getTopBarStyle())) {
            KwaiActionBar actionBar = new KwaiActionBar(this);
            actionBar.setId(R.id.title_root);
            // The close icon runs the same path as the back key, so it may go back inside the web
            // page rather than close the activity.
            actionBar.setLeftIcon(R.drawable.common_nav_close_black).setLeftClickListener(view -> onBackPressed());
            root.addView(actionBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        SwipeRefreshLayout refreshLayout = new SwipeRefreshLayout(this);
        refreshLayout.setId(com.kwai.valmedex.R.id.yoda_refresh_layout);
        refreshLayout.setEnabled(false);
        root.addView(refreshLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        page = new FaceRecognitionYodaFragment(this, new WebConfig(this, listener), listener,
                new LipSyncPresenter(model, extras));
        page.load(model.getUrl());
    }

    @Override
    public void onBackPressed() {
        // Back goes to the web client only once the fragment has a web view, and that client must
        // be a FaceVerifyWebPageClient or the cast throws. Before then, the default back behaviour
        // applies.
        if (page != null && page.mWebView != null) {
            ((FaceVerifyWebPageClient) page.getWebClient()).backOrClose();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The fragment sees each result first; the activity's own handling runs only when there is
        // no fragment or the fragment does not take the result.
        if (page == null || !page.interceptActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** The verify page's result (JSON): the page closes and the listener hears it. */
    public void handleResult(String message) {
        finish();
        HashMap<String, String> data = new HashMap<>();
        int result = -1;
        String errorMsg = null;
        try {
            // An empty or null message parses as an empty object, so result stays -1 and the
            // listener gets onFailed(-1, null); malformed JSON likewise leaves -1.
            JSONObject json = new JSONObject(TextUtils.isEmpty(message) ? "{}" : message);
            result = json.optInt("result", -1);
            errorMsg = json.optString("error_msg", null);
            // Every top-level key is copied as a string, including result itself. For
            // {"result":1,"ztIdentityVerificationType":"x"}, data holds result=1 and the type x.
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                data.put(key, json.optString(key));
            }
        } catch (Exception e) {
            FaceLogger.logError("verify result unreadable: " + message, e);
        }
        // Only result 1 counts as success. Success reports the type and check token from the data,
        // null when the page omits them; failure reports nulls with -1.
        if (result == 1) {
            listener.onVerificationData(data);
            extras.reportResult(data.get("ztIdentityVerificationType"), data.get("ztIdentityVerificationCheckToken"), 1);
        } else {
            listener.onFailed(result, errorMsg);
            extras.reportResult(null, null, -1);
        }
    }
}
