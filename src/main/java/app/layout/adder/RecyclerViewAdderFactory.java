/*
 * Counterpart to ChipsViewAdderFactory whose adders use addDisappearingView instead: append adds
 * at the end and prepend at index 0, and each call builds a new adder.
 */
package app.layout.adder;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAdderFactory implements ViewAdderFactory {

    public RecyclerView.LayoutManager layoutManager;

    public RecyclerViewAdderFactory(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public ViewAdder createAppendAdder() {
        return new AppendDisappearingViewAdder(layoutManager);
    }

    @Override
    public ViewAdder createPrependAdder() {
        return new PrependDisappearingViewAdder(layoutManager);
    }
}
