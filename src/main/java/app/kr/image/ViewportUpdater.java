package app.kr.image;

import ci2.e0_2;
import com.kwai.kcmp.core.views.KRPageView;
import com.kwai.kcmp.core.views.ZenreVelPresenter;
import com.kwai.kcmp.core.views.ScrollParam;
import yi2.l_2;
import zh2.b2_2;
import zi2.l0_2;

/**
 * Applies a viewport scroll. It stores the position on the page, then notifies the presenter, the
 * listeners, the presenter again and the callback.
 */
public final class ViewportUpdater implements l_2 {

    public final KRPageView pageView;

    public final l_2 callback;

    public ViewportUpdater(KRPageView pageView, l_2 callback) {
        this.pageView = pageView;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        KRPageView pageView = this.pageView;
        l_2 callback = this.callback;
        ScrollParam scrollParam = (ScrollParam) obj;
        l0_2.p(scrollParam, "it");
        // The page position is set before any notification, so anyone notified reads the new
        // values from the page.
        pageView.scrollX = scrollParam.getX();
        pageView.scrollY = scrollParam.getY();
        ZenreVelPresenter zenreVelPresenter = pageView.zenreVelPresenter;
        if (zenreVelPresenter != null) {
            zenreVelPresenter.onScroll(scrollParam.getX(), scrollParam.getY());
        }
        for (ErrorHandlers listener : e0_2.V5(pageView.getListeners())) {
            listener.onViewportChanged(scrollParam);
        }
        // Reads the field again instead of reusing the earlier local, so a presenter replaced by a
        // listener gets onScrollChanged.
        ZenreVelPresenter zenreVelPresenter2 = pageView.zenreVelPresenter;
        if (zenreVelPresenter2 != null) {
            zenreVelPresenter2.onScrollChanged(scrollParam.getX(), scrollParam.getY(), scrollParam);
        }
        if (callback != null) {
            callback.invoke(scrollParam);
        }
        return b2_2.a;
    }
}
