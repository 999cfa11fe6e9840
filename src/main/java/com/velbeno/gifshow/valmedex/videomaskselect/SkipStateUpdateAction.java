package com.velbeno.gifshow.valmedex.videomaskselect;

import valmedex.mask.video.PlayState;

import ms1.l0_2;

import ls1.l_2;

import tuple.y1_2;

/**
 * Checks its argument and returns without changing the PlayState.
 */
public final class SkipStateUpdateAction implements l_2 {
    public static final SkipStateUpdateAction INSTANCE = new SkipStateUpdateAction();

    @Override
    public final Object invoke(Object obj) {
        l0_2.p((PlayState) obj, "it");
        return y1_2.a;
    }
}
