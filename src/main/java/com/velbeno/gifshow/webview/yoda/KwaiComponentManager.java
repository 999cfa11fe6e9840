/*
 * Serves one Yoda web-view fragment. The back, dialog-button, mask and timeout listeners are all
 * built around this instance, and dialogs hand their answer to the page's callback. Showing the
 * transition cover turns on the fragment's loading view and starts a 5-second timeout task. Hiding
 * it is valid only while the cover shows: it cancels that task and turns loading off.
 * transitionShowing and transitionTimer are the state the show and hide calls share, so hide must
 * follow a show or it throws YodaException 125008.
 */
package com.velbeno.gifshow.webview.yoda;

import android.app.Activity;
import android.view.View;

import com.kuaishou.webkit.ValueCallback;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.kwai.yoda.bridge.YodaException;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import app.utils.LogUtil2;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import webview.yoda.glue.BackClickListener;
import webview.yoda.glue.CancelClickListener;
import webview.yoda.glue.ConfirmClickListener;
import webview.yoda.glue.HideAnimationTimeoutTask;
import webview.yoda.glue.MaskClickListener;

/**
 * The native parts a Yoda page drives: the title bar's back button, dialogs whose answer
 * ("confirm", "cancel" or "mask") goes back to the page, and the transition cover, which the page
 * hides or which hides itself after 5 s.
 */
public class KwaiComponentManager {
    public final KwaiYodaWebViewFragment webViewFragment;
    /**
     * The pending 5-second timeout. It is disposed on a repeat show and on hide, so only the
     * newest countdown can fire.
     */
    private Disposable transitionTimer;
    private boolean transitionShowing;

    public KwaiComponentManager(KwaiYodaWebViewFragment fragment) {
        this.webViewFragment = fragment;
    }

    public View.OnClickListener getBackClickListener() {
        return new BackClickListener(this);
    }

    /** The result a dialog reports to the page. */
    public String buildCallbackResult(String action) {
        JSONObject result = new JSONObject();
        try {
            result.put("result", 1);
            result.put("action", action);
        } catch (JSONException ignored) {
        }
        return result.toString();
    }

    public KSDialog showDialog(Activity activity, String title, String content, String positiveText,
            String negativeText, ValueCallback<String> callback) {
        KSDialog.Builder builder = new KSDialog.Builder(activity);
        // The positive button and mask listener are always set. The negative button is added only
        // when its text is non-null, so an empty string still adds one.
        builder.setTitleText(title).setContentText(content).setPositiveText(positiveText)
                .onPositive(new ConfirmClickListener(this, callback));
        if (negativeText != null) {
            builder.setNegativeText(negativeText).onNegative(new CancelClickListener(this, callback));
        }
        builder.setOnMaskClickListener(new MaskClickListener(this, callback));
        // The shown dialog is returned so the caller can keep or dismiss it.
        return builder.show();
    }

    public void showTransitionAnimation(String pageName, String actionName) {
        webViewFragment.setLoadingVisible(true);
        transitionShowing = true;
        // A repeat show restarts the countdown. For example, shows at 0 s and 3 s leave one
        // timeout, due at 8 s.
        if (transitionTimer != null) {
            transitionTimer.dispose();
        }
        // observeOn moves the timeout task onto the main thread, where the fragment's views can be
        // changed.
        transitionTimer = Observable.timer(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HideAnimationTimeoutTask(this, pageName, actionName));
    }

    public void hideTransitionAnimation(String pageName, String actionName, String source) throws YodaException {
        // Calling hide with no cover showing, including a second hide, throws YodaException 125008
        // instead of changing anything.
        if (!transitionShowing) {
            throw new YodaException(125008, "no transition animation of " + pageName + " is showing");
        }
        transitionShowing = false;
        if (transitionTimer != null) {
            transitionTimer.dispose();
            // Cleared after disposing so a later show finds no old timer.
            transitionTimer = null;
        }
        webViewFragment.setLoadingVisible(false);
        // The log records which action asked for the hide and from which source.
        LogUtil2.logWarningTagged("KwaiComponentManager", "hideTransitionAnimation " + actionName + " by " + source);
    }
}
