package com.velbeno.gifshow.album.preview;

import androidx.fragment.app.Fragment;

/**
 * The album's page that previews its items one by one. Its callers only hand it around; on its own
 * it shows an empty view.
 */
public class MediaPreviewFragment extends Fragment {
}
