package scrollview;

import com.velbeno.gifshow.valmedex.feed.item.view.ValmeDexCustomScrollView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * End action of the slide-down close animation: tells the view's scroll-close listener, when one
 * is set.
 */
public final class ScrollCloseEndAction implements Runnable {
    public final ValmeDexCustomScrollView view;

    public ScrollCloseEndAction(ValmeDexCustomScrollView view) {
        this.view = view;
    }

    @Override
    public void run() {
        Function0<Unit> listener = view.scrollCloseListener;
        if (listener != null) {
            listener.invoke();
        }
    }
}
