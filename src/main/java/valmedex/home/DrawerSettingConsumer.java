/*
 * Applies each DrawerSettingEvent to the home page. The drawer-setting button takes the event's
 * visibility and alpha, and the page records whether this is a first launch and keeps the event as
 * its bottom bar state.
 */
package valmedex.home;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.main.ValmeDexHomeMainPage;

import app.valmedex.event.DrawerSettingEvent;
import kotlin.jvm.internal.Intrinsics;

public final class DrawerSettingConsumer<T> implements io.reactivex.functions.Consumer {
    public final ValmeDexHomeMainPage fragment;

    public DrawerSettingConsumer(ValmeDexHomeMainPage fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        DrawerSettingEvent drawerSettingEvent = (DrawerSettingEvent) o;
        if (PatchProxy.applyVoidOneRefs(drawerSettingEvent, this, DrawerSettingConsumer.class, "1")) {
            return;
        }
        View view = null;
        View mBtnDrawerSetting = this.fragment.mBtnDrawerSetting;
        // If the button was never assigned, the Kotlin intrinsic throws
        // UninitializedPropertyAccessException naming the field, so the event is not applied.
        if (mBtnDrawerSetting == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBtnDrawerSetting");
            mBtnDrawerSetting = null;
        }
        mBtnDrawerSetting.setVisibility(drawerSettingEvent.getVisibility());
        View mBtnDrawerSetting2 = this.fragment.mBtnDrawerSetting;
        if (mBtnDrawerSetting2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBtnDrawerSetting");
        } else {
            view = mBtnDrawerSetting2;
        }
        view.setAlpha(drawerSettingEvent.getAlpha());
        // firstLaunch is true only for an alpha of exactly 1.0f; an alpha of 0.5f, for example,
        // gives false. The event object itself is stored as the state, not a copy.
        this.fragment.firstLaunch = drawerSettingEvent.getAlpha() == 1.0f;
        this.fragment.bottomBarState = drawerSettingEvent;
    }
}
