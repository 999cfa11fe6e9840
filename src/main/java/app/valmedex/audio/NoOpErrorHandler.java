package app.valmedex.audio;

import com.kwai.robust.PatchProxy;

import yi2.l_2;

import zh2.b2_2;

import zi2.l0_2;

/**
 * Handler given with the 0 result after a playback error; it ignores its argument.
 */
public final class NoOpErrorHandler implements l_2<Throwable, b2_2> {

    public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

    @Override
    public b2_2 invoke(Throwable th) {
        if (!PatchProxy.applyVoidOneRefs(th, this, NoOpErrorHandler.class, "1")) {
            l0_2.p(th, "it");
        }
        return b2_2.a;
    }
}
