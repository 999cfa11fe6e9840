package com.velbeno.gifshow.lorvavan;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ar1.SingleFragmentActivity;

import app.album.AlbumMainFragmentListener;

import com.velbeno.gifshow.album.home.AlbumFragment;

/**
 * The album screen: shows the album's main page, handing it the extras the album was opened with.
 * The page's close button closes the screen with no result; its next button returns the picks.
 */
public class AlbumGifshowActivity extends SingleFragmentActivity {

    /** The page starts below the status bar, whose band shows the window: the album's dark ground. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(0xFF222329));
    }

    @Override
    public Fragment createFragment() {
        AlbumFragment fragment = new AlbumFragment();
        fragment.setArguments(getIntent().getExtras());
        fragment.mainFragmentListener = new AlbumMainFragmentListener(this);
        return fragment;
    }

    /** Closes the album without a pick; reason tells what closed it (1 the close button). */
    public void closeAlbum(int reason) {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
