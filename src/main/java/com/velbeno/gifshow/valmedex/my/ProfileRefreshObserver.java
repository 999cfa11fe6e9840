/*
 * Turns each change of the observed ProfileInfo into a "profile_guest_page_refreshed" module event
 * sent with the guest page's context. The profile value itself is not read, and the event carries
 * an empty JSON object.
 */
package com.velbeno.gifshow.valmedex.my;

import androidx.lifecycle.Observer;

import com.kwai.kcmp.core.render.android.expand.module.ModuleEventSender;
import com.kwai.robust.PatchProxy;

import org.json.JSONObject;

import profile.ProfileInfo;

public final class ProfileRefreshObserver<T> implements Observer<ProfileInfo> {
    public final GuestPageTopHalfComponent page;

    public ProfileRefreshObserver(GuestPageTopHalfComponent page) {
        this.page = page;
    }

    @Override
    public void onChanged(ProfileInfo it) {
        if (PatchProxy.applyVoidOneRefs(it, this, ProfileRefreshObserver.class, "1")) {
            return;
        }
        ModuleEventSender.sendEvent(this.page.context(), "profile_guest_page_refreshed", new JSONObject());
    }
}
