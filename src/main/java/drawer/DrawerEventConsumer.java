package drawer;

import com.velbeno.gifshow.valmedex.kcmpslidesetting.ValmeDexSlideSettingKCMPFragment;

import event.ActionResult;
import io.reactivex.functions.Consumer;

/**
 * On each ActionResult, tells the settings drawer page again that it is shown, so the page reads
 * its state anew.
 */
public final class DrawerEventConsumer implements Consumer<ActionResult> {
    public final ValmeDexSlideSettingKCMPFragment fragment;

    public DrawerEventConsumer(ValmeDexSlideSettingKCMPFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(ActionResult result) {
        fragment.reportResume();
    }
}
