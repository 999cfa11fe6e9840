package com.velbeno.gifshow.valmedex.create.audio;

import static org.junit.Assert.assertEquals;

import app.context.AppContextHolder;

import com.velbeno.gifshow.valmedex.create.audio.item.AudioCropComponent.AudioCropViewModel.CropAction;
import com.velbeno.gifshow.valmedex.create.audio.item.AudioTrackComponent.AudioTrackViewModel.AudioTrackEvent;

import valmedex.model.MutablePair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The AI audio edit page: crop and track events cross between the crop and track models; a reset rewinds both. */
@RunWith(RobolectricTestRunner.class)
public class GarveRaViewModelTest {

    @Test
    public void cropAndTrackEventsMoveTheOtherModelAndResetRewinds() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        GarveRaViewModel page = new GarveRaViewModel();

        // the track reports its duration and position to the crop bar
        page.playerModel.dispatchIntent(new AudioTrackEvent.VideoBindCompleteEvent(6000L));
        page.playerModel.dispatchIntent(new AudioTrackEvent.VideoProgressEvent(1500L, 6000L));
        assertEquals(Long.valueOf(6000L), page.loadingModel.getDurationData().getValue());
        assertEquals(0.25f, page.loadingModel.getProgressData().getValue(), 0f);

        // a new crop range becomes the track's play range; dragging the progress seeks and pauses
        page.playerModel.getPlaying().setValue(true);
        page.loadingModel.dispatchIntent(new CropAction.CropChangeAction(1000L, 4000L));
        page.loadingModel.dispatchIntent(new CropAction.ProgressChange(0.5f));
        assertEquals(Long.valueOf(1000L), page.playerModel.getProgressRange().getValue().getFirst());
        assertEquals(Long.valueOf(4000L), page.playerModel.getProgressRange().getValue().getSecond());
        assertEquals(0.5f, page.playerModel.getSeekRatio().getValue(), 0f);
        assertEquals(Boolean.FALSE, page.playerModel.getPlaying().getValue());

        // the crop bar keeps its own copy of the range
        page.loadingModel.getCropRangeData().setValue(new MutablePair<>(1000L, 4000L));
        page.resetState();
        assertEquals(0f, page.playerModel.getSeekRatio().getValue(), 0f);
        assertEquals(0f, page.loadingModel.getProgressData().getValue(), 0f);
        assertEquals(Long.valueOf(0L), page.loadingModel.getCropRangeData().getValue().getFirst());
        assertEquals(Long.valueOf(0L), page.loadingModel.getCropRangeData().getValue().getSecond());
    }
}
