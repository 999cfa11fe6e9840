// Stands in for the callback types of the maker's popup library (com.kwai.library.widget.popup),
// which no registry serves. A popup gets its view from an OnViewStateCallback and reports its
// showing and dismissal to listeners. Dismissal reasons: 0 discarded, 1 back key, 2 touch
// outside, 3 negative button, 4 positive button; 1 and 2 also count as a cancel.
// Several names here are the other forms under which callers use the same callback.
package com.kwai.library.widget.popup.common;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface PopupInterface {

    /** Whether a popup may share the screen with others. */
    enum Excluded {
        SAME_TYPE,
        NOT_AGAINST
    }

    /** Told when a popup has shown and when it is dismissed (with the reason). */
    interface OnVisibilityListener {
        default void onShow(Popup popup) {
        }

        default void onDismiss(Popup popup, int reason) {
        }

        default void onCancel(Popup popup) {
        }
    }

    interface PopupListener extends OnVisibilityListener {
    }

    OnVisibilityListener EMPTY_VISIBILITY_LISTENER = new OnVisibilityListener() {
    };
    OnVisibilityListener DEFAULT_VISIBILITY_LISTENER = EMPTY_VISIBILITY_LISTENER;
    OnVisibilityListener DEFAULT_LISTENER = EMPTY_VISIBILITY_LISTENER;
    OnVisibilityListener EMPTY_LISTENER = EMPTY_VISIBILITY_LISTENER;
    OnVisibilityListener a = EMPTY_VISIBILITY_LISTENER;

    interface OnShowListener {
        void onShowPopup(Popup popup);
    }

    interface OnDismissListener {
        void onDismiss(Popup popup, int reason);
    }

    interface OnCancelListener {
        void onCancel(Popup popup, int reason);
    }

    /** Every show and dismissal, as an event: EVENT_SHOW or the dismissal reason. */
    interface PopupEventListener {
        int EVENT_SHOW = -1;

        void onPopupEvent(Popup popup, int event);
    }

    /** A touch on the mask outside the popup's view, with the touch action. */
    interface OnMaskClickListener {
        void onMaskClick(Popup popup, int action);
    }

    /** Makes the popup's view when it shows, and is told when the view goes. */
    interface OnViewStateCallback {
        View createView(Popup popup, LayoutInflater inflater, ViewGroup container, Bundle savedState);

        default void onPopupDismiss(Popup popup) {
        }
    }

    interface ViewFactory extends OnViewStateCallback {
    }

    interface ViewCreator extends OnViewStateCallback {
    }

    /** Runs an animator on the view and reports its end to the listener. */
    interface AnimatorCallback {
        void startAnimator(View view, Animator.AnimatorListener listener);
    }

    interface AnimatorProvider {
        Animator createAnimator(View view);
    }

    /** Applied to a builder when its popup is built (style, animation, ...). */
    interface BuilderConfig {
        void apply(Popup.Builder builder);
    }

    /**
     * Inflates a layout as the popup's view, then hands the view to the bind hook of its
     * subclass (bindView, onBindView or onViewCreated: the forms the callers use).
     */
    class LayoutViewCreator implements ViewCreator, ViewFactory {
        public final int layoutRes;

        public LayoutViewCreator(int layoutRes) {
            this.layoutRes = layoutRes;
        }

        @Override
        public View createView(Popup popup, LayoutInflater inflater, ViewGroup container, Bundle savedState) {
            View view = inflater.inflate(layoutRes, container, false);
            bindView(popup, view);
            onBindView(popup, view);
            onViewCreated(popup, view);
            return view;
        }

        public void bindView(Popup popup, View view) {
        }

        public void onBindView(Popup popup, View view) {
        }

        public void onViewCreated(Popup popup, View view) {
        }
    }

    class ResourceViewFactory extends LayoutViewCreator {
        public ResourceViewFactory(int layoutRes) {
            super(layoutRes);
        }
    }

    class LayoutViewFactory extends LayoutViewCreator {
        public LayoutViewFactory(int layoutRes) {
            super(layoutRes);
        }
    }

    class SimpleViewCreator extends LayoutViewCreator {
        public SimpleViewCreator(int layoutRes) {
            super(layoutRes);
        }
    }

    class LayoutCreator extends LayoutViewCreator {
        public LayoutCreator(int layoutRes) {
            super(layoutRes);
        }
    }

    class LayoutContentAdapter extends LayoutViewCreator {
        public LayoutContentAdapter(int layoutRes) {
            super(layoutRes);
        }
    }

    class LayoutContent extends LayoutViewCreator {
        public LayoutContent(int layoutRes) {
            super(layoutRes);
        }
    }

    class LayoutRes extends LayoutViewCreator {
        public LayoutRes(int layoutRes) {
            super(layoutRes);
        }
    }

    class ViewBinder extends LayoutViewCreator {
        public ViewBinder(int layoutRes) {
            super(layoutRes);
        }
    }

    class ContentViewBinder extends LayoutViewCreator {
        public ContentViewBinder(int layoutRes) {
            super(layoutRes);
        }
    }

    class LayoutCallback extends LayoutViewCreator {
        public LayoutCallback(int layoutRes) {
            super(layoutRes);
        }
    }

    class InflateCallback extends LayoutViewCreator {
        public InflateCallback(int layoutRes) {
            super(layoutRes);
        }
    }
}
