/*
 * Work item whose recycler view type is the fixed value 9999.
 */
package app.valmedex.mylike;

import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

public final class PlaceholderWorkMixData extends ValmeDexSkitWorkMixData {
    @Override
    public int recycleViewType() {
        return 9999;
    }
}
