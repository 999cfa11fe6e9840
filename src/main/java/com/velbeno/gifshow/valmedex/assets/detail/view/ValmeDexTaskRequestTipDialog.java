/*
 * A small tip dialog attached to a FragmentActivity that shows a message and closes itself after a
 * delay or when the activity pauses. showMessage stores the text and calls show. show puts the
 * text into the inflated layout and schedules a delayed dismissal on the window's decor view. It
 * also registers a lifecycle observer that dismisses the dialog on pause. Each call to show
 * replaces the previous timer and observer, so only the latest ones are active.
 */
package com.velbeno.gifshow.valmedex.assets.detail.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import inflater.ViewInflater;

public final class ValmeDexTaskRequestTipDialog extends Dialog {

    @NotNull
    public final FragmentActivity activity;

    /**
     * An empty message leaves the text view with whatever text it already shows.
     */
    @NotNull
    public String message;
    /**
     * Set in onCreate, which Dialog.show runs the first time the dialog is shown, so it exists
     * before show binds the message.
     */
    public View rootView;
    /**
     * Kept so the next show can remove a still-pending dismissal.
     */
    private Runnable dismissTask;
    /**
     * Kept so the next show can unregister it before adding a new one.
     */
    private DefaultLifecycleObserver pauseObserver;

    public ValmeDexTaskRequestTipDialog(@NotNull FragmentActivity activity) {
        super(activity);
        this.activity = activity;
        this.message = "";
    }

    /**
     * Writes the message only when it is non-empty and the layout has the message view.
     */
    public final void bindMessage(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ValmeDexTaskRequestTipDialog.class, "3")) {
            return;
        }
        if (this.message.length() > 0) {
            TextView textView = (TextView) view.findViewById(R.id.valmedex_tip_message);
            if (textView != null) {
                textView.setText(this.message);
            }
        }
    }

    @Override // android.app.Dialog
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.applyVoidOneRefs(bundle, this, ValmeDexTaskRequestTipDialog.class, "1")) {
            return;
        }
        super.onCreate(bundle);
        View inflate = ViewInflater.inflate(this.activity, 2131559042);
        this.rootView = inflate;
        setContentView(inflate);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(2131104965);
        }
        // Binds any message that was set before the dialog was first created.
        bindMessage(this.rootView);
    }

    @Override // android.app.Dialog
    public void show() {
        View decorView;
        if (PatchProxy.applyVoid(this, ValmeDexTaskRequestTipDialog.class, "2")) {
            return;
        }
        super.show();
        // Binding again on every show is needed because onCreate runs only once, so later
        // showMessage calls change the text here.
        bindMessage(this.rootView);
        Window window = getWindow();
        if (window != null && (decorView = window.getDecorView()) != null) {
            // Dismisses the tip automatically after three seconds.
            decorView.removeCallbacks(this.dismissTask);
            this.dismissTask = new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    if (PatchProxy.applyVoid(this, this.getClass(), "1")) {
                        return;
                    }
                    // The dialog is dismissed only if it is still showing and its decor view is
                    // still attached to a window.
                    if (ValmeDexTaskRequestTipDialog.this.isShowing()) {
                        boolean attached = false;
                        View currentDecorView;
                        Window currentWindow = ValmeDexTaskRequestTipDialog.this.getWindow();
                        if (currentWindow != null && (currentDecorView = currentWindow.getDecorView()) != null && currentDecorView.isAttachedToWindow()) {
                            attached = true;
                        }
                        if (attached) {
                            ValmeDexTaskRequestTipDialog.this.dismiss();
                        }
                    }
                }
            };
            decorView.postDelayed(this.dismissTask, 3000L);
        }
        // The old observer is removed first, so repeated shows do not stack several observers on
        // the activity.
        if (this.pauseObserver != null) {
            this.activity.getLifecycle().removeObserver(this.pauseObserver);
        }
        this.pauseObserver = new DefaultLifecycleObserver() {
            @Override // androidx.lifecycle.DefaultLifecycleObserver
            public void onPause(@NotNull LifecycleOwner owner) {
                if (PatchProxy.applyVoidOneRefs(owner, this, this.getClass(), "1")) {
                    return;
                }
                DefaultLifecycleObserver.super.onPause(owner);
                if (ValmeDexTaskRequestTipDialog.this.isShowing()) {
                    ValmeDexTaskRequestTipDialog.this.dismiss();
                }
            }
        };
        this.activity.getLifecycle().addObserver(this.pauseObserver);
    }

    public final void showMessage(@NotNull String msg) {
        if (PatchProxy.applyVoidOneRefs(msg, this, ValmeDexTaskRequestTipDialog.class, "4")) {
            return;
        }
        this.message = msg;
        show();
    }
}
