/*
 * Click callback for an Omni item that opens a fixed guide video in a landscape player. Three
 * PatchProxy points can take over in turn: key "14" on OmniItemComponent, then keys "48" and "47"
 * on ValmeDexPageJumper. If none does, it builds an Intent for
 * ValmeDexLandscapeSingleFragmentActivity carrying the play fragment class, cover and video
 * addresses, a 16 by 9 size, start progress 0 and a seek bar flag. That activity is started from
 * the owner's context.
 */
package app.valmedex.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexLandscapeSingleFragmentActivity;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.feed.landscape.ValmeDexLandscapePlayFragment;

import valmedex.create.skill.OmniDefaults;

import app.bramevio.ValmeDexPageJumper;

import java.util.Objects;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class OpenGuideVideoListener implements kotlin.jvm.functions.Function1 {
    /**
     * Gives the context used for the launch and is the PatchProxy receiver for key "14".
     */
    public final OmniItemComponent owner;

    public OpenGuideVideoListener(OmniItemComponent owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        ValmeDexUiComponent component = this.owner;
        View view = (View) obj;
        // Any result other than PatchProxyResult.class is cast to Unit and returned, skipping the
        // launch and onMethodExit.
        Object result = PatchProxy.applyTwoRefsWithListener(component, view, null, OmniItemComponent.class, "14");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            // The clicked view is only checked, never used; a null argument throws here.
            Intrinsics.checkNotNullParameter(view, "it");
            ValmeDexPageJumper pageJumper = ValmeDexPageJumper.INSTANCE;
            Context context = component.context();
            Objects.requireNonNull(OmniDefaults.INSTANCE);
            // Opens the guide video in the landscape player
            if (!PatchProxy.isSupport(ValmeDexPageJumper.class) || !PatchProxy.applyVoid(new Object[]{pageJumper, context,
                    "https://cdn.example/omni/guide_cover.jpg",
                    "https://media.example/omni/guide_video.mp4",
                    Integer.valueOf(16), Integer.valueOf(9), Boolean.TRUE, Integer.valueOf(0), Integer.valueOf(64),
                    null}, null, ValmeDexPageJumper.class, "48")) {
                Objects.requireNonNull(pageJumper);
                // The inner patch point is the instance form, with pageJumper as receiver and the
                // seven launch arguments. The outer point, key "48", passes pageJumper first plus
                // a trailing 64 and null. Each check is skipped when isSupport is false, and the
                // launch runs only if neither reports that it handled the call.
                if (!PatchProxy.isSupport(ValmeDexPageJumper.class) || !PatchProxy.applyVoid(new Object[]{context,
                        "https://cdn.example/omni/guide_cover.jpg",
                        "https://media.example/omni/guide_video.mp4",
                        Integer.valueOf(16), Integer.valueOf(9), Boolean.TRUE, Integer.valueOf(0)}, pageJumper,
                        ValmeDexPageJumper.class, "47")) {
                    // A null context from context() throws here before any Intent is built; the
                    // two literal checks cannot fail.
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter("https://cdn.example/omni/guide_cover.jpg", "coverUrl");
                    Intrinsics.checkNotNullParameter("https://media.example/omni/guide_video.mp4", "videoUrl");
                    // The fragment class is passed under "fragment" for
                    // ValmeDexLandscapeSingleFragmentActivity to host. The extras set width 16 and
                    // height 9, start at progress 0 and show the seek bar.
                    Intent intent = new Intent(context, ValmeDexLandscapeSingleFragmentActivity.class);
                    intent.putExtra("fragment", ValmeDexLandscapePlayFragment.class);
                    intent.putExtra("cover_url", "https://cdn.example/omni/guide_cover.jpg");
                    intent.putExtra("video_url", "https://media.example/omni/guide_video.mp4");
                    intent.putExtra("width", 16);
                    intent.putExtra("height", 9);
                    intent.putExtra("progress", 0);
                    intent.putExtra("show_seekbar", true);
                    context.startActivity(intent);
                }
            }
            // Unit.INSTANCE is returned whether the launch ran or a patch point took it over.
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(OmniItemComponent.class, "14");
        }
        return unit;
    }
}
