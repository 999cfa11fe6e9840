package com.velbeno.gifshow.lorvavan;

import androidx.fragment.app.Fragment;

import ar1.SingleFragmentActivity;

import com.velbeno.gifshow.album.home.AlbumFragment;

/**
 * The album screen: shows the album's main page, handing it the extras the album was opened with.
 */
public class AlbumGifshowActivity extends SingleFragmentActivity {

    @Override
    public Fragment createFragment() {
        AlbumFragment fragment = new AlbumFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
