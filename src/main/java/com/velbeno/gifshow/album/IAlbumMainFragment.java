package com.velbeno.gifshow.album;

import android.os.Bundle;

import album2.MediaPreviewProvider;
import app.media.AlbumItem;

/**
 * The album's main page as others see it: it reloads the device's media on request, makes its
 * preview page through the config it is given and reports the user's actions to its listeners.
 */
public interface IAlbumMainFragment {

    /** Reloads the media; force reloads even when nothing is known to have changed. */
    void refreshAlbum(boolean force);

    /** Makes the page that previews the album's items. */
    interface IPreviewIntentConfig {
        MediaPreviewProvider createPreviewFragment(Bundle arguments);
    }

    /** Told of the main page's buttons and of a tapped item. */
    interface MainFragmentListener {
        void onCloseClick();

        void onItemClick(AlbumItem albumItem);

        void onNextClick();
    }

    /** Listens to the album page hosted in a tab: told when one of its tabs is selected or left. */
    interface AlbumFragmentListener {
        default void onPageSelected(int position) {
        }

        default void onPageUnselected(int position) {
        }
    }
}
