/*
 * Holds a ChipsLayoutManager and returns a new plain-add ChipsViewAdderFactory over it on each
 * createFactory call.
 */
package app.layout.adder;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

public class ChipsViewAdderFactoryProvider {

    public ChipsLayoutManager chipsLayoutManager;

    public ViewAdderFactory createFactory() {
        return new ChipsViewAdderFactory(chipsLayoutManager);
    }

    public ChipsViewAdderFactoryProvider(ChipsLayoutManager chipsLayoutManager) {
        this.chipsLayoutManager = chipsLayoutManager;
    }
}
