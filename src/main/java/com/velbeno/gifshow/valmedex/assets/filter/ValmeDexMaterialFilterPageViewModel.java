package com.velbeno.gifshow.valmedex.assets.filter;

import s22.FilterPageModel;

/**
 * The material (creatives and uploads) filter of the all-assets page: its overlay, shown and
 * hidden through the filter page model; the page releases it when it stops.
 */
public class ValmeDexMaterialFilterPageViewModel extends FilterPageModel {
}
