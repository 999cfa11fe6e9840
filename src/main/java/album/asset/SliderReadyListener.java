/*
 * Runs when an animation ends, and does one of two jobs for the asset fragment's date slider. If
 * the slider needs a height adjustment and the view-model state is ready, it clears that need and
 * sets the slider's height to the list view's height, provided the grandparent AlbumFragment
 * allows it. Otherwise, if a slider init is pending and media loading has ended in success or
 * failure, it initialises the slider at the located position with the stored dates. The fragment's
 * flags pendingSliderInit, sliderInitializing and needAdjustSliderHeight carry this state between
 * calls.
 */
package album.asset;

import kotlinx.coroutines.flow.StateFlow;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.album.home.AlbumFragment;
import com.velbeno.gifshow.album_v2.model.LoadState;
import com.velbeno.gifshow.album_v2.view.ElveNorFragmentV2;
import com.velbeno.utility.KLogger;

import album.media.MediaPageViewModel;
import app.album.model.DataState;
import gallery.slider.SliderLayout;
import ui.anim.AnimationEndListener;

import java.util.List;

public final class SliderReadyListener implements AnimationEndListener {
    public final ElveNorFragmentV2 fragment;

    public SliderReadyListener(ElveNorFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd() {
        ElveNorFragmentV2 fragment = this.fragment;
        AlbumFragment albumFragment = null;
        // When this branch is taken, every path returns, so the init branch below is not reached
        // in the same call. When the state is not ready, control falls through to the init branch.
        if (fragment.sliderEnabled && fragment.needAdjustSliderHeight) {
            if (fragment.vm.getState().isReady()) {
                // The flag is cleared before the album-fragment checks, so the adjustment is tried
                // at most once, even if the checks then fail.
                fragment.needAdjustSliderHeight = false;
                Fragment parentFragment = fragment.getParentFragment();
                Fragment grandParentFragment;
                if (parentFragment != null) {
                    grandParentFragment = parentFragment.getParentFragment();
                } else {
                    grandParentFragment = null;
                }
                // Only a grandparent that is an AlbumFragment is used; a missing parent or any
                // other type leaves albumFragment null and skips the adjustment.
                if (grandParentFragment instanceof AlbumFragment) {
                    albumFragment = (AlbumFragment) grandParentFragment;
                }
                if (albumFragment != null && albumFragment.shouldAdjustSlider()) {
                    ViewGroup group = fragment.getViewBinder().getRecyclerView();
                    if (group != null) {
                        // The slider takes the list view's current height, as measured when the
                        // animation ended.
                        int height = group.getHeight();
                        KLogger.info("AlbumAssetFragmentV2", "slider ready, adjust height....rvH=" + height);
                        SliderLayout slider = fragment.slider;
                        if (slider == null) {
                            return;
                        }
                        slider.setHeight(height);
                        return;
                    }
                }
                return;
            }
        }
        // Both conditions must hold: the fragment must allow a slider, and an init must still be
        // pending.
        if (fragment.canShowSlider() && fragment.pendingSliderInit) {
            // The initializing flag is set before the load-state check, so it stays true if the
            // check or the position lookup below fails.
            fragment.sliderInitializing = true;
            List list = kotlin.collections.CollectionsKt.listOf(new LoadState[]{LoadState.SUCCESS, LoadState.FAILED});
            MediaPageViewModel mediaPageViewModel = fragment.mediaPageViewModel;
            StateFlow<DataState> dataStateFlow;
            DataState value;
            LoadState state;
            // A missing view model, flow or value gives a null state, which is not in the list, so
            // no init happens on this call.
            if (mediaPageViewModel != null && (dataStateFlow = mediaPageViewModel.getDataState()) != null && (value = dataStateFlow.getValue()) != null) {
                state = value.getState();
            } else {
                state = null;
            }
            // Only initialise the slider once loading has finished
            if (kotlin.collections.CollectionsKt.contains(list, state)) {
                Number number = fragment.vm.getState().getLocateInfo().getPosition();
                // Without a located position, pendingSliderInit stays true, and a later animation
                // end can try again.
                if (number != null) {
                    int position = number.intValue();
                    KLogger.info("AlbumAssetFragmentV2", "init slider after animation end");
                    List<Long> sliderDates = fragment.sliderDates;
                    // With no stored dates, the slider is not built, yet the pending flags below
                    // are still cleared, so no retry follows.
                    if (sliderDates != null) {
                        fragment.initSlider(position, sliderDates);
                        SliderLayout slider = fragment.slider;
                        if (slider != null) {
                            slider.refresh();
                        }
                    }
                    fragment.pendingSliderInit = false;
                    fragment.sliderInitializing = false;
                }
            }
        }
    }
}
