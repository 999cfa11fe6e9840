/*
 * Handles a tap on a published item. It opens the home feed bound to this page's view model class,
 * starting from the tapped view, then stores the tapped index in the feed list.
 */
package com.velbeno.gifshow.valmedex.my.kmp.my;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;

import kotlin.jvm.internal.Intrinsics;

import com.velbeno.gifshow.valmedex.my.published.ValmeDexMyPublishedPageViewModel;

import app.bramevio.ValmeDexPageJumper;

public final class PublishItemClickHandler<DATA1, DATA2> implements FenmeRexModel.DeprecatedBiAction {
    public final ValmeDexMyPublishedFragment_KMP fragment;
    public final ValmeDexMyPublishedPageViewModel pageModel;

    public PublishItemClickHandler(ValmeDexMyPublishedFragment_KMP valmeDexMyPublishedFragment_KMP, ValmeDexMyPublishedPageViewModel myPublishedPageViewModel) {
        this.fragment = valmeDexMyPublishedFragment_KMP;
        this.pageModel = myPublishedPageViewModel;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        int i = ((Number) obj).intValue();
        View view = (View) obj2;
        if (!PatchProxy.applyVoidIntObject(PublishItemClickHandler.class, "1", this, i, view)) {
            Intrinsics.checkNotNullParameter(view, "view");
            // The key registered here is the same string passed as the feed key below, so the two
            // must change together.
            this.fragment.registerSharedKey("ValmeDexMyPublishedFragment");
            ValmeDexPageJumper.openHomeFeedWithViewModel$default(ValmeDexPageJumper.INSTANCE, this.fragment.getSafeContext(), "ValmeDexMyPublishedFragment", this.pageModel.getClass(), ValmeDexFeedTrackType.MY_PUBILSH.getValue(), view, true, "", 0, 128, (Object) null);
            // The tapped index, e.g. 3 for the fourth item, goes into the feed recycle model, not
            // the grid's own recycle model, and only after the jump has been started.
            this.pageModel.getFeedRecycleModel().getCurrentPosition().setValue(Integer.valueOf(i));
        }
    }
}
