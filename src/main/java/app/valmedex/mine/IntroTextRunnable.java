/*
 * Copies the text held in the shared Ref onto the owner's intro view when run, then refreshes the
 * view's expand state.
 */
package app.valmedex.mine;

import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.my.item.ValmeDexUserInfoComponent;

import kotlin.jvm.internal.Ref;

public final class IntroTextRunnable implements Runnable {

    public final ValmeDexUserInfoComponent owner;
    public final Ref.ObjectRef<String> introText;

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, IntroTextRunnable.class, "1")) {
            return;
        }
        TextView introView = owner.userIntroView;
        introView.setText(introText.element);
        // Refreshing after setText makes the expand state reflect the new text rather than the
        // previous one.
        owner.userIntroView.refreshExpandState();
    }

    public IntroTextRunnable(ValmeDexUserInfoComponent owner, Ref.ObjectRef<String> introText) {
        this.owner = owner;
        this.introText = introText;
    }
}
