/*
 * Handles a tap on the text-to-video entry of the home entrance. It hands LoginHelper a Runnable
 * that opens the create page once login allows, then logs the click straight away.
 */
package com.velbeno.gifshow.valmedex.home.item;

import android.view.View;

import com.kwai.kling.track.GeneralTracker;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;

import app.bramevio.ValmeDexPageJumper;
import app.bramevio.LoginHelper;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexHomeEntrance.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexHomeEntrance.kt\ncom/velbeno/gifshow/valmedex/home/item/ValmeDexHomeEntrance$bindData$2\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,87:1\n1#2:88\n*E\n")
public final class TextToVideoClickListener implements View.OnClickListener {
    public final HomeEntranceComponent component;

    public TextToVideoClickListener(HomeEntranceComponent homeEntranceComponent) {
        this.component = homeEntranceComponent;
    }

    @Override
    public final void onClick(View view) {
        // The jump is deferred to LoginHelper through the Runnable, so it may run later or not at
        // all; the logging below does not wait for it.
        LoginHelper.INSTANCE.requireLogin(this.component.context(), new Runnable() {
            @Override
            public final void run() {
                // Opens the create page with task type TextToVideo and HomeEntry as the source,
                // reading the context when the Runnable runs.
                ValmeDexPageJumper.openCreatePage$default(ValmeDexPageJumper.INSTANCE, TextToVideoClickListener.this.component.context(), ValmeDexCreatePageTaskType.TextToVideo, ValmeDexCreatePageSource.HomeEntry, null, false, null, null, 120, null);
            }
        });
        androidx.fragment.app.FragmentActivity hostActivity = this.component.getActivity();
        // Without a host activity the click goes unlogged, but the login request above has already
        // been made.
        if (hostActivity != null) {
            GeneralTracker.INSTANCE.logClick(hostActivity, "TEXT2VIDEO");
        }
    }
}
