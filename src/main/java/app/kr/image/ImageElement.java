/*
 * An image view element that picks its native view class name from its node and page state, and
 * supplies an IccSegmentIdentifier as its renderer and an ImageEvent as its event handler.
 */
package app.kr.image;

import org.jetbrains.annotations.NotNull;

import com.kwai.kcmp.core.base.BaseView;
import com.kwai.kcmp.core.base.ElementRenderer;
import com.kwai.kcmp.core.base.event.Event;
import com.kwai.kcmp.core.views.IccSegmentIdentifier;

public final class ImageElement extends BaseView {
    @Override
    @NotNull
    public String getViewClassName() {
        // The wrapper class is chosen only when the node has a gradient and the page state count
        // is at least 1; the cast needs the node to be an IccSegmentIdentifier.
        if (((IccSegmentIdentifier) getNode()).hasGradient && getPageContext().getState().getCount() >= 1) {
            return "KRWrapperImageView";
        }
        return "KRImageView";
    }

    public final void usePlaceholder() {
        setAttribute("placeholder", "");
    }

    @Override
    public ElementRenderer createRenderer() {
        return new IccSegmentIdentifier();
    }

    @Override
    public Event createEventHandler() {
        return new ImageEvent();
    }
}
