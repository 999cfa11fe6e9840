package app.kcmp.lottie;

import com.kwai.kcmp.core.base.Attr;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * Adds no behavior to Attr; the companion holds no state.
 */
public final class LottieRenderer extends Attr {

    @NotNull
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
