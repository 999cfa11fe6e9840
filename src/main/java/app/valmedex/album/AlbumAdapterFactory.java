/*
 * Supplier that yields the AlbumComportmentDelegate for a ValmeDexPickerAlbumPageViewModel.
 * PatchProxy gets the first say: any result other than the PatchProxyResult.class marker is
 * returned as the delegate. Otherwise, a new delegate is built from the view model and method exit
 * is reported.
 */
package app.valmedex.album;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.picker.album.ValmeDexPickerAlbumPageViewModel;
import com.velbeno.gifshow.valmedex.picker.album.AlbumComportmentDelegate;

public final class AlbumAdapterFactory implements kotlin.jvm.functions.Function0 {
    public final ValmeDexPickerAlbumPageViewModel this$0;

    public AlbumAdapterFactory(ValmeDexPickerAlbumPageViewModel valmeDexPickerAlbumPageViewModel) {
        this.this$0 = valmeDexPickerAlbumPageViewModel;
    }

    @Override
    public final Object invoke() {
        ValmeDexPickerAlbumPageViewModel valmeDexPickerAlbumPageViewModel = this.this$0;
        // The same class and key "11" go to onMethodExit, but only on the default path.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(valmeDexPickerAlbumPageViewModel, null, ValmeDexPickerAlbumPageViewModel.class, "11");
        AlbumComportmentDelegate albumComportmentDelegate;
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            albumComportmentDelegate = (AlbumComportmentDelegate) applyOneRefsWithListener;
        } else {
            // Each call without a proxy result creates a separate delegate instance.
            albumComportmentDelegate = new AlbumComportmentDelegate(valmeDexPickerAlbumPageViewModel);
            PatchProxy.onMethodExit(ValmeDexPickerAlbumPageViewModel.class, "11");
        }
        return albumComportmentDelegate;
    }
}
