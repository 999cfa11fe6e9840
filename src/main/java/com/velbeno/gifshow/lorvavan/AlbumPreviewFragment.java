package com.velbeno.gifshow.lorvavan;

import com.velbeno.gifshow.album.preview.MediaPreviewWrapFragment;

/** The album activity's preview page: the album's preview page holding its item preview. */
public class AlbumPreviewFragment extends MediaPreviewWrapFragment {
}
