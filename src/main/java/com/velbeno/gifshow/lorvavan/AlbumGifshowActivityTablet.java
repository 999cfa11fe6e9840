package com.velbeno.gifshow.lorvavan;

/**
 * The album screen opened when up-slide is enabled; it shows the same page as AlbumGifshowActivity.
 */
public class AlbumGifshowActivityTablet extends AlbumGifshowActivity {
}
