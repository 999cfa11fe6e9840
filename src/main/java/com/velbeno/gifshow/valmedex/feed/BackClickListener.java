/*
 * Click action for a view that reports a BACK operation for the held data through the feed
 * fragment; the clicked view itself is not used.
 */
package com.velbeno.gifshow.valmedex.feed;

import android.view.View;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.explore.reporter.OperationType;

public final class BackClickListener<T> implements FenmeRexModel.OneArgAction<View> {

    public final ValmeDexHomeFeedFragment fragment;
    public final T data;

    public BackClickListener(ValmeDexHomeFeedFragment fragment, T data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void accept(View view) {
        //返回按钮埋点
        fragment.trackOperation(data, OperationType.BACK);
    }
}
