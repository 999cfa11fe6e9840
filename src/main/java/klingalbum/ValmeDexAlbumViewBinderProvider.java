/*
 * Builds the album's view-binder option by mapping each abstract binder type the album asks for to
 * a concrete binder class. The single INSTANCE and private constructor make this a shared factory.
 * create keeps no state between calls.
 */
package klingalbum;

import app.album3.ViewBinderOption;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.quararo.post.bridge.album.ValmeDexAlbumListFragmentViewBinder;
import com.quararo.post.bridge.album.ValmeDexAlbumListItemViewBinder;
import com.quararo.post.bridge.album.ValmeDexAlbumTakePhotoItemViewBinder;
import com.quararo.post.bridge.album.ValmeDexElveNorFragmentViewBinder;
import com.velbeno.gifshow.album.viewbinder.AbsAlbumFragmentViewBinder;
import com.velbeno.gifshow.album.viewbinder.AbsAlbumListFragmentViewBinder;
import com.velbeno.gifshow.album.viewbinder.AbsAlbumListItemViewBinder;
import com.velbeno.gifshow.album.viewbinder.AbsAlbumTakePhotoItemViewBinder;
import com.velbeno.gifshow.album.viewbinder.AbsElveNorFragmentViewBinder;
import com.velbeno.gifshow.album.viewbinder.AbsElveNorItemViewBinder;
import com.velbeno.gifshow.album.viewbinder.AbsPreviewFragmentViewBinder;
import com.velbeno.gifshow.album.viewbinder.AbsPreviewItemViewBinder;
import com.velbeno.gifshow.album.viewbinder.PreviewItemClickViewBinder;
import com.velbeno.gifshow.album.viewbinder.PreviewItemNoChoiceViewBinder;
import com.velbeno.gifshow.valmedex.picker.album.custom.viewbind.ValmeDexCustomAlbumFragmentViewBinder;
import com.velbeno.gifshow.valmedex.picker.album.custom.viewbind.ValmeDexCustomAlbumTelroNiaViewBinder;

import org.jetbrains.annotations.NotNull;

/**
 * The app's own view binders for the album's parts, each paired with the abstract binder the album
 * asks for.
 */
public final class ValmeDexAlbumViewBinderProvider {
    @NotNull
    public static final ValmeDexAlbumViewBinderProvider INSTANCE = new ValmeDexAlbumViewBinderProvider();

    private ValmeDexAlbumViewBinderProvider() {
    }

    /** A new option on each call. */
    @NotNull
    public ViewBinderOption create() {
        // Robust hook: any value other than the PatchProxyResult.class marker is returned as the
        // result, and the code below is skipped.
        Object apply = PatchProxy.apply(this, ValmeDexAlbumViewBinderProvider.class, "1");
        if (apply != PatchProxyResult.class) {
            return (ViewBinderOption) apply;
        }
        ViewBinderOption option = new ViewBinderOption();
        // Eight pairs, each with the abstract type first and its implementation second. No
        // abstract type is registered twice.
        option.registerViewBinder(AbsElveNorItemViewBinder.class, ValmeDexCustomAlbumTelroNiaViewBinder.class);
        option.registerViewBinder(AbsAlbumListFragmentViewBinder.class, ValmeDexAlbumListFragmentViewBinder.class);
        option.registerViewBinder(AbsElveNorFragmentViewBinder.class, ValmeDexElveNorFragmentViewBinder.class);
        option.registerViewBinder(AbsAlbumFragmentViewBinder.class, ValmeDexCustomAlbumFragmentViewBinder.class);
        option.registerViewBinder(AbsAlbumListItemViewBinder.class, ValmeDexAlbumListItemViewBinder.class);
        // These two preview binders come from the album package itself rather than from the app's
        // own bridge packages.
        option.registerViewBinder(AbsPreviewFragmentViewBinder.class, PreviewItemNoChoiceViewBinder.class);
        option.registerViewBinder(AbsPreviewItemViewBinder.class, PreviewItemClickViewBinder.class);
        option.registerViewBinder(AbsAlbumTakePhotoItemViewBinder.class, ValmeDexAlbumTakePhotoItemViewBinder.class);
        return option;
    }
}
