/*
 * Adds a child at the end of the layout manager's children through addDisappearingView, the
 * RecyclerView call for views that are going away.
 */
package app.layout.adder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AppendDisappearingViewAdder extends LayoutManagerViewAdder {
    public AppendDisappearingViewAdder(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
    }

    @Override
    public void addView(View child) {
        getLayoutManager().addDisappearingView(child);
    }
}
