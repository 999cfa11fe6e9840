package customalbum;

import com.velbeno.gifshow.valmedex.picker.album.custom.ValmeDexCustomAlbumFragment;

/**
 * Posted by ValmeDexCustomAlbumFragment.onCreate: hands the page's album-list container to the
 * fragment once onCreate has returned, so the album list is shown there.
 */
public final class ContainerSetupRunnable implements Runnable {
    public final ValmeDexCustomAlbumFragment fragment;

    public ContainerSetupRunnable(ValmeDexCustomAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (this.fragment.contentContainer != null) {
            this.fragment.setAlbumListContainer(this.fragment.contentContainer);
        }
    }
}
