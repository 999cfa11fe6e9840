/*
 * Forwards album main-fragment events to the album activity: a close click closes the album with
 * code 1, while item and next clicks are accepted and do nothing.
 */
package app.album;

import app.media.AlbumItem;

import com.velbeno.gifshow.album.IAlbumMainFragment;
import com.velbeno.gifshow.lorvavan.AlbumGifshowActivity;

public final class AlbumMainFragmentListener implements IAlbumMainFragment.MainFragmentListener {
    public final AlbumGifshowActivity activity;
    public AlbumMainFragmentListener(AlbumGifshowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCloseClick() {
        activity.closeAlbum(1);
    }

    @Override
    public void onItemClick(AlbumItem albumItem) {

    }

    @Override
    public void onNextClick() {

    }

}
