package com.velbeno.gifshow.valmedex.common.util;

import android.widget.ImageView;

import g12.l_2;

import h02.a2_2;

public final class HideAndNotifyRunnable implements Runnable {
    public final ImageView view;
    public final l_2<Boolean, a2_2> onFinished;

    public HideAndNotifyRunnable(ImageView view, l_2<? super Boolean, a2_2> onFinished) {
        this.view = view;
        this.onFinished = (l_2<Boolean, a2_2>) onFinished;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // 8 is View.GONE. The view is hidden and deselected before onFinished receives true, so
        // the callback sees the final state.
        this.view.setVisibility(8);
        this.view.setSelected(false);
        this.onFinished.invoke(Boolean.TRUE);
    }
}
