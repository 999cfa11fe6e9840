/*
 * Component view for Lottie images, registered under the name KCMPLottieImageView. It pairs a
 * LottieRenderer for attributes with a LottieEvent for events, and calls attach once base
 * registration has finished.
 */
package app.kcmp.lottie;

import com.kwai.kcmp.core.base.Attr;
import com.kwai.kcmp.core.base.BaseView;
import com.kwai.kcmp.core.base.event.Event;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class LottieImageView extends BaseView {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @Override
    public Attr createAttr() {
        return new LottieRenderer();
    }

    @Override
    public Event createEvent() {
        return new LottieEvent();
    }

    @Override
    public void registerView() {
        // Super runs first so attach happens after the view has joined its pager.
        super.registerView();
        attach();
    }

    @Override
    @NotNull
    public String getViewName() {
        return "KCMPLottieImageView";
    }

    /**
     * Stateless companion whose two constructors do nothing; the marker argument is ignored.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
