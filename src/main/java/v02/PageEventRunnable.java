// The all-assets page's replay of a material page event: opens the event's folder
// in the creatives page.
package v02;

import com.velbeno.gifshow.valmedex.assets.common.AssetsPageModel;
import com.velbeno.gifshow.valmedex.assets.event.ValmeDexAssetPageEvent;

public final class PageEventRunnable implements Runnable {
    private final ValmeDexAssetPageEvent event;
    private final AssetsPageModel pageModel;

    public PageEventRunnable(ValmeDexAssetPageEvent event, AssetsPageModel pageModel) {
        this.event = event;
        this.pageModel = pageModel;
    }

    @Override
    public void run() {
        pageModel.openFolder(event.path);
    }
}
