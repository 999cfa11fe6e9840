/*
 * Handles a tap on the image-to-video entry of the home entrance. It gives LoginHelper a Runnable
 * that opens the create page, and then logs the click without waiting to see whether login
 * succeeds.
 */
package com.velbeno.gifshow.valmedex.home.item;

import android.view.View;

import com.kwai.kling.track.GeneralTracker;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;

import app.bramevio.ValmeDexPageJumper;
import app.bramevio.LoginHelper;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexHomeEntrance.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexHomeEntrance.kt\ncom/velbeno/gifshow/valmedex/home/item/ValmeDexHomeEntrance$bindData$1\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,87:1\n1#2:88\n*E\n")
public final class ImageToVideoClickListener implements View.OnClickListener {
    public final HomeEntranceComponent component;

    public ImageToVideoClickListener(HomeEntranceComponent homeEntranceComponent) {
        this.component = homeEntranceComponent;
    }

    @Override
    public final void onClick(View view) {
        // Open the create page only after the user is logged in.
        LoginHelper.INSTANCE.requireLogin(this.component.context(), new Runnable() {
            @Override
            public final void run() {
                // The create page opens with task type ImageToVideo and HomeEntry as the source,
                // using the component's context at the moment the Runnable runs rather than at
                // click time.
                ValmeDexPageJumper.openCreatePage$default(ValmeDexPageJumper.INSTANCE, ImageToVideoClickListener.this.component.context(), ValmeDexCreatePageTaskType.ImageToVideo, ValmeDexCreatePageSource.HomeEntry, null, false, null, null, 120, null);
            }
        });
        androidx.fragment.app.FragmentActivity hostActivity = this.component.getActivity();
        // A component without a host activity skips only the logging; the login request above has
        // already been made at that point.
        if (hostActivity != null) {
            GeneralTracker.INSTANCE.logClick(hostActivity, "IMG2VIDEO");
        }
    }
}
