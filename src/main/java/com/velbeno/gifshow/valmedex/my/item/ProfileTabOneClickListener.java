/*
 * Click handler that opens the attention page by calling ValmeDexPageJumper.openAttention with the
 * component's context and the index 1; the zero, two and three listeners do the same with 0, 2 and
 * 3.
 */
package com.velbeno.gifshow.valmedex.my.item;

import android.content.Context;
import android.view.View;

import app.bramevio.ValmeDexPageJumper;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexUserInfoDataComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexUserInfoDataComponent.kt\ncom/velbeno/gifshow/valmedex/my/item/ValmeDexUserInfoDataComponent$bindData$7\n+ 2 ValmeDexUserInfoDataComponent.kt\ncom/velbeno/gifshow/valmedex/my/item/ValmeDexUserInfoDataComponent\n*L\n1#1,496:1\n294#2,2:497\n*S KotlinDebug\n*F\n+ 1 ValmeDexUserInfoDataComponent.kt\ncom/velbeno/gifshow/valmedex/my/item/ValmeDexUserInfoDataComponent$bindData$7\n*L\n178#1:497,2\n*E\n")
public final class ProfileTabOneClickListener implements View.OnClickListener {
    public final ValmeDexUserInfoDataComponent component;

    public ProfileTabOneClickListener(ValmeDexUserInfoDataComponent component) {
        this.component = component;
    }

    @Override
    public final void onClick(View view) {
        // When PatchProxy.applyVoidOneRefs returns true, nothing is opened.
        if (!PatchProxy.applyVoidOneRefs(view, this, ProfileTabOneClickListener.class, "1")) {
            // The context is fetched from the component at click time rather than kept in a field.
            Context context = this.component.context();
            ValmeDexPageJumper.INSTANCE.openAttention(context, 1);
        }
    }
}
