package app.kr.image;

import ci2.e0_2;
import com.kwai.kcmp.core.views.KRPageView;
import com.kwai.kcmp.core.views.ScrollParam;
import yi2.l_2;
import zh2.b2_2;
import zi2.l0_2;

/**
 * Sends each scroll-end event to every page listener first, then to the optional callback.
 */
public final class ScrollEndDispatcher implements l_2 {

    public final KRPageView pageView;

    public final l_2 callback;

    public ScrollEndDispatcher(KRPageView pageView, l_2 callback) {
        this.pageView = pageView;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        KRPageView pageView = this.pageView;
        l_2 callback = this.callback;
        ScrollParam scrollParam = (ScrollParam) obj;
        l0_2.p(scrollParam, "scrollParam");
        for (ErrorHandlers listener : e0_2.V5(pageView.getListeners())) {
            listener.onScrollEnd(scrollParam);
        }
        // A null callback is skipped, and the listeners have still been notified.
        if (callback != null) {
            callback.invoke(scrollParam);
        }
        return b2_2.a;
    }
}
