package com.velbeno.gifshow.base.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the album's pages; an AlbumContainer hands out its page as one.
 */
public abstract class AlbumBaseFragment extends Fragment {
}
