package entrance;

import android.view.View;

import androidx.lifecycle.Observer;

import com.velbeno.gifshow.valmedex.home.item.ValmeDexHomeEntrance;
import com.velbeno.gifshow.widget.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the home entrance model's visible flag: while it is true and the model holds banners, the
 * banner view shows them; otherwise the default banner image stands in its place.
 */
public final class BannerVisibilityObserver<T> implements Observer<T> {
    public final ValmeDexHomeEntrance entrance;
    public final ValmeDexHomeEntrance.HomeModel model;

    public BannerVisibilityObserver(ValmeDexHomeEntrance entrance, ValmeDexHomeEntrance.HomeModel model) {
        this.entrance = entrance;
        this.model = model;
    }

    @Override
    public void onChanged(T visible) {
        boolean showBanners = Boolean.TRUE.equals(visible) && !model.getBanners().isEmpty();
        if (showBanners) {
            List<BannerView.Banner> banners = new ArrayList<>();
            for (ValmeDexHomeEntrance.Banner banner : model.getBanners()) {
                banners.add(new BannerView.Banner(banner.getUrl(), banner.getTarget()));
            }
            entrance.bannerView.setBanner(banners);
        }
        entrance.bannerView.setVisibility(showBanners ? View.VISIBLE : View.GONE);
        entrance.defaultBannerView.setVisibility(showBanners ? View.GONE : View.VISIBLE);
    }
}
