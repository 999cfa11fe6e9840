/*
 * Listens to swipes on the recommendation card stack and logs each phase under the component's
 * logTag while LogOptFlag.logOptFlag is non-zero. Only completion changes state, by calling
 * onRemoveAnimEnd on the component. Start and reset do nothing beyond the log and a null check.
 * Each callback returns early when a patch hook handles it.
 */
package valmedex;

import app.startup2.LogOptFlag;

import card.anim.StackSwipeCallback;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedRecoCardComponent;
import com.velbeno.utility.KLogger;

import java.util.Objects;

public final class SwipeLogListener implements StackSwipeCallback.StackSwipeListener {
    public final ValmeDexFeedRecoCardComponent recoCardComponent;

    public SwipeLogListener(ValmeDexFeedRecoCardComponent valmeDexFeedRecoCardComponent) {
        this.recoCardComponent = valmeDexFeedRecoCardComponent;
    }

    @Override
    public void onSwipeStarted() {
        if (PatchProxy.applyVoid(this, SwipeLogListener.class, "1")) {
            return;
        }
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.a(this.recoCardComponent.logTag, "onStartSwipe");
        }
        // Fails with NullPointerException if the component is null; nothing else happens on start.
        Objects.requireNonNull(this.recoCardComponent);
    }

    @Override
    public void onSwipeCompleted() {
        if (PatchProxy.applyVoid(this, SwipeLogListener.class, "4")) {
            return;
        }
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.a(this.recoCardComponent.logTag, "onSwipeEnd");
        }
        // This runs even when logging is off, so card removal finishes whatever the flag says.
        this.recoCardComponent.onRemoveAnimEnd();
    }

    @Override
    public void onSwipeReset() {
        if (PatchProxy.applyVoid(this, SwipeLogListener.class, "3")) {
            return;
        }
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.a(this.recoCardComponent.logTag, "onCancelSwipe");
        }
        Objects.requireNonNull(this.recoCardComponent);
    }

    @Override
    public void onSwipeProgress(float f) {
        if (PatchProxy.applyVoidFloat(SwipeLogListener.class, "2", this, f)) {
            return;
        }
        if (LogOptFlag.logOptFlag != 0) {
            // Logged on every progress update with the raw fraction, e.g. "onSwiping: 0.5".
            KLogger.a(this.recoCardComponent.logTag, "onSwiping: " + f);
        }
    }
}
