/*
 * Observes a Boolean like state for one work item and redraws that item's like icon and count. The
 * Boolean itself is only passed to PatchProxy. The icon is chosen by the work's getStarred, and
 * the count text comes from getStarNum. Both views must already be set on the component, otherwise
 * a Kotlin uninitialized-property exception is thrown.
 */
package app.valmedex.mylike;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.my.like.LikeWorkItemComponent;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class LikeStateObserver<T> implements Observer<Boolean> {

    public final LikeWorkItemComponent host;

    public final ValmeDexSkitWorkMixData work;

    public final int position;

    @Override
    public void onChanged(Boolean liked) {
        if (PatchProxy.applyVoidOneRefs(liked, this, LikeStateObserver.class, "1")) {
            return;
        }
        LikeWorkItemComponent likeWorkItemComponent = this.host;
        ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = this.work;
        int i = this.position;
        Objects.requireNonNull(likeWorkItemComponent);
        // The second PatchProxy check uses the component's class with the work and position. When
        // it handles the call, nothing is redrawn.
        if (PatchProxy.applyVoidObjectInt(LikeWorkItemComponent.class, "2", likeWorkItemComponent, valmeDexSkitWorkMixData, i)) {
            return;
        }
        TextView textView = null;
        if (valmeDexSkitWorkMixData.getStarred()) {
            ImageView imageView = likeWorkItemComponent.mLikeStateView;
            if (imageView == null) {
                // throwUninitializedPropertyAccessException always throws, so the null assignment
                // after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("mLikeStateView");
                imageView = null;
            }
            imageView.setImageResource(2131232849);
        } else {
            ImageView imageView2 = likeWorkItemComponent.mLikeStateView;
            if (imageView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLikeStateView");
                imageView2 = null;
            }
            imageView2.setImageResource(2131232854);
        }
        TextView textView2 = likeWorkItemComponent.mLikeCountView;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeCountView");
        } else {
            textView = textView2;
        }
        // The star count is shown as plain decimal text; for example, 12 is shown as "12".
        textView.setText(String.valueOf(valmeDexSkitWorkMixData.getStarNum()));
    }

    public LikeStateObserver(LikeWorkItemComponent likeWorkItemComponent, ValmeDexSkitWorkMixData valmeDexSkitWorkMixData, int i) {
        this.host = likeWorkItemComponent;
        this.work = valmeDexSkitWorkMixData;
        this.position = i;
    }
}
