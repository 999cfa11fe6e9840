// Stands in for the empty-state view of the maker's widget library
// (com.kwai.library.widget.emptyview), which no registry serves: the tappable area shown where a
// list has nothing to show; builder().retryClickListener(...).apply(container)
// puts the retry action on the view in the container.
package com.kwai.library.widget.emptyview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class KwaiEmptyStateView extends LinearLayout {

    /** What tapping the view does. */
    public interface Action {
        void perform(Context context);
    }

    public static final class Builder {
        private View.OnClickListener retryListener;

        public Builder retryClickListener(View.OnClickListener listener) {
            this.retryListener = listener;
            return this;
        }

        /** Applies to the empty-state view that is, or is inside, the container. */
        public void apply(View container) {
            KwaiEmptyStateView view = find(container);
            if (view != null) {
                View.OnClickListener listener = retryListener;
                view.action = listener == null ? null : context -> listener.onClick(view);
                view.setOnClickListener(listener);
            }
        }

        private static KwaiEmptyStateView find(View view) {
            if (view instanceof KwaiEmptyStateView) {
                return (KwaiEmptyStateView) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    KwaiEmptyStateView found = find(group.getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }
    }

    /** The retry action; null when none is set. */
    public Action action;

    public KwaiEmptyStateView(Context context) {
        this(context, null);
    }

    public KwaiEmptyStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public static Builder builder() {
        return new Builder();
    }
}
