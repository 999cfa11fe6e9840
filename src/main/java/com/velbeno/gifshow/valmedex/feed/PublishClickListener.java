/*
 * Boolean action that reports a PUBLISH operation for the held data through the feed fragment each
 * time it fires; the boolean's value does not change what is reported.
 */
package com.velbeno.gifshow.valmedex.feed;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.explore.reporter.OperationType;

public final class PublishClickListener<T> implements FenmeRexModel.OneArgAction<Boolean> {
    public final ValmeDexHomeFeedFragment fragment;
    public final T data;

    public PublishClickListener(ValmeDexHomeFeedFragment fragment, T page) {
        this.fragment = fragment;
        this.data = page;
    }

    @Override
    public void accept(Boolean bool) {
        bool.booleanValue();
        //发布按钮埋点
        fragment.trackOperation(data, OperationType.PUBLISH);
    }
}
