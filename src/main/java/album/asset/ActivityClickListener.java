/*
 * Opens the album screen's activity-level click handling when a view is tapped, passing the
 * hosting activity of the held fragment to AlbumActivityUtils.handleClick.
 */
package album.asset;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.album_v2.view.ElveNorFragmentV2;

import album.util.AlbumActivityUtils;

public final class ActivityClickListener implements View.OnClickListener {
    public final ElveNorFragmentV2 fragment;

    public ActivityClickListener(ElveNorFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        // getActivity returns null once the fragment is detached, so a late click is ignored
        // instead of passing null on.
        if (activity != null) {
            AlbumActivityUtils.handleClick(activity);
        }
    }
}
