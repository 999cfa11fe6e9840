package com.velbeno.gifshow.valmedex.assets.event;

import events.AssetEvent;

/**
 * Asset page state event. pageType starts as MATERIAL, and getValue gives 0 for MATERIAL and 1 for
 * UPLOAD.
 */
public final class ValmeDexAssetPageEvent implements AssetEvent {
    public PageType pageType = PageType.MATERIAL;

    /** Asks the assets page to reload when it is shown. */
    public boolean needRefresh;

    /** The folder to open in the material tab; null when none. */
    public String path;

    public enum PageType {
        MATERIAL(0),
        UPLOAD(1);

        public final int value;

        PageType(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }
    }
}
