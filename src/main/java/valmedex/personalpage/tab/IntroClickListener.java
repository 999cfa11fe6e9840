/*
 * Toggles the intro between its collapsed and expanded state when the owning component's
 * mUserIntroView is tapped.
 */
package valmedex.personalpage.tab;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.feed.item.view.ExpandableTextView;

public final class IntroClickListener implements View.OnClickListener {
    public final UserInfoComponent owner;

    @Override
    public final void onClick(View view) {
        // A true result from PatchProxy means the click was handled there, so the toggle is
        // skipped.
        if (PatchProxy.applyVoidOneRefs(view, this, IntroClickListener.class, "1")) {
            return;
        }
        ExpandableTextView intro = owner.mUserIntroView;
        intro.toggleExpanded();
    }

    public IntroClickListener(UserInfoComponent owner) {
        this.owner = owner;
    }
}
