/*
 * Runnable that plays the wrapped Tts item's example URL through the shared ShortSoundPlayer
 * instance, unless the hook handles the run.
 */
package app.valmedex.zenrevel2;

import com.kwai.robust.PatchProxy;

import app.valmedex.audio.ShortSoundPlayer;
import valmedex.model.Tts;
import app.selection.SelectableWrapper;

public final class ExampleUrlLoader implements Runnable {
    public final SelectableWrapper<Tts> exampleHolder;

    public ExampleUrlLoader(SelectableWrapper<Tts> selectableWrapper) {
        this.exampleHolder = selectableWrapper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.applyVoid(this, ExampleUrlLoader.class, "1")) {
            return;
        }
        // The URL is read when run executes, not when the task is built.
        ShortSoundPlayer.INSTANCE.play(this.exampleHolder.getData().getExampleUrl());
    }
}
