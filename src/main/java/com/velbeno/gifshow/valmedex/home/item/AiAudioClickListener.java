/*
 * Handles a tap on the AI sound entry of the home entrance. It hands LoginHelper a jump to the
 * create page to run once login is satisfied, then logs the click without waiting for that jump.
 */
package com.velbeno.gifshow.valmedex.home.item;

import android.view.View;

import com.kwai.kling.track.GeneralTracker;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;

import app.bramevio.ValmeDexPageJumper;
import app.bramevio.LoginHelper;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexHomeEntrance.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexHomeEntrance.kt\ncom/velbeno/gifshow/valmedex/home/item/ValmeDexHomeEntrance$bindData$5\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,87:1\n1#2:88\n*E\n")
public final class AiAudioClickListener implements View.OnClickListener {
    public final HomeEntranceComponent component;

    public AiAudioClickListener(HomeEntranceComponent homeEntranceComponent) {
        this.component = homeEntranceComponent;
    }

    @Override
    public final void onClick(View view) {
        // Wrapping the jump in a Runnable lets LoginHelper decide when, or whether, it runs;
        // context() is read again inside it when it runs.
        LoginHelper.INSTANCE.requireLogin(this.component.context(), new Runnable() {
            @Override
            public final void run() {
                // Opens the create page with task type AI_AUDIO and HomeEntry as the source.
                ValmeDexPageJumper.openCreatePage$default(ValmeDexPageJumper.INSTANCE, AiAudioClickListener.this.component.context(), ValmeDexCreatePageTaskType.AI_AUDIO, ValmeDexCreatePageSource.HomeEntry, null, false, null, null, 120, null);
            }
        });
        androidx.fragment.app.FragmentActivity hostActivity = this.component.getActivity();
        // Without a host activity the click is not logged, although the login request above has
        // already been made.
        if (hostActivity != null) {
            GeneralTracker.INSTANCE.logClick(hostActivity, "AISOUNDS");
        }
    }
}
