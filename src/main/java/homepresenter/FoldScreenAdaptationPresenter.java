package homepresenter;

import com.kwai.component.homepage_interface.homeitemfragment.HomeItemFragment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.util.rx.RxBus;

import configevent.ConfigurationChangedEvent;

/**
 * On a foldable, lays a home page's grid out again at each configuration change posted on the
 * RxBus (a fold or unfold).
 */
public class FoldScreenAdaptationPresenter extends PresenterV2 {
    @Override
    public void onBind() {
        HomeItemFragment fragment = (HomeItemFragment) inject(HomeItemFragment.class);
        autoDispose(RxBus.INSTANCE.toObservable(ConfigurationChangedEvent.class)
                .subscribe(event -> fragment.relayoutForConfiguration(event.configuration)));
    }
}
