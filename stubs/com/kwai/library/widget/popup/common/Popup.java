// Stands in for the base popup of the maker's popup library (com.kwai.library.widget.popup),
// which no registry serves. A popup lays a full-window mask over its activity's decor view (in a
// window of its own while a dialog or sheet shows over the page) and puts the view its builder
// makes on it; the back key and a touch on the mask cancel it when the
// builder allows (popup.internal.PopupKeyListener and PopupTouchListener decide). Show and
// dismissal are reported to the builder's listeners; see PopupInterface for the reasons.
package com.kwai.library.widget.popup.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import popup.internal.PopupAttachListener;
import popup.internal.PopupKeyListener;
import popup.internal.PopupShowRunnable;
import popup.internal.PopupTouchListener;

public class Popup {

    public final Builder builder;
    /** The view the builder's OnViewStateCallback made; null until shown. */
    public View popupView;
    /** While set, touches on the mask are swallowed without dismissing. */
    public boolean touchLocked;

    private FrameLayout rootLayout;
    /** The popup's own window, while another window (a dialog, a sheet) lies over its page; else null. */
    private Dialog window;
    private PopupAttachListener attachListener;
    /** What had the focus before the popup took it (a popup beneath, the page); it gets the focus back. */
    private View focusedBefore;
    private boolean showing;
    private boolean animating;
    private boolean discarded;
    private final long timestamp = SystemClock.elapsedRealtime();

    protected Popup(Builder builder) {
        this.builder = builder;
    }

    public Builder getBuilder() {
        return builder;
    }

    public Activity getActivity() {
        return builder.activity;
    }

    public Context getContext() {
        return builder.activity;
    }

    public View getView() {
        return popupView;
    }

    public Object getTag() {
        return builder.tag;
    }

