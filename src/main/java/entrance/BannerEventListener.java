package entrance;

import android.content.Context;

import com.kwai.kling.track.GeneralTracker;
import com.velbeno.gifshow.valmedex.home.item.ValmeDexHomeEntrance;
import com.velbeno.gifshow.widget.banner.BannerController;
import com.velbeno.gifshow.widget.banner.BannerView;

import app.bramevio.LoginHelper;
import app.bramevio.ValmeDexPageJumper;

/**
 * The home entrance banner's clicks and shows: a click opens the banner's target after login (a
 * banner with an empty target opens nothing); both are logged with the banner count and position.
 */
public final class BannerEventListener implements BannerController.Listener {
    public final ValmeDexHomeEntrance entrance;

    public BannerEventListener(ValmeDexHomeEntrance entrance) {
        this.entrance = entrance;
    }

    @Override
    public void onBannerClick(BannerView.Banner model, int position) {
        final Context context = entrance.context();
        final String target = model.getTarget();
        LoginHelper.INSTANCE.loginWithSource(context, "BANNER", new Runnable() {
            @Override
            public void run() {
                if (target != null && !target.isEmpty()) {
                    ValmeDexPageJumper.INSTANCE.openUri(context, target);
                }
            }
        });
        GeneralTracker.logBannerClick(entrance.getActivity(), entrance.bannerView.getMBannerCount(), position, target == null ? "" : target);
    }

    @Override
    public void onBannerShow(BannerView.Banner model, int position) {
        String target = model.getTarget();
        GeneralTracker.logBannerShow(entrance.bannerView.getMBannerCount(), position, target == null ? "" : target);
    }
}
