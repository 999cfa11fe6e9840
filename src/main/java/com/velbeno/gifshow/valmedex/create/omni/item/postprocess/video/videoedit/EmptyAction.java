/*
 * A shared RxJava Action whose run does nothing, for places that require a completion callback but
 * need no work done.
 */
package com.velbeno.gifshow.valmedex.create.omni.item.postprocess.video.videoedit;

public final class EmptyAction implements io.reactivex.functions.Action {
  public static final EmptyAction instance = new EmptyAction();

  @Override
  public final void run() {
  }
}
