/*
 * Handles a tap on the cover background. When the component's tracking flag is on, it opens the
 * background task page in view mode and logs a page event. The URL, opacity and content type are
 * captured when BackgroundChangedObserver creates the listener, and that observer makes a new one
 * on every update, so a tap uses the values of the latest update.
 */
package app.valmedex.mine;

import android.view.View;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.my.background.BackgroundTaskType;

import java.util.Objects;

import app.bramevio.ValmeDexPageJumper;
import app.evmero.report.EvmeroLogger;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundImageClickListener implements View.OnClickListener {
    public final CoverBackgroundComponent component;

    public final String userBackground;

    public final double opacity;

    public final String contentType;

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, BackgroundImageClickListener.class, "1")) {
            return;
        }
        CoverBackgroundComponent target = this.component;
        String background = this.userBackground;
        double alpha = this.opacity;
        String type = this.contentType;
        Objects
                .requireNonNull(target);
        // A second patch hook on the component can also take over the click, and then nothing
        // below runs.
        if (PatchProxy.isSupport(CoverBackgroundComponent.class)) {
            if (PatchProxy
                    .applyVoidThreeRefs(background, alpha, type, target,
                            CoverBackgroundComponent.class,
                            "10")) {
                return;
            }
        }

        // A null URL or content type makes these checks throw, so neither the page jump nor the
        // event happens.
        Intrinsics.checkNotNullParameter(background, "userBackGround");
        Intrinsics.checkNotNullParameter(type, "contentType");
        // With tracking off the tap does nothing, not even the page jump.
        if (target.enableTracking) {
            ValmeDexPageJumper.INSTANCE.openBackgroundTask(target.getActivity(),
                    background,
                    alpha, type, BackgroundTaskType
                            .VIEW);
            // The activity is fetched again and null-checked only for the event; the page jump
            // above receives it as returned.
            androidx.fragment.app.FragmentActivity page = target.getActivity();
            if (page != null) {
                EvmeroLogger
                        .reportPageEvent(page, "BACKGROUND_IMAGE",
                                MapsKt.emptyMap());
            }
        }

    }
    public BackgroundImageClickListener(CoverBackgroundComponent component,
            String userBackground,
            double opacity, String contentType) {
        this.component = component;
        this.userBackground = userBackground;
        this.opacity = opacity;
        this.contentType = contentType;
    }
}
