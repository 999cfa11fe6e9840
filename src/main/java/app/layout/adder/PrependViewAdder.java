/*
 * Inserts a child at index 0, ahead of existing children, with the plain addView call.
 */
package app.layout.adder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PrependViewAdder extends LayoutManagerViewAdder {

    public PrependViewAdder(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
    }

    @Override
    public void addView(View child) {
        getLayoutManager().addView(child, 0);
    }

}
