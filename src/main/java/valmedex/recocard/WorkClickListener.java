/*
 * Forwards a tap on the whole work card to the row's RecommendUserListener with the work's id and
 * data; with no listener the tap is ignored.
 */
package valmedex.recocard;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class WorkClickListener implements View.OnClickListener {

    public final WorkCardView owner;

    public WorkClickListener(WorkCardView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.applyVoidOneRefs(v, this, WorkClickListener.class, "1")) {
            return;
        }
        // The id is read at click time from the shared work object.
        String workId = this.owner.work.id();
        RecommendUserAdapter.RecommendUserListener recommendUserListener = this.owner.callback;
        if (recommendUserListener != null) {
            recommendUserListener.onWorkClick(workId, this.owner.work);
        }
    }
}
