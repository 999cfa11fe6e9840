/*
 * Refreshes the comment count text in the right-hand column each time the observed LiveData
 * changes. It writes the value read from the model's getProgressLiveData and falls back to "0"
 * when that value is null.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class CommentCountObserver<T> implements Observer {
    public final ValmeDexFeedRightComponent presenter;
    public final ValmeDexFeedRightComponent.FeedRightModel componentState;

    public CommentCountObserver(ValmeDexFeedRightComponent presenter, ValmeDexFeedRightComponent.FeedRightModel data) {
        this.presenter = presenter;
        this.componentState = data;
    }

    @Override
    public void onChanged(Object o) {
        if (PatchProxy.applyVoidOneRefs((Integer) o, this, CommentCountObserver.class, "1")) return;
        TextView textView = this.presenter.mCommentCount;
        Integer num = (Integer) this.componentState.getProgressLiveData().getValue();
        String str = "0";
        // The assignment inside the condition sets str to the number's text; a null value keeps
        // the default "0".
        if (num != null && (str = num.toString()) == null) {
            str = "0";
        }
        textView.setText(str);
    }
}
