/*
 * Shows a short tip message in a dialog that closes itself three seconds after each show and also
 * closes when the host activity pauses. The text is kept in message: onCreate puts it into the
 * inflated layout the first time the dialog is shown, and showMessage writes later messages
 * straight into the existing view before showing again. Each show posts its own dismiss timer and
 * swaps the pause observer, so this dialog has at most one observer registered on the activity's
 * lifecycle at a time.
 */
package com.velbeno.gifshow.valmedex.detail.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import com.kwai.kling.R;

import inflater.ViewInflater;

import androidx.fragment.app.FragmentActivity;

public final class ValmeDexTaskRequestTipDialog extends Dialog {
    /**
     * Starts as an empty string; an empty message leaves the layout's own text in place, both in
     * onCreate and in showMessage.
     */
    public String message;
    /**
     * Null until onCreate runs; showMessage checks it to tell whether the view exists yet.
     */
    public View rootView;
    public final FragmentActivity activity;
    /**
     * The observer added by the latest show, kept so the next show can remove it before adding a
     * new one.
     */
    private DefaultLifecycleObserver pauseObserver;

    public ValmeDexTaskRequestTipDialog(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
        this.message = "";
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The inflated view serves as the content view and is also where later message updates
        // look up the text view.
        View inflated = ViewInflater.inflate(this.activity, 2131558759);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(activity, R.layo…_task_request_tip_dialog)");
        this.rootView = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRootView");
            inflated = null;
        }
        setContentView(inflated);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(2131104851);
        }
        View view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRootView");
            view = null;
        }
        // Dialog.onCreate runs once, on the first show; showMessage applies later messages to the
        // text on screen itself.
        if (!(this.message.length() > 0)) {
            return;
        }
        // A null lookup, when the layout has no view with this id, leaves the text untouched.
        TextView textView = (TextView) view.findViewById(R.id.valmedex_tip_message);
        if (textView == null) {
            return;
        }
        textView.setText(this.message);
    }

    public final void showMessage(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.message = msg;
        // Before the first show rootView is null, so the text is only stored here and onCreate
        // applies it when show triggers creation.
        if (this.rootView != null && msg.length() > 0) {
            TextView textView = (TextView) this.rootView.findViewById(R.id.valmedex_tip_message);
            if (textView != null) {
                textView.setText(msg);
            }
        }
        // Earlier timers are not cancelled, so a dialog shown at 0 s and shown again at 2 s is
        // dismissed by the first timer at 3 s, one second after the second show.
        show();
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                // Dismiss automatically after three seconds if the dialog is still attached.
                decorView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ValmeDexTaskRequestTipDialog.this.isShowing()) {
                            Window currentWindow = ValmeDexTaskRequestTipDialog.this.getWindow();
                            View currentDecorView;
                            // Dismissing a dialog whose window is no longer attached to the window
                            // manager can throw, so the timer only dismisses while the decor view
                            // is still attached.
                            boolean attached = currentWindow != null
                                    && (currentDecorView = currentWindow.getDecorView()) != null
                                    && currentDecorView.isAttachedToWindow();
                            if (attached) {
                                ValmeDexTaskRequestTipDialog.this.dismiss();
                            }
                        }
                    }
                }, 3000L);
            }
        }
        // Close the dialog when the host activity is paused.
        if (this.pauseObserver != null) {
            // Without this removal every show would add one more observer to the activity's
            // lifecycle.
            this.activity.getLifecycle().removeObserver(this.pauseObserver);
        }
        this.pauseObserver = new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner lifecycleOwner) {
                DefaultLifecycleObserver.super.onCreate(lifecycleOwner);
            }

            @Override
            public void onDestroy(LifecycleOwner lifecycleOwner) {
                DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
            }

            @Override
            public void onPause(LifecycleOwner lifecycleOwner) {
                Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
                DefaultLifecycleObserver.super.onPause(lifecycleOwner);
                // The observer stays registered after this dismissal; only the next show replaces
                // it.
                if (ValmeDexTaskRequestTipDialog.this.isShowing()) {
                    ValmeDexTaskRequestTipDialog.this.dismiss();
                }
            }

            @Override
            public void onResume(LifecycleOwner lifecycleOwner) {
                DefaultLifecycleObserver.super.onResume(lifecycleOwner);
            }

            @Override
            public void onStart(LifecycleOwner lifecycleOwner) {
                DefaultLifecycleObserver.super.onStart(lifecycleOwner);
            }

            @Override
            public void onStop(LifecycleOwner lifecycleOwner) {
                DefaultLifecycleObserver.super.onStop(lifecycleOwner);
            }
        };
        this.activity.getLifecycle().addObserver(this.pauseObserver);
    }
}
