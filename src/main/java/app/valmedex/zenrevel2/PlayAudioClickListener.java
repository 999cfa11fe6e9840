/*
 * Starts a dub from the dialog. A click hides the dialog, shows loading, and asks the service for
 * the audio clip from the start to the recorded duration. The result is routed to
 * AudioResultConsumer, ErrorConsumer and ResetStateRunnable. The request runs on the io scheduler
 * and its callbacks run on the main thread.
 */
package app.valmedex.zenrevel2;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import app.valmedex.ValmeDexApiFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import json.JsonSerializer;
import app.zenrevel.binding.ZenreVelAudioResource;
import valmedex.model.AudioSegment;
import model.AudioTrimHelper;
import network.ResponseMapper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class PlayAudioClickListener implements View.OnClickListener {

    public final DialogButtonsComponent component;

    public PlayAudioClickListener(DialogButtonsComponent component) {
        this.component = component;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, PlayAudioClickListener.class, "1")) {
            return;
        }
        DialogButtonsComponent component = this.component;
        // A second PatchProxy check, keyed to the component class, can also end the click here,
        // before anything is hidden.
        if (PatchProxy.applyVoid(component, DialogButtonsComponent.class, "4")) {
            return;
        }
        ZenreVelAudioResource audioResource = ((DialogButtonsComponent.Model) component.getViewModel()).item;
        // Without a selected item the click does nothing: the dialog stays visible and no loading
        // is shown.
        if (audioResource == null) {
            return;
        }
        ((DialogButtonsComponent.Model) component.getViewModel()).setVisible(false);
        // Loading action with its text left at the default (null)
        ((DialogButtonsComponent.Model) component.getViewModel()).dispatchIntent(new AudioAction.DialogShowLoadingOutAction());
        String audioUrl = audioResource.getAudioUrl();
        long duration = ((DialogButtonsComponent.Model) component.getViewModel()).timestamp;
        // A PatchProxy result replaces the whole request; the segment is built and sent below only
        // when this call returns PatchProxyResult.class.
        Object apply = PatchProxy.applyObjectLongLong(AudioTrimHelper.class, "4", null, audioUrl, 0L, duration);
        io.reactivex.Observable observable;
        if (apply != PatchProxyResult.class) {
            observable = (io.reactivex.Observable) apply;
        } else {
            // Requests the clip from 00:00.000 to the recorded duration
            SimpleDateFormat format = new SimpleDateFormat("mm:ss.SSS", Locale.getDefault());
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Milliseconds are formatted in UTC, so 83500 gives 01:23.500. The minutes field of the
            // end carries the total minutes, so it does not wrap after an hour.
            String start = format.format(Long.valueOf(0L));
            // Example: 3723500 ms gives 62 from the division and 02:03.500 from the formatter. The
            // substring from index 2 of that is :03.500, so the end is 62:03.500. An input of 0 ms
            // gives 00:00.000.
            String end = String.format(Locale.getDefault(), "%02d", duration / 60000L) + format.format(Long.valueOf(duration)).substring(2);
            AudioSegment segment = new AudioSegment();
            segment.setAudio(audioUrl);
            segment.setStart(start);
            segment.setEnd(end);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.INSTANCE.toJson(segment));
            observable = ValmeDexApiFactory.getService().interceptZenreVelAudio(body).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .map(new ResponseMapper<>());
        }
        // The three callbacks handle the mapped value, an error and completion; completion comes
        // after any value, so the no-op intent follows the add-dub one.
        observable.subscribe(new AudioResultConsumer(component, audioResource), new ErrorConsumer(component), new ResetStateRunnable(component));
    }
}