    public PopupInterface.Excluded getExcluded() {
        return builder.excluded;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isUrgent() {
        return builder.urgent;
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    /** Whether show() can put the popup on screen now: not discarded, activity alive. */
    public boolean isShowable() {
        Activity activity = builder.activity;
        return !discarded && activity != null && !activity.isFinishing() && activity.getWindow() != null;
    }

    public void setCancelable(boolean cancelable) {
        builder.cancelable = cancelable;
    }

    /** Whether a touch on the mask dismisses the popup. */
    public void setDimCancelable(boolean cancelable) {
        builder.canceledOnTouchOutside = cancelable;
    }

    /** Whether the back key dismisses the popup (a popup it cannot dismiss keeps mask touches too). */
    public void setBackCancelable(boolean cancelable) {
        builder.cancelable = cancelable;
    }

    public <T extends View> T findViewById(int id) {
        return popupView == null ? null : popupView.findViewById(id);
    }

    /** Touches are let through while the popup is not (or no longer) on screen. */
    public static boolean shouldIgnoreTouch(Popup popup) {
        return !popup.showing;
    }

    public void show() {
        if (showing || !isShowable()) {
            return;
        }
        Activity activity = builder.activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        rootLayout = new FrameLayout(activity);
        if (builder.background != null) {
            rootLayout.setBackground(builder.background);
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        popupView = createPopupView(inflater, rootLayout, null);
        if (popupView != null) {
            ViewGroup.LayoutParams given = popupView.getLayoutParams();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    given != null ? given.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                    given != null ? given.height : ViewGroup.LayoutParams.WRAP_CONTENT,
                    builder.gravity);
            if (given instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) given;
                params.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
            }
            // The popup's own view takes its touches, so only touches on the mask reach the mask.
            popupView.setClickable(true);
            rootLayout.addView(popupView, params);
        }
        PopupTouchListener touchListener = new PopupTouchListener(this);
        rootLayout.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && showing) {
                for (PopupInterface.OnMaskClickListener listener : builder.maskClickListeners) {
                    listener.onMaskClick(this, event.getAction());
                }
            }
            return touchListener.onTouch(view, event);
        });
        rootLayout.setFocusable(true);
        rootLayout.setFocusableInTouchMode(true);
        rootLayout.setOnKeyListener(new PopupKeyListener(this));
        focusedBefore = decor.findFocus();
        ViewGroup host = decor;
        if (coveredByWindow(activity)) {
            // The system lays a window over those shown before it: a mask in the page's window would lie
            // under a sheet or dialog shown over the page, so the popup takes a window of its own on top.
            window = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            window.setCancelable(false);
            host = (ViewGroup) window.getWindow().getDecorView();
        }
        host.addView(rootLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (window != null) {
            window.show();
        }
        rootLayout.requestFocus();
        attachListener = new PopupAttachListener(this);
        decor.addOnAttachStateChangeListener(attachListener);
        showing = true;
        touchLocked = true;
        onShow();
        rootLayout.post(new PopupShowRunnable(this));
    }

    /** Whether a window of the activity other than its page's (a dialog's, a sheet's) shows. */
    private static boolean coveredByWindow(Activity activity) {
        View page = activity.getWindow().getDecorView();
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view != page && view.getVisibility() == View.VISIBLE && view.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) view.getLayoutParams()).token == activity.getWindow().getAttributes().token) {
                return true;
            }
        }
        return false;
    }

    /** Makes the popup's view; a subclass may make its own when the builder names none. */
    protected View createPopupView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        PopupInterface.OnViewStateCallback callback = builder.viewStateCallback;
        return callback == null ? null : callback.createView(this, inflater, container, savedState);
    }

    /** Called once the view is on screen, before any show animation runs. */
    protected void onShow() {
    }

    /** The show (and its animation) is complete: touches unlock and listeners hear of it. */
    public void onShowEnd() {
        animating = false;
        touchLocked = false;
        if (!showing) {
            return;
        }
        for (PopupInterface.OnShowListener listener : new ArrayList<>(builder.showListeners)) {
            listener.onShowPopup(this);
        }
        for (PopupInterface.OnVisibilityListener listener : new ArrayList<>(builder.visibilityListeners)) {
            listener.onShow(this);
        }
        for (PopupInterface.PopupEventListener listener : new ArrayList<>(builder.eventListeners)) {
            listener.onPopupEvent(this, PopupInterface.PopupEventListener.EVENT_SHOW);
        }
    }

    public void dismiss() {
        dismiss(0);
    }

    public void close() {
        dismiss(0);
    }

    /** Takes the popup off screen, after its dismiss animation if it has one. */
    public void dismiss(int reason) {
        if (!showing) {
            return;
        }
        showing = false;
        PopupInterface.AnimatorCallback dismissAnimator = builder.dismissAnimatorCallback;
        if (dismissAnimator != null && popupView != null) {
            animating = true;
            dismissAnimator.startAnimator(popupView, new android.animation.AnimatorListenerAdapter() {
                private boolean done;

                @Override
                public void onAnimationCancel(android.animation.Animator animation) {
                    onAnimationEnd(animation);
                }

                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    if (!done) {
                        done = true;
                        animating = false;
                        finishDismiss(reason);
                    }
                }
            });
        } else {
            finishDismiss(reason);
        }
    }

    private void finishDismiss(int reason) {
        Activity activity = builder.activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (attachListener != null) {
            decor.removeOnAttachStateChangeListener(attachListener);
            attachListener = null;
        }
        if (rootLayout != null) {
            boolean hadFocus = rootLayout.hasFocus();
            ((ViewGroup) rootLayout.getParent()).removeView(rootLayout);
            if (window != null) {
                window.dismiss();
                window = null;
            }
            if (hadFocus && focusedBefore != null && focusedBefore.isAttachedToWindow()) {
                focusedBefore.requestFocus();
            }
            rootLayout = null;
        }
        onDismiss(reason);
        if (builder.viewStateCallback != null) {
            builder.viewStateCallback.onPopupDismiss(this);
        }
        boolean cancel = reason == 1 || reason == 2;
        if (cancel) {
            for (PopupInterface.OnCancelListener listener : new ArrayList<>(builder.cancelListeners)) {
                listener.onCancel(this, reason);
            }
        }
        for (PopupInterface.OnDismissListener listener : new ArrayList<>(builder.dismissListeners)) {
            listener.onDismiss(this, reason);
        }
        for (PopupInterface.OnVisibilityListener listener : new ArrayList<>(builder.visibilityListeners)) {
            if (cancel) {
                listener.onCancel(this);
            }
            listener.onDismiss(this, reason);
        }
        for (PopupInterface.PopupEventListener listener : new ArrayList<>(builder.eventListeners)) {
            listener.onPopupEvent(this, reason);
        }
    }

    /** Called once the view is off screen, before the listeners hear of it. */
    protected void onDismiss(int reason) {
    }

    public void discard() {
        discard(0);
    }

    /** Drops the popup: dismissed with the reason if showing, and never shown later. */
    public void discard(int reason) {
        discarded = true;
        dismiss(reason);
    }

    /** What a popup shows and how it behaves; build() makes it, show() makes and shows it. */
    public static class Builder {

        public final Activity activity;
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;
        /** A touch that dismisses the popup also reaches what lies beneath. */
        public boolean penetrateOutsideTouch;
        public boolean focusable = true;
        public boolean urgent;
        public boolean addToWindow;
        public int gravity = Gravity.CENTER;
        public Drawable background;
        public Object tag;
        public PopupInterface.Excluded excluded = PopupInterface.Excluded.SAME_TYPE;
        public PopupInterface.OnViewStateCallback viewStateCallback;
        public PopupInterface.AnimatorCallback showAnimatorCallback;
        public PopupInterface.AnimatorCallback dismissAnimatorCallback;
        /** The view the show animation runs on; -1 for the whole popup view. */
        public int animationViewId = -1;
        public final List<PopupInterface.BuilderConfig> configs = new ArrayList<>();
        public final List<PopupInterface.OnShowListener> showListeners = new ArrayList<>();
        public final List<PopupInterface.OnDismissListener> dismissListeners = new ArrayList<>();
        public final List<PopupInterface.OnCancelListener> cancelListeners = new ArrayList<>();
        public final List<PopupInterface.OnVisibilityListener> visibilityListeners = new ArrayList<>();
        public final List<PopupInterface.PopupEventListener> eventListeners = new ArrayList<>();
        public final List<PopupInterface.OnMaskClickListener> maskClickListeners = new ArrayList<>();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Activity getActivity() {
            return activity;
        }

        public boolean isFocusable() {
            return focusable;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setCancelOnTouchOutside(boolean canceledOnTouchOutside) {
            return setCanceledOnTouchOutside(canceledOnTouchOutside);
        }

        public Builder setBackground(Drawable background) {
            this.background = background;
            return this;
        }

        /** Kept for callers; the popup always lays its mask over the activity's window. */
        public Builder setAddToWindow(boolean addToWindow) {
            this.addToWindow = addToWindow;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder setExcluded(PopupInterface.Excluded excluded) {
            this.excluded = excluded;
            return this;
        }

        public Builder setViewStateCallback(PopupInterface.OnViewStateCallback callback) {
            this.viewStateCallback = callback;
            return this;
        }

        public Builder setOnViewStateCallback(PopupInterface.OnViewStateCallback callback) {
            return setViewStateCallback(callback);
        }

        public Builder setViewCallback(PopupInterface.OnViewStateCallback callback) {
            return setViewStateCallback(callback);
        }

        public Builder setViewCreator(PopupInterface.OnViewStateCallback callback) {
            return setViewStateCallback(callback);
        }

        public Builder setViewFactory(PopupInterface.OnViewStateCallback callback) {
            return setViewStateCallback(callback);
        }

        public Builder setContentView(PopupInterface.OnViewStateCallback callback) {
            return setViewStateCallback(callback);
        }

        public Builder setContentViewBinder(PopupInterface.OnViewStateCallback callback) {
            return setViewStateCallback(callback);
        }

        public Builder setViewBinder(PopupInterface.OnViewStateCallback callback) {
            return setViewStateCallback(callback);
        }

        public Builder setViewAdapter(PopupInterface.OnViewStateCallback callback) {
            return setViewStateCallback(callback);
        }

        public Builder setLayout(PopupInterface.OnViewStateCallback callback) {
            return setViewStateCallback(callback);
        }

        public Builder setTheme(PopupInterface.OnViewStateCallback callback) {
            return setViewStateCallback(callback);
        }

        public Builder x(PopupInterface.OnViewStateCallback callback) {
            return setViewStateCallback(callback);
        }

        public Builder setOnShowListener(PopupInterface.OnShowListener listener) {
            showListeners.add(listener);
            return this;
        }

        public Builder setOnDismissListener(PopupInterface.OnDismissListener listener) {
            dismissListeners.add(listener);
            return this;
        }

        public Builder setDismissListener(PopupInterface.OnDismissListener listener) {
            return setOnDismissListener(listener);
        }

        public Builder setOnCancelListener(PopupInterface.OnCancelListener listener) {
            cancelListeners.add(listener);
            return this;
        }

        public Builder setCancelListener(PopupInterface.OnCancelListener listener) {
            return setOnCancelListener(listener);
        }

        public Builder setPopupEventListener(PopupInterface.PopupEventListener listener) {
            eventListeners.add(listener);
            return this;
        }

        public Builder setOnMaskClickListener(PopupInterface.OnMaskClickListener listener) {
            maskClickListeners.add(listener);
            return this;
        }

        public Builder addConfig(PopupInterface.BuilderConfig config) {
            configs.add(config);
            return this;
        }

        /** The library's style number for the popup; the stand-in keeps it but draws nothing by it. */
        public int style;

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        /** Applies the configs added so far, ahead of build or show. */
        public Builder prepare() {
            for (PopupInterface.BuilderConfig config : new ArrayList<>(configs)) {
                config.apply(this);
            }
            configs.clear();
            return this;
        }

        /** Applies the added configs, then makes the popup. */
        public Popup build() {
            for (PopupInterface.BuilderConfig config : new ArrayList<>(configs)) {
                config.apply(this);
            }
            configs.clear();
            return createPopup();
        }

        protected Popup createPopup() {
            return new Popup(this);
        }

        public Popup show() {
            Popup popup = build();
            popup.show();
            return popup;
        }

        public Popup show(PopupInterface.OnVisibilityListener listener) {
            if (listener != null) {
                visibilityListeners.add(listener);
            }
            return show();
        }

        public Popup H(PopupInterface.OnVisibilityListener listener) {
            return show(listener);
        }
    }
}
