/*
 * Shared observer that ignores every CardInfo change; the member state view observes its cardInfo
 * LiveData with it without reacting to the values.
 */
package com.velbeno.gifshow.valmedex.home.item;

import androidx.lifecycle.Observer;

import valmedex.model.CardInfo;

public final class NoOpObserver<T> implements Observer<CardInfo> {
    public static final NoOpObserver INSTANCE = new NoOpObserver();

    @Override
    public void onChanged(CardInfo cardInfo) {
    }
}
