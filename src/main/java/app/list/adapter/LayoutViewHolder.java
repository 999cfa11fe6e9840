/*
 * RecyclerView view holder whose item view is the FrameLayout handed straight to the base class.
 * It keeps no state of its own.
 */
package app.list.adapter;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LayoutViewHolder extends RecyclerView.ViewHolder {
    /**
     * Shared Factory2 built through the constructor that takes a marker argument, passed here as
     * null.
     */
    public static final Factory2 defaultInstance = new Factory2(null);

    public static final class Factory2 {
        public Factory2() {
        }

        public Factory2(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public LayoutViewHolder(FrameLayout frameLayout) {
        super(frameLayout);
    }
}
