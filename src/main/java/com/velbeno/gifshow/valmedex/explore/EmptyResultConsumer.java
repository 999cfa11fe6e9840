/*
 * Consumes PageState values and only checks that each one is non-null. A null value makes
 * Objects.requireNonNull throw a NullPointerException, and any other value is accepted with no
 * further effect.
 */
package com.velbeno.gifshow.valmedex.explore;

import com.kwai.robust.PatchProxy;

import app.valmedex.session.PageState;

import java.util.Objects;

public final class EmptyResultConsumer<T> implements io.reactivex.functions.Consumer {
    public static final EmptyResultConsumer INSTANCE = new EmptyResultConsumer<>();

    @Override // wj2.g_2
    public void accept(Object o) {
        PageState pageState = (PageState) o;
        if (PatchProxy.applyVoidOneRefs(pageState, this, EmptyResultConsumer.class, "1")) {
            return;
        }
        Objects.requireNonNull(pageState);
    }
}
