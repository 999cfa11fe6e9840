package app.valmedex.zenrevel2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.context.AppContextHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import valmedex.model.Tts;
import valmedex.model.ValmeDexTTSListResponseData;

/** The dub dialog's state: a dub resource made ready for use, and a voice then a timbre picked. */
@RunWith(RobolectricTestRunner.class)
public class ZenreVelDubPageComponentTest {

    @Test
    public void dubResourceReadyAndVoiceThenTimbreSelection() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        ZenreVelAudioMediaSourceDialog.ZenreVelAudioDialogModel dialog = new ZenreVelAudioMediaSourceDialog.ZenreVelAudioDialogModel();
        ZenreVelDubPageComponent.ViewModel2 dub = dialog.getVoiceoverModel();
        // the dub page sets up its players when it binds
        dub.initializePlayers(RuntimeEnvironment.getApplication());

        // a ready resource becomes the selected dub and shows its use controls
        dub.onDubResourceReady("file:///data/dub/voice.m4a");
        assertEquals("file:///data/dub/voice.m4a", dub.getSelectedVideo().audioUrl);
        assertEquals(Boolean.TRUE, dub.getLoadingState().getValue());
        // the same resource again keeps the current selection
        Object selected = dub.getSelectedVideo();
        dub.onDubResourceReady("file:///data/dub/voice.m4a");
        assertSame(selected, dub.getSelectedVideo());

        // opening all voices from the speech page keeps them and turns the dialog's loading on; a
        // timbre picked in that list turns loading off
        ValmeDexTTSListResponseData voice = new ValmeDexTTSListResponseData("s1", Collections.emptyList(), Collections.emptyList());
        dialog.getSourceModel().dispatchIntent(new AudioAction.VoiceSelectedAction(voice, true, null));
        assertSame(voice, dialog.extractedAudio);
        assertEquals(Boolean.TRUE, dialog.getLoadingState().getValue());
        Tts timbre = new Tts(Collections.emptyList(), "", "warm", false, "s1");
        dialog.getTimbreModel().dispatchIntent(new AudioAction.TimbreSelectedAction(timbre));
        assertEquals(Boolean.FALSE, dialog.getLoadingState().getValue());
    }

    @Test
    public void synthesisWithNoTimbreSelectedShowsNoLoadingDialog() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        SpeechSpeedPanel.ZenreVelTtsModel speech = new SpeechSpeedPanel.ZenreVelTtsModel();
        List<Object> actions = new ArrayList<>();
        speech.onAction(AudioAction.class, action -> {
            actions.add(action);
            return Unit.INSTANCE;
        });
        // nothing is sent without a timbre, so nothing would ever hide a loading dialog
        speech.requestSynthesis(false);
        assertTrue(actions.isEmpty());
    }

    @Test
    public void aDubPlayedBeforeItsPlayersAreSetUpLeavesTheMainThreadRunning() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        ZenreVelDubPageComponent.ViewModel2 dub = new ZenreVelAudioMediaSourceDialog.ZenreVelAudioDialogModel().getVoiceoverModel();
        dub.getDubPlayer().play();
        // the progress ticks start only with a player to read, so idling runs nothing that fails
        ShadowLooper.idleMainLooper();
    }
}
