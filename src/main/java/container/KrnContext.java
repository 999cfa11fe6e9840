/*
 * Declares what a host calls on a KRN page it holds: retry and close, state and redraw requests,
 * and the handlers, configs, listeners and window it hands over. The two controller setters are
 * no-op defaults, so implementations may ignore them.
 */
package container;

import android.os.Bundle;
import android.view.Window;

import androidx.annotation.Nullable;

import com.kuaishou.krn.delegate.KrnDelegateConfig;
import com.kuaishou.krn.page.KrnStateController;

import request.KrnRequestListener;
import ui.title.ButtonStyle;

/**
 * A KRN page as its host drives it: the handlers, listeners and settings it takes, and retry and
 * close.
 */
public interface KrnContext {
    @Nullable
    Object getKrnContext();

    void retry();

    /**
     * KrnViewHelper's back button calls this with false, which closes the page without animation.
     */
    void close(boolean animated);

    void notifyState(int state);

    void postInvalidateViews(int delayed);

    void setCloseHandler(KrnCloseHandler handler);

    void setDegradeHandler(@Nullable KrnDegradeHandler handler);

    @Nullable
    KrnDegradeHandler getDegradeHandler();

    void setKrnDelegateConfig(KrnDelegateConfig config);

    void setTopBarConfig(ButtonStyle config);

    void updateReactProperties(@Nullable Bundle bundle);

    void addRequestListener(KrnRequestListener listener);

    void removeRequestListener(KrnRequestListener listener);

    void setAttachedWindow(@Nullable Window window);

    void setKrnStateController(KrnStateController controller);

    /**
     * Empty default: an implementation that doesn't override this drops the controller.
     */
    default void setKrnTopBarController(KrnTopBarController controller) {
    }

    default void setViewTransformDispatcher(KrnViewTransformDispatcher dispatcher) {
    }
}
