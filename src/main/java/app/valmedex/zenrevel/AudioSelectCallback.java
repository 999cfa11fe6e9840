/*
 * Receives the paths picked in a native video selector and, for each path, obtains an audio file
 * through ValmeDexAudioExtractor and uploads it. Each path becomes its own Observable running on
 * io threads. Merging them and collecting into one list lets SelectResultConsumer compare the
 * count with the selected paths on the main thread, while any failure goes to SelectErrorConsumer.
 */
package app.valmedex.zenrevel;

import android.app.Application;

import app.bridge2.BridgeCallback;

import app.edit.state.SelectAudioFromNativeResult;

import app.valmedex.audio.AudioExtractTask;
import app.valmedex.audio.ValmeDexAudioExtractor;

import app.context.AppContextHolder;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import com.quararo.post.bridge.SelectVideoFun;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

public final class AudioSelectCallback implements SelectVideoFun.SelectCallback {

    public final BridgeCallback<SelectAudioFromNativeResult> callback;

    public AudioSelectCallback(BridgeCallback<SelectAudioFromNativeResult> bridgeCallback) {
        this.callback = bridgeCallback;
    }

    @Override
    public void onError(Exception e) {
        if (PatchProxy.applyVoidOneRefs(e, this, AudioSelectCallback.class, "2")) {
            return;
        }
        // The exception itself is dropped; the bridge always sees code -1 and a fixed message.
        this.callback.onError(-1, "select video error", null);
    }

    @Override
    public void onMediaSelected(SelectVideoFun.ValmeDexMedia[] mediaList) {
        // Media-object selections are ignored; only onSelected starts extraction and upload.
        if (PatchProxy.applyVoidOneRefs(mediaList, this, AudioSelectCallback.class, "1")) {
            return;
        }
    }

    @Override
    public void onSelected(String[] paths) {
        if (PatchProxy.applyVoidOneRefs(paths, this, AudioSelectCallback.class, "3")) {
            return;
        }
        // An empty selection returns without calling the callback, so the bridge caller gets
        // neither success nor error.
        if (paths.length == 0) {
            return;
        }
        Iterable iterable = ArraysKt.asIterable(paths);
        // Presized to the number of paths.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            String path = (String) iterator.next();
            ValmeDexAudioExtractor extractor = ValmeDexAudioExtractor.INSTANCE;
            Application application = AppContextHolder.getAppContext();
            // Resolves the audio file of the selected video, which is then uploaded.
            Object result = PatchProxy.applyTwoRefs(path, application, extractor, ValmeDexAudioExtractor.class, "7");
            Observable observable;
            if (result != PatchProxyResult.class) {
                observable = (Observable) result;
            } else {
                // Without a patch, defer postpones extraction until subscription, so no work
                // starts before merge subscribes.
                observable = Observable.defer(new AudioExtractTask<>(application, path)).subscribeOn(Schedulers.io());
            }
            arrayList.add(observable.flatMap(AudioPathMapper.INSTANCE).subscribeOn(Schedulers.io()));
        }
        // merge emits in completion order, not path order, and toList emits once every upload has
        // completed. A single failure ends the merged stream and goes to the error consumer
        // instead.
        Observable.merge(arrayList).toList().observeOn(AndroidSchedulers.mainThread()).subscribe(new SelectResultConsumer<>(paths, this.callback), new SelectErrorConsumer<>(this.callback));
    }
}
