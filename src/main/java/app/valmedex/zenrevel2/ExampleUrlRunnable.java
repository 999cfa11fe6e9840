/*
 * Plays the example sound of a wrapped Tts through the shared ShortSoundPlayer when run, unless a
 * PatchProxy patch handles run instead.
 */
package app.valmedex.zenrevel2;

import com.kwai.robust.PatchProxy;

import app.valmedex.audio.ShortSoundPlayer;
import app.selection.SelectableWrapper;
import valmedex.model.Tts;

@SuppressWarnings("rawtypes")
public final class ExampleUrlRunnable implements Runnable {

  public final SelectableWrapper<Tts> holder;

  public ExampleUrlRunnable(SelectableWrapper<Tts> holder) {
    this.holder = holder;
  }

  @Override public final void run() {
    if (PatchProxy.applyVoid(this, ExampleUrlRunnable.class, "1")) return;
    // The wrapper's data and its example URL are read when run executes, not when the runnable is
    // created.
    ShortSoundPlayer.INSTANCE.play(holder.getData().getExampleUrl());
  }
}
