/*
 * Supplier that yields a PickedItemListener bound to a ValmeDexPickerAlbumPageViewModel. A
 * non-marker result from PatchProxy under key "12" is returned as it is. Otherwise, a fresh
 * listener is built from the view model, and exit is reported for the same class and key.
 */
package app.valmedex.album;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.picker.album.ValmeDexPickerAlbumPageViewModel;
import com.velbeno.gifshow.valmedex.picker.album.PickedItemListener;

public final class AlbumFooterFactory implements kotlin.jvm.functions.Function0 {
    public final ValmeDexPickerAlbumPageViewModel this$0;

    public AlbumFooterFactory(ValmeDexPickerAlbumPageViewModel valmeDexPickerAlbumPageViewModel) {
        this.this$0 = valmeDexPickerAlbumPageViewModel;
    }

    @Override
    public final Object invoke() {
        ValmeDexPickerAlbumPageViewModel valmeDexPickerAlbumPageViewModel = this.this$0;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(valmeDexPickerAlbumPageViewModel, null, ValmeDexPickerAlbumPageViewModel.class, "12");
        PickedItemListener pickedItemListener;
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            pickedItemListener = (PickedItemListener) applyOneRefsWithListener;
        } else {
            // Each call without a proxy result creates a separate listener instance.
            pickedItemListener = new PickedItemListener(valmeDexPickerAlbumPageViewModel);
            PatchProxy.onMethodExit(ValmeDexPickerAlbumPageViewModel.class, "12");
        }
        return pickedItemListener;
    }
}
