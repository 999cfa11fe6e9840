/*
 * Banner item for the mixed list, with view type 10001 and that same number, as a string, for its
 * fixed id.
 */
package com.velbeno.gifshow.valmedex.model;

public final class ValmeDexBannerMixData extends ValmeDexSkitWorkMixData {
    @Override
    public int recycleViewType() {
        return 10001;
    }

    @Override
    // com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData
    public String id() {
        return "10001";
    }
}
