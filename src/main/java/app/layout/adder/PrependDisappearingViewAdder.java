/*
 * Inserts a child at index 0, ahead of existing children, through addDisappearingView, the call
 * for views that are going away.
 */
package app.layout.adder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PrependDisappearingViewAdder extends LayoutManagerViewAdder {

    public PrependDisappearingViewAdder(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
    }

    @Override
    public void addView(View child) {
        getLayoutManager().addDisappearingView(child, 0);
    }
}
