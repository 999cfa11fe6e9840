/*
 * Opens the background task page in VIEW mode when the one-time background entry is tapped. It
 * reads the URL, opacity and content type that TripleValueObserver last wrote into the three
 * shared Ref holders, so the tap uses whatever was posted most recently before it. The entry view
 * is hidden afterwards.
 */
package app.valmedex.mine;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.insets.ValmeDexUtils;
import app.evmero.report.EvmeroLogger;
import app.bramevio.ValmeDexPageJumper;
import config.WebUrlConfig;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.my.background.BackgroundTaskType;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Ref;

public final class BackgroundClickListener implements View.OnClickListener {

    /**
     * Shared with TripleValueObserver, which writes it; null until a background Triple has been
     * posted.
     */
    public final Ref.ObjectRef<String> urlRef;
    public final UserProfileComponent owner;
    public final Ref.ObjectRef<Double> opacityRef;
    public final Ref.ObjectRef<String> typeRef;

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, BackgroundClickListener.class, "1")) {
            return;
        }
        String userBackGround = urlRef.element;
        // 没有背景时使用默认背景图
        if (userBackGround == null || userBackGround.length() == 0) {
            userBackGround = defaultBackground();
        }
        UserProfileComponent component = owner;
        Double opacity = opacityRef.element;
        // The content type is computed by ValmeDexUtils from the resolved URL, possibly the
        // default one, together with the posted type.
        String contentType = ValmeDexUtils.INSTANCE.getContentType(userBackGround, typeRef.element);
        // The patch key belongs to UserProfileComponent; when this call returns true, both the
        // jump and the BACKGROUND_IMAGE report are skipped.
        if (!PatchProxy.applyVoidThreeRefs(userBackGround, opacity, contentType, component, UserProfileComponent.class, "3")) {
            // A null opacity is sent as 0.0.
            ValmeDexPageJumper.INSTANCE.openBackgroundTask(component.context(), userBackGround,
                    opacity != null ? opacity.doubleValue() : 0.0, contentType, BackgroundTaskType.VIEW);
            FragmentActivity activity = component.getActivity();
            if (activity != null) {
                EvmeroLogger.reportElementEvent(activity, "BACKGROUND_IMAGE", MapsKt.emptyMap());
            }
        }
        // Runs whether or not the patched branch was taken, so any tap hides the entry.
        owner.editBackgroundView.setVisibility(View.GONE);
    }

    /** The default background, served by a test build's debug web host (config.WebUrlConfig) when one is set. */
    static String defaultBackground() {
        String host = WebUrlConfig.getHost();
        return "https://" + (host.isEmpty() ? "assets.example" : host) + "/app/profile_bg.png";
    }

    public BackgroundClickListener(Ref.ObjectRef<String> urlRef, UserProfileComponent owner, Ref.ObjectRef<Double> opacityRef, Ref.ObjectRef<String> typeRef) {
        this.urlRef = urlRef;
        this.owner = owner;
        this.opacityRef = opacityRef;
        this.typeRef = typeRef;
    }
}
