package homebar;

import com.velbeno.gifshow.valmedex.main.ValmeDexHomeBottomBar;

import io.reactivex.functions.Consumer;

import tabevent.TabSwitchEvent;

/**
 * Hands a TabSwitchEvent's page to the bar model as the pending page, so the switch goes through
 * the same checks as a tap.
 */
public final class TabEventConsumer<T> implements Consumer<T> {
    public final ValmeDexHomeBottomBar bar;

    public TabEventConsumer(ValmeDexHomeBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public final void accept(T t) {
        TabSwitchEvent event = (TabSwitchEvent) t;
        ((ValmeDexHomeBottomBar.HomeBottomBarModel) this.bar.getModel()).getPendingPage().setValue(event.pageType);
    }
}
