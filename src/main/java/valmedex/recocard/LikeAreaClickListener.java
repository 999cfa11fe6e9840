/*
 * Starts the like (star) request for a work card when its like area is tapped, passing a
 * LikeCallback so the card's count and icon follow the request's result.
 */
package valmedex.recocard;

import android.view.View;

import card.anim.ThrottledClickListener;

import com.kwai.robust.PatchProxy;

public final class LikeAreaClickListener extends ThrottledClickListener {

    public final WorkCardView owner;

    public LikeAreaClickListener(WorkCardView owner) {
        this.owner = owner;
    }

    @Override
    public void onThrottledClick(View v) {
        if (PatchProxy.applyVoidOneRefs(v, this, LikeAreaClickListener.class, "1")) {
            return;
        }
        //点赞操作
        this.owner.startStarWorkRequest(this.owner.work, new LikeCallback(this.owner));
    }
}
