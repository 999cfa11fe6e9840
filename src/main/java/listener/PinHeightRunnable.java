package listener;

import android.view.View;

import app.bramevio.ViewExtensionsKt;

/**
 * Posted from the my page once its views exist: gives the pinned bar its height and keeps the
 * collapsing header from folding below it.
 */
public final class PinHeightRunnable implements Runnable {
    public final View pinView;
    public final int pinHeight;
    public final View collapsingView;

    public PinHeightRunnable(View pinView, int pinHeight, View collapsingView) {
        this.pinView = pinView;
        this.pinHeight = pinHeight;
        this.collapsingView = collapsingView;
    }

    @Override
    public void run() {
        ViewExtensionsKt.setHeight(this.pinView, this.pinHeight);
        this.collapsingView.setMinimumHeight(this.pinHeight);
    }
}
