/*
 * Adds a child at the end of the layout manager's children with the plain addView call.
 */
package app.layout.adder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AppendViewAdder extends LayoutManagerViewAdder {

    public AppendViewAdder(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
    }

    @Override
    public void addView(View child) {
        getLayoutManager().addView(child);
    }
}
