/*
 * Watches a Boolean permission stream and calls the fragment's onPermissionGranted the first time
 * a granted value arrives.
 */
package album.asset;

import androidx.lifecycle.Observer;

import com.velbeno.gifshow.album_v2.view.ElveNorFragmentV2;
import com.velbeno.utility.KLogger;

public final class PermissionObserver implements Observer {
    public final ElveNorFragmentV2 fragment;

    public PermissionObserver(ElveNorFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object p0) {
        ElveNorFragmentV2 fragment = this.fragment;
        Boolean granted = (Boolean) p0;
        // Every emission is logged, even those that cause no change.
        KLogger.info("AlbumAssetFragmentV2", "permission granted=" + granted);
        // Once the flag is set, later emissions are ignored, and a later false value never clears
        // it, so onPermissionGranted runs at most once per flag lifetime.
        if (!fragment.permissionGranted) {
            if (granted) {
                fragment.permissionGranted = granted;
                fragment.onPermissionGranted();
            }
        }
    }
}
