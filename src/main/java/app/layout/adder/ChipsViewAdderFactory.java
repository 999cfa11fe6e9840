/*
 * Factory whose adders use plain addView, appending at the end or prepending at index 0; each call
 * returns a new adder over the same layout manager.
 */
package app.layout.adder;

import androidx.recyclerview.widget.RecyclerView;

public class ChipsViewAdderFactory implements ViewAdderFactory {

    public RecyclerView.LayoutManager layoutManager;

    public ChipsViewAdderFactory(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public ViewAdder createAppendAdder() {
        return new AppendViewAdder(layoutManager);
    }

    @Override
    public ViewAdder createPrependAdder() {
        return new PrependViewAdder(layoutManager);
    }
}
