package com.velbeno.gifshow.valmedex.model;

/**
 * A placeholder feed item for a banner. Its id and view type match the fixed BANNER id in
 * ValmeDexWorkWrap.getId.
 */
public final class BannerWorkData extends ValmeDexSkitWorkMixData {
    @Override // com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData
    public String id() {
        return "10001";
    }

    @Override // com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData
    public int recycleViewType() {
        return 10001;
    }
}
