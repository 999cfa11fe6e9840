package com.velbeno.gifshow.valmedex.detail.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import as1.l0_2;

import com.kwai.kling.R;

import inflater.ViewInflater;

import n2.a_2;

/**
 * Tip dialog that shows one message and closes itself three seconds after showing or when the host
 * activity pauses, whichever happens first.
 */
public final class ValmeDexTaskRequestTipDialog extends Dialog {
    public String message;
    public View rootView;
    public final a_2 activity;

    public ValmeDexTaskRequestTipDialog(a_2 activity) {
        super(activity);
        this.activity = activity;
        // An empty message means onCreate leaves the layout's own text in place.
        this.message = "";
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflated = ViewInflater.inflate(this.activity, 2131558759);
        l0_2.o(inflated, "inflate(activity, R.layo…_task_request_tip_dialog)");
        this.rootView = inflated;
        if (inflated == null) {
            l0_2.S("mRootView");
            inflated = null;
        }
        setContentView(inflated);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(2131104851);
        }
        View view = this.rootView;
        if (view == null) {
            l0_2.S("mRootView");
            view = null;
        }
        // The text is applied only here, and Dialog.onCreate runs once, on the first show. A later
        // showMessage with a new message updates the field but not the text on screen.
        if (!(this.message.length() > 0)) {
            return;
        }
        TextView textView = (TextView) view.findViewById(R.id.valmedex_tip_message);
        if (textView == null) {
            return;
        }
        textView.setText(this.message);
    }

    public final void showMessage(String msg) {
        l0_2.p(msg, "msg");
        // Set before show() so the first onCreate can read it.
        this.message = msg;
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
                        // By the time this runs, the pause observer or the user may already have
                        // closed the dialog. Both checks then turn the delayed dismiss into a
                        // no-op.
                        if (ValmeDexTaskRequestTipDialog.this.isShowing()) {
                            Window currentWindow = ValmeDexTaskRequestTipDialog.this.getWindow();
                            View currentDecorView;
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
        this.activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner lifecycleOwner) {
                q2.a_2.a(this, lifecycleOwner);
            }

            @Override
            public void onDestroy(LifecycleOwner lifecycleOwner) {
                q2.a_2.b(this, lifecycleOwner);
            }

            @Override
            public void onPause(LifecycleOwner lifecycleOwner) {
                l0_2.p(lifecycleOwner, "owner");
                q2.a_2.c(this, lifecycleOwner);
                // A timer or the user may have dismissed the dialog before the pause, so dismiss
                // runs only while it is still showing.
                if (ValmeDexTaskRequestTipDialog.this.isShowing()) {
                    ValmeDexTaskRequestTipDialog.this.dismiss();
                }
            }

            @Override
            public void onResume(LifecycleOwner lifecycleOwner) {
                q2.a_2.d(this, lifecycleOwner);
            }

            @Override
            public void onStart(LifecycleOwner lifecycleOwner) {
                q2.a_2.e(this, lifecycleOwner);
            }

            @Override
            public void onStop(LifecycleOwner lifecycleOwner) {
                q2.a_2.f(this, lifecycleOwner);
            }
        });
    }
}
