package widget;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An empty view laid over a page that tells its listener, once, when the first frame holding it
 * has been drawn.
 */
public class OverlayView extends View {
    private Function1<View, Unit> onFirstFrameListener;
    private boolean firstFrameDrawn;

    private final ViewTreeObserver.OnDrawListener drawListener = () -> {
        if (!firstFrameDrawn) {
            firstFrameDrawn = true;
            // Told after the frame, not during the draw pass, so the listener may remove this view.
            post(this::notifyFirstFrame);
        }
    };

    public OverlayView(Context context) {
        super(context);
    }

    public void setOnFirstFrameListener(Function1<View, Unit> listener) {
        onFirstFrameListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnDrawListener(drawListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnDrawListener(drawListener);
        super.onDetachedFromWindow();
    }

    private void notifyFirstFrame() {
        if (onFirstFrameListener != null) {
            onFirstFrameListener.invoke(this);
        }
    }
}
