/*
 * Long-press handler for the home bottom bar: it looks up an ActivityCallback through
 * ServiceLocator and passes it the bar's activity as a GifshowActivity.
 */
package com.velbeno.gifshow.valmedex.main;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;

import app.activity.callback.ActivityCallback;

import service.ServiceLocator;

public final class BottomBarLongClickListener implements View.OnLongClickListener {
    public final ValmeDexHomeBottomBar bar;

    public BottomBarLongClickListener(ValmeDexHomeBottomBar valmeDexHomeBottomBar) {
        this.bar = valmeDexHomeBottomBar;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        Object apply = PatchProxy.applyOneRefs(view, this, BottomBarLongClickListener.class, "1");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        // Nothing runs when the bar has no activity; a failed lookup or cast, such as an activity
        // that is not a GifshowActivity, is caught and printed so the long press never throws.
        FragmentActivity y = this.bar.getActivity();
        if (y != null) {
            try {
                ((ActivityCallback) ServiceLocator.get(-445985680)).onActivity((GifshowActivity) y);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Returning true marks the long press consumed, so Android fires no click after it.
        return true;
    }
}
