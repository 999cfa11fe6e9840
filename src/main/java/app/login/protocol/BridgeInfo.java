/*
 * Redraws a FeedSeekBarComponent's checkbox each time the page-resume subject emits; the Boolean
 * value is not consulted, so true and false both trigger a redraw.
 */
package app.login.protocol;

import io.reactivex.functions.Consumer;

public final class BridgeInfo implements Consumer {
    public final FeedSeekBarComponent presenter;

    public BridgeInfo(FeedSeekBarComponent feedSeekBarComponent) {
        this.presenter = feedSeekBarComponent;
    }

    @Override
    public final void accept(Object obj) {
        FeedSeekBarComponent feedSeekBarComponent = this.presenter;
        Boolean value = (Boolean) obj;
        feedSeekBarComponent.updateView();
    }
}
