/*
 * Handles the reply to a follow request by re-enabling the component's follow button on both
 * success and error, so the button can be pressed again after the reply.
 */
package app.valmedex.mine;

import android.os.Bundle;

import app.bridge2.BridgeCallback;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.my.item.ValmeDexUserInfoDataComponent;
import info.FollowStateResult;

public final class FollowCallback implements BridgeCallback {
    public final ValmeDexUserInfoDataComponent component;

    public FollowCallback(ValmeDexUserInfoDataComponent valmeDexUserInfoDataComponent) {
        this.component = valmeDexUserInfoDataComponent;
    }

    @Override
    public void onError(int code, String message, Bundle bundle) {
        // Every error, whatever its code, re-enables the button.
        if (PatchProxy.applyVoidIntObjectObject(FollowCallback.class, "2", this, code, message, bundle)) {
            return;
        }
        this.component.mFollowBtn.setEnabled(true);
    }

    @Override
    public void onSuccess(Object obj) {
        if (PatchProxy.applyVoidOneRefs((FollowStateResult) obj, this, FollowCallback.class, "1")) {
            return;
        }
        this.component.mFollowBtn.setEnabled(true);
    }
}
